/*
 * Pairs a presenter that fetches options by one code and logs out with a view that shows Options
 * and gets onLogoutSuccess.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.Options

interface SettingsContract {

    interface View : BaseContract.BaseView {

        fun showOptions(options: Options)

        fun onLogoutSuccess()

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getOption(code: String)
        fun logout()
    }

}
