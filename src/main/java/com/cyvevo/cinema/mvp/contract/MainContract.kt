package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.Options

interface MainContract {

    /**
     * The view declares just getOptionSuccess; neither user-info call has its own callback.
     */
    interface View : BaseContract.BaseView {

        fun getOptionSuccess(options: Options)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getUserInfo()
        fun updateUserInfo(nickname: String, avatar: String)
    }

}
