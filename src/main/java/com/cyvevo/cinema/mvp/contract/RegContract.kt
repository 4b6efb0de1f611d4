package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract

interface RegContract {
    interface View : BaseContract.BaseView {
        fun sendEmailSuccess()

        fun loginSuccess()

        fun regSuccess()

        /**
         * The countdown value is a plain Int.
         */
        fun showCountDown(time: Int)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Registration takes username, password and code, all non-null strings.
         */
        fun reg(username: String, password: String, code: String)

        fun login(username: String, password: String)

        fun showMessage(message: String)
        fun hideLoading()
    }
}
