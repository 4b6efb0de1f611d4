/*
 * Passes an Options response to getNoticeSuccess on the recommend presenter's view and code errors
 * to showError. The view is read when the callback runs, so a null view ignores it.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.Options

class OptionsObserver(
    private val recommendPresenter: RecommendPresenter,
    view: BaseContract.BaseView?
) : BaseSubscriber<Options>(view) {

    override fun onSuccess(data: Options) {
        recommendPresenter.view?.getNoticeSuccess(data)
    }

    override fun onCodeError(code: Int, msg: String) {
        recommendPresenter.view?.showError(msg)
    }

}
