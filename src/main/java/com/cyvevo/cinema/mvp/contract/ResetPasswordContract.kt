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
        fun sendSmsCode(phone: String)

        /**
         * Reset needs the phone, the code and the new password, all non-null.
         */
        fun resetPassword(phone: String, code: String, newPassword: String)

        fun cancelCountdown()
    }
}
