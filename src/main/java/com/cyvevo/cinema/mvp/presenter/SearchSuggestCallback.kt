package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.SearchListBean

/**
 * Results go to getSearchWordListSuccess, and errors go to the general showError, not getSearchListFail.
 */
class SearchSuggestCallback(val presenter: SearchPresenter, view: BaseContract.BaseView?) : BaseSubscriber<SearchListBean>(view)
{
    override fun onSuccess(data: SearchListBean) {
        presenter.view?.getSearchWordListSuccess(data)
    }

    override fun onCodeError(code: Int, message: String) {
        presenter.view?.showError(message)
    }

}
