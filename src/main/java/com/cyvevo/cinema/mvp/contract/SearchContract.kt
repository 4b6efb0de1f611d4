/*
 * Pairs a presenter that fetches hot terms and keyword searches by page with a view that receives
 * a HotListBean or SearchListBean.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.HotListBean
import com.cyvevo.cinema.model.SearchListBean

interface SearchContract {

    interface View : BaseContract.BaseView {
        fun getHotListSuccess(hotList: HotListBean)

        fun getSearchListSuccess(searchList: SearchListBean)

        fun getSearchWordListSuccess(searchList: SearchListBean)

        /**
         * The only failure callback in this contract, carrying a message string; neither
         * getHotListSuccess nor getSearchWordListSuccess has a matching failure callback.
         */
        fun getSearchListFail(message: String)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getHotList()

        fun getSearchList(keyword: String, page: Int)

        /**
         * Same parameters as getSearchList, though the view has a separate getSearchWordListSuccess
         * callback.
         */
        fun getSearchWordList(keyword: String, page: Int)
    }

}
