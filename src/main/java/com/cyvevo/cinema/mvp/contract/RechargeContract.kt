/*
 * Declares three presenter calls, with money and payType both passed as strings, and three view
 * callbacks. Of these callbacks, only initCardUrlSuccess receives data.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract

interface RechargeContract {
    interface View : BaseContract.BaseView {
        fun initCardUrlSuccess(params: String)

        fun getUserInfoSuccess()

        fun rechargeSuccess()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getUserInfo()

        fun recharge(money: String, payType: String)

        fun getCardUrl()
    }
}
