/*
 * Declares a countdown: the presenter's startCountdown, and view callbacks for an integer time, a
 * skip and a timeout.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract

interface StartImgContract {

    interface View : BaseContract.BaseView {

        fun showCountdown(time: Int)

        fun onSkip()

        fun onTimeout()

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun startCountdown()
    }

}
