/*
 * Forwards the hot list fetched for search to the view's getHotListSuccess, and shows any
 * error-code message through the general showError.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.HotListBean

class HotListCallback(val presenter: SearchPresenter, view: BaseContract.BaseView?) : BaseSubscriber<HotListBean>(view)
{
    override fun onSuccess(data: HotListBean) {
        presenter.view?.getHotListSuccess(data)
    }

    override fun onCodeError(code: Int, message: String) {
        presenter.view?.showError(message)
    }

}
