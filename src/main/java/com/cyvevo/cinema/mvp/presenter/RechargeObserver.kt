/*
 * Tells the recharge presenter's view that a recharge succeeded, ignoring the string payload, and
 * passes code errors to showError. A null view at callback time drops either outcome.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.base.BaseSubscriber

class RechargeObserver(
    private val rechargePresenter: RechargePresenter,
    view: BaseContract.BaseView?
) : BaseSubscriber<BaseData<String>>(view) {

    override fun onSuccess(data: BaseData<String>) {
        rechargePresenter.view?.rechargeSuccess()
    }

    override fun onCodeError(code: Int, msg: String) {
        rechargePresenter.view?.showError(msg)
    }

}
