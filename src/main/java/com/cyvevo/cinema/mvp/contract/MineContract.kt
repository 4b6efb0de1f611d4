package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract

interface MineContract {

    /**
     * The view's one declared callback is initData; getUserInfo has none.
     */
    interface View : BaseContract.BaseView {
        fun initData()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getUserInfo()
    }

}
