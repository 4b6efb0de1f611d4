package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.Options

interface MainContract {

    /**
     * The view declares just getOptionSuccess; getUserInfo has no callback of its own.
     */
    interface View : BaseContract.BaseView {

        fun getOptionSuccess(options: Options)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getUserInfo()
        fun getOption(type: String, name: String)
    }

}
