/*
 * Pairs the presenter's login by email and password with the view's single onLoginSuccess
 * callback.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract

interface LoginContract {

    interface View : BaseContract.BaseView {

        fun onLoginSuccess()

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun login(email: String, password: String)
    }

}
