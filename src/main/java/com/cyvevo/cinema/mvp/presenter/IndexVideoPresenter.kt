/*
 * Requests one page of the video list and leaves the reply to IndexVideoListSubscriber, which
 * calls back the presenter's view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.IndexVideoContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class IndexVideoPresenter @Inject constructor (val retrofitHelper: RetrofitHelper)
    : BasePresenter<IndexVideoContract.View>(), IndexVideoContract.Presenter<IndexVideoContract.View> {
    /**
     * page and tid are always sent; clazz, area, lang and year are nullable and passed to
     * getVideoList unchanged.
     */
    override fun getVideoList(page : Int, tid : String, clazz: String?, area: String?, lang: String?, year: String?) {
        // threadTransformer is composed before subscribing, and the returned subscription is
        // passed to addDisposable instead of being dropped; the view handed to the subscriber is
        // the one attached at request time.
        addDisposable(retrofitHelper.getVideoList(page, tid, clazz, area,
                lang, year).compose(threadTransformer())
                .subscribeWith(IndexVideoListSubscriber(this, view)))
    }

}
