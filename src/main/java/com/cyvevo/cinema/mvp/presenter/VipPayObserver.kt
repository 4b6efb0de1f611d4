/*
 * Reports a finished VIP payment to showVipPaySuccess, ignoring the string payload, and passes
 * code errors to showError. The presenter's view is read at callback time.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.base.BaseSubscriber

class VipPayObserver(
    private val userPresenter: VipPresenter,
    view: BaseContract.BaseView?
) : BaseSubscriber<BaseData<String>>(view) {

    override fun onSuccess(data: BaseData<String>) {
        userPresenter.view?.showVipPaySuccess()
    }

    override fun onCodeError(code: Int, msg: String) {
        userPresenter.view?.showError(msg)
    }

}
