/*
 * Passes a video list response to getVideoListSuccess on the video list presenter's view and code
 * errors to showError. The view is read when the callback runs, so a null view drops the result.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.VideoListBean

class VideoListObserver(private val videoListPresenter: VideoListPresenter,
                        view: BaseContract.BaseView?
) : BaseSubscriber<VideoListBean>(view) {

    override fun onSuccess(data: VideoListBean) {
        videoListPresenter.view?.getVideoListSuccess(data)
    }

    override fun onCodeError(code: Int, msg: String) {
        videoListPresenter.view?.showError(msg)
    }

}
