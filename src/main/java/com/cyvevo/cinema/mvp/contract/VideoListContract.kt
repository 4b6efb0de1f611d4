/*
 * Pairs the video list screen with its presenter. getNavList answers through getNavSuccess and
 * getVideoList through getVideoListSuccess. Among the list filters only pg and tid are non-null.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.NavListBean
import com.cyvevo.cinema.model.VideoListBean

interface VideoListContract {

    interface View : BaseContract.BaseView {
        fun getNavSuccess(data: NavListBean)

        fun getVideoListSuccess(data: VideoListBean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getNavList()

        fun getVideoList(pg: Int, tid: String, clazz: String?, area: String?, lang: String?, year: String?)
    }
}
