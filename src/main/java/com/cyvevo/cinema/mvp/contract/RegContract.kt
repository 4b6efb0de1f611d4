/*
 * Covers registration, login and email sending in one presenter, each with its own view success
 * callback. The presenter also has startCountdown, and the view has showCountDown taking an
 * integer time.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract

interface RegContract {
    interface View : BaseContract.BaseView {
        fun sendEmailSuccess()

        fun loginSuccess()

        fun regSuccess()

        fun showCountDown(time: Int)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * Registration takes email, code and password, all non-null strings.
         */
        fun reg(email: String, code: String, password: String)

        fun login(email: String, password: String)

        fun sendEmail(email: String)
        fun startCountdown()
    }
}
