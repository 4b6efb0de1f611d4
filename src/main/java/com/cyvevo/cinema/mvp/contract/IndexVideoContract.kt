package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.VideoListBean

interface IndexVideoContract {
    interface View : BaseContract.BaseView {
        fun getVideoListSuccess(videoList: VideoListBean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Only page and tid are required; clazz, area, lang and year may be null.
         */
        fun getVideoList(
            page: Int,
            tid: String,
            clazz: String?,
            area: String?,
            lang: String?,
            year: String?
        )
    }
}
