/*
 * Sends the video list screen's requests through the injected RetrofitHelper and applies
 * threadTransformer through compose. Each request subscribes an observer that reports back to this
 * presenter's view. Every returned disposable goes to addDisposable, so BasePresenter holds all
 * subscriptions this class starts.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.VideoListContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

/**
 * 影片列表的Presenter
 */
class VideoListPresenter
@Inject constructor(val retrofitHelper: RetrofitHelper)
    : VideoListContract.Presenter<VideoListContract.View>,
    BasePresenter<VideoListContract.View>() {

    // NavListObserver gets this presenter and reads its view again when the response arrives.
    override fun getNavList() {
        val disposable = retrofitHelper.getNavList()
            .compose(threadTransformer())
            .subscribeWith(NavListObserver(this, view))
        addDisposable(disposable)
    }

    // All six arguments are forwarded unchanged, null filters included, to
    // RetrofitHelper.getVideoList.
    override fun getVideoList(pg: Int, tid: String, clazz: String?, area: String?, lang: String?, year: String?) {
        val disposable = retrofitHelper.getVideoList(pg, tid, clazz, area, lang, year)
            .compose(threadTransformer())
            .subscribeWith(VideoListObserver(this, view))
        addDisposable(disposable)
    }
}
