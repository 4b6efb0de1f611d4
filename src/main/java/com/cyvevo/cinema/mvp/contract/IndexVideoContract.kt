package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.VideoListBean

interface IndexVideoContract {
    interface View : BaseContract.BaseView {
        fun getVideoListSuccess(videoList: VideoListBean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Only page and category are required; year, area, sort and tag may be null.
         */
        fun getVideoList(
            page: Int,
            category: String,
            year: String?,
            area: String?,
            sort: String?,
            tag: String?
        )
    }
}
