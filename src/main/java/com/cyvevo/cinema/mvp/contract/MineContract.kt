package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract

interface MineContract {

    /**
     * The view's one declared callback is onLogout; getUserInfo has none.
     */
    interface View : BaseContract.BaseView {
        fun onLogout()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getUserInfo()
    }

}
