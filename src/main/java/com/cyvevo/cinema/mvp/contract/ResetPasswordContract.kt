package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract

interface ResetPasswordContract {

    interface View : BaseContract.BaseView {
        fun showCountDown(time: Int)

        fun onSendCodeSuccess()

        fun onResetSuccess()

        fun onResetFailed()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun sendCode(email: String)

        /**
         * Reset needs the email, the code and the new password, all non-null.
         */
        fun resetPassword(email: String, code: String, password: String)

        fun startCountdown()
    }
}
