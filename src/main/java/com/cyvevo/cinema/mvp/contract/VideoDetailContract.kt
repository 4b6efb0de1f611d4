/*
 * Declares what the video detail screen and its presenter exchange. The presenter fetches details
 * by id, related videos by tid, and parse results for a url. The view gets each result, plus a
 * separate callback for detail data without permission.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.VideoDataBean
import com.cyvevo.cinema.model.VideoListBean
import com.cyvevo.cinema.model.VideoParseBean

interface VideoDetailContract {

    interface View : BaseContract.BaseView {
        fun getVideoDetailSuccess(data: VideoDataBean)

        fun getVideoParseSuccess(data: VideoParseBean)

        fun getVideoDetailNoPermission(data: VideoDataBean)

        fun getVideoPreferSuccess(data: VideoListBean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getVideoDetail(videoId: String)

        fun getVideoPrefer(tid: String)

        fun parseVideo(url: String)
    }

}

/**
 * VideoDetailPresenter is just another name for VideoPresenter, so code using either name gets the
 * same class.
 */
typealias VideoDetailPresenter = com.cyvevo.cinema.mvp.presenter.VideoPresenter
