package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.Options

interface MainContract {

    /**
     * The view declares just showOptions; neither user-info call has its own callback.
     */
    interface View : BaseContract.BaseView {

        fun showOptions(options: Options)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getUserInfo()
        fun updateUserInfo(nickname: String, avatar: String)
    }

}
