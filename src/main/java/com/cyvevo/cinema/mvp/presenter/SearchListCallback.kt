package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.SearchListBean

/**
 * Unlike the other callbacks, errors go to getSearchListFail rather than the general showError.
 */
class SearchListCallback(val presenter: SearchPresenter, view: BaseContract.BaseView?) : BaseSubscriber<SearchListBean>(view)
{
    override fun onSuccess(data: SearchListBean) {
        presenter.view?.getSearchListSuccess(data)
    }

    override fun onCodeError(code: Int, message: String) {
        presenter.view?.getSearchListFail(message)
    }

}
