/*
 * Routes a video detail response for VideoPresenter by its code field. One value means success,
 * any other value means no permission, and code errors show their message.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.VideoDataBean

class VideoDataSubscriber(private val presenter: VideoPresenter,
                          view: BaseContract.BaseView?)
    : BaseSubscriber<VideoDataBean>(view) {

    override fun onSuccess(data: VideoDataBean) {
        // Only an exact match counts. A code of 1024 calls getVideoDetailSuccess, while 0, 200 or
        // 1025 each call getVideoDetailNoPermission with the same bean.
        if (data.code == 1024) {
            presenter.view?.getVideoDetailSuccess(data)
        } else {
            presenter.view?.getVideoDetailNoPermission(data)
        }
    }

    override fun onCodeError(code: Int, msg: String) {
        presenter.view?.showError(msg)
    }
}
