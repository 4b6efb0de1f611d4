/*
 * Pairs three presenter load calls with three view success callbacks, receiving a BannerBean, a
 * CategoryListBean and an Options notice.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.BannerBean
import com.cyvevo.cinema.model.CategoryListBean
import com.cyvevo.cinema.model.Options

interface RecommendContract {
    interface View : BaseContract.BaseView {
        fun getBannerSuccess(banner: BannerBean)

        fun getCategorySuccess(categoryList: CategoryListBean)

        fun getNoticeSuccess(options: Options)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getBanner()

        /**
         * Takes a type and an id, and the view's only callback taking Options is getNoticeSuccess.
         */
        fun loadOptions(type: String, id: String)

        fun loadCategoryList()
    }
}
