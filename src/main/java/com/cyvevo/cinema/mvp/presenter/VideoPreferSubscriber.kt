/*
 * Callback for a video-preference request that reports success through VideoPresenter's view via
 * getVideoPreferSuccess and coded errors through showError. The view passed to BaseSubscriber is
 * separate; presenter.view is looked up at each callback.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.VideoListBean

class VideoPreferSubscriber(
    private val presenter: VideoPresenter,
    view: BaseContract.BaseView?
) : BaseSubscriber<VideoListBean>(view) {

    /**
     * The result reaches the view only if the presenter still holds one when the request
     * completes; otherwise it is dropped.
     */
    override fun onSuccess(data: VideoListBean) {
        presenter.view?.getVideoPreferSuccess(data)
    }
     /**
      * Only the message is shown; the code is ignored.
      */
     override fun onCodeError(code: Int, message: String) {
        presenter.view?.showError(message)
    }
}
