package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.StartImgBean

/**
 * Like StartImgContract, plus a StartImgBean display and a way to load the start image.
 */
interface SplashContract {

    interface View : BaseContract.BaseView {

        fun showStartImg(startImg: StartImgBean)

        fun showCountdown(time: Int)

        fun onSkip()

        fun onTimeout()

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun startCountdown()

        fun loadStartImg()
    }

}
