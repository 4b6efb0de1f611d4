/*
 * Links the VIP screen with its presenter. In VipPresenter, getUserInfo, getVipList and payVip end
 * in showUserInfo, showVipList and showVipPaySuccess on the view.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.VipListBean

interface VipContract {
    interface View : BaseContract.BaseView {
        fun showVipList(vipList: List<VipListBean>)

        fun showVipPaySuccess()

        fun showUserInfo()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getUserInfo()

        fun getVipList()

        /**
         * The vip value is forwarded as is to payVip.
         */
        fun payVip(vip: Int)
    }
}
