/*
 * Saves a fetched user profile as the logged-in account, then tells the VIP view to show it. The
 * profile is also cached as JSON in the background. Code errors are dropped without reaching the
 * view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.google.gson.Gson
import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.constants2.JsonCachePrefs
import com.cyvevo.cinema.model.UserInfoBean
import org.jetbrains.anko.doAsync

class VipUserInfoObserver(
    private val userPresenter: VipPresenter,
    view: BaseContract.BaseView?
) : BaseSubscriber<BaseData<UserInfoBean>>(view) {

    override fun onSuccess(data: BaseData<UserInfoBean>) {
        // The stored user info carries the token from AccountPrefs.token, replacing whatever the
        // response held.
        data.data.token = AccountPrefs.token
        // The login flag and the profile are set before showUserInfo runs, so the view can read
        // AccountPrefs right away.
        AccountPrefs.isLogin = true
        AccountPrefs.userInfo = data.data
        // 异步缓存用户信息JSON
        doAsync {
            // This reads AccountPrefs.userInfo when the background block runs, not the response
            // object, so it saves whatever is stored by then.
            JsonCachePrefs.jsonUserInfo = Gson().toJson(AccountPrefs.userInfo)
        }
        userPresenter.view?.showUserInfo()
    }

    /**
     * Unlike the other observers, this one calls no showError, so a failed profile request changes
     * neither AccountPrefs nor the view.
     */
    override fun onCodeError(code: Int, msg: String) {
    }

}
