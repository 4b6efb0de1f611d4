/*
 * Pairs a view that shows a NavListBean with a presenter whose getNavList takes no arguments.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.NavListBean

interface HomeContract {

    interface View : BaseContract.BaseView {
        fun showNavList(navList: NavListBean)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getNavList()
    }

}
