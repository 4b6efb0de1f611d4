/*
 * Routes the video list reply to IndexVideoPresenter's view: a success passes the whole
 * VideoListBean to getVideoListSuccess, and a code error ends in showError.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.VideoListBean

class IndexVideoListSubscriber(private val presenter: IndexVideoPresenter,
                          view: BaseContract.BaseView?)
    : BaseSubscriber<VideoListBean>(view) {

    override fun onSuccess(data: VideoListBean) {
        // Skipped when the presenter has no view.
        presenter.view?.getVideoListSuccess(data)
    }

    /**
     * The error code is not shown; only the message reaches the view.
     */
    override fun onCodeError(code: Int, msg: String) {
        presenter.view?.showError(msg)
    }
}
