/*
 * Starts the video screen's three requests through RetrofitHelper: each one applies
 * threadTransformer, subscribes a subscriber built from this presenter and the current view, and
 * passes the resulting disposable to addDisposable.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.VideoDetailContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class VideoPresenter @Inject constructor(
    val retrofitHelper: RetrofitHelper
) : BasePresenter<VideoDetailContract.View>(), VideoDetailContract.Presenter<VideoDetailContract.View> {
    /**
     * parse_url goes to getVideoUrl, and VideoParseSubscriber may append a needReferer flag to the
     * result's url before the view sees it.
     */
    override fun parseVideo(parse_url: String) {
        val disposable = retrofitHelper.getVideoUrl(parse_url)
        .compose(threadTransformer())
        .subscribeWith(VideoParseSubscriber(this, view))
        addDisposable(disposable)
    }

    override fun getVideoDetail(id: String) {
        val disposable = retrofitHelper.getVideoDetail(id)
        .compose(threadTransformer())
        .subscribeWith(VideoDataSubscriber(this, view))
        addDisposable(disposable)
    }
    override fun getVideoPrefer(tid: String) {
        val disposable = retrofitHelper.getVideoPrefer(tid)
        .compose(threadTransformer())
        .subscribeWith(VideoPreferSubscriber(this, view))
        addDisposable(disposable)
    }
}
