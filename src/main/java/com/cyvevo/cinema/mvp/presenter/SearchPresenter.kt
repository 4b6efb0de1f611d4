/*
 * Serves the search screen with three network calls. Suggestions and full results both use
 * retrofitHelper.getSearchList, while the hot list has its own request.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.SearchContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class SearchPresenter @Inject constructor(val retrofitHelper: RetrofitHelper) : BasePresenter<SearchContract.View>(), SearchContract.Presenter<SearchContract.View>
{
    /**
     * Makes the same request as getSearchList, but SearchSuggestCallback sends results to
     * getSearchWordListSuccess and errors to showError.
     */
    override fun getSearchWordList(text: String, page: Int) {
        val disposable = retrofitHelper.getSearchList(text, page)
                .compose(threadTransformer())
                .subscribeWith(SearchSuggestCallback(this, view))
        addDisposable(disposable)
    }

    override fun getHotList() {
        val disposable = retrofitHelper.getHotList()
                .compose(threadTransformer())
                .subscribeWith(HotListCallback(this, view))
        addDisposable(disposable)
    }


    //retrofit
    override fun getSearchList(text: String, page: Int)
    {
        // SearchListCallback sends failures to getSearchListFail, so the view can handle a failed
        // result page apart from other errors.
        val disposable = retrofitHelper.getSearchList(text, page)
                .compose(threadTransformer())
                .subscribeWith(SearchListCallback(this, view))
        addDisposable(disposable)
    }

}
