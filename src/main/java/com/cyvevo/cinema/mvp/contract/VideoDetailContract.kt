package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.VideoDataBean
import com.cyvevo.cinema.model.VideoListBean
import com.cyvevo.cinema.model.VideoParseBean

/**
 * Screen contract pairing the video detail view callbacks with the presenter requests that feed
 * them.
 */
interface VideoDetailContract {

    interface View : BaseContract.BaseView {
        fun showVideoDetail(data: VideoDataBean)

        fun showVideoParse(data: VideoParseBean)

        fun showPreferVideo(data: VideoDataBean)

        fun showVideoList(data: VideoListBean)
    }

    /**
     * `in T` lets a presenter typed for a view also accept any subtype of that view.
     */
    interface Presenter<in T> : BaseContract.BasePresenter<T> {
        fun getVideoDetail(videoId: String)

        fun getVideoPrefer(tid: String)

        fun parseVideo(url: String)
    }

}
