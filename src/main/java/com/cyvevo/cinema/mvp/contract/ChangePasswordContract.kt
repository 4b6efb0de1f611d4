/*
 * Pairs a presenter whose changePassword takes the old and new password with a view whose one
 * callback is changePasswordSuccess.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract

interface ChangePasswordContract {

    interface View : BaseContract.BaseView {

        fun changePasswordSuccess()

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun changePassword(oldPassword: String, newPassword: String)
    }

}
