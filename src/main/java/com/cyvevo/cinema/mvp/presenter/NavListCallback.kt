/*
 * Passes the navigation list to the view's showNavList and any error-code message to showError; a
 * null view gets neither.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.NavListBean

class NavListCallback(val presenter: NavListPresenter, view: BaseContract.BaseView?) : BaseSubscriber<NavListBean>(view)
{
    override fun onSuccess(data: NavListBean) {
        presenter.view?.showNavList(data)
    }

    override fun onCodeError(code: Int, message: String) {
        presenter.view?.showError(message)
    }

}
