/*
 * Passes a nav list response to getNavSuccess on the video list presenter's view and code errors
 * to showError. The view is looked up at callback time, so a null view skips both.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.NavListBean

class NavListObserver(private val videoListPresenter: VideoListPresenter,
                      view: BaseContract.BaseView?
) : BaseSubscriber<NavListBean>(view) {

    override fun onSuccess(data: NavListBean) {
        videoListPresenter.view?.getNavSuccess(data)
    }

    override fun onCodeError(code: Int, msg: String) {
        videoListPresenter.view?.showError(msg)
    }

}
