/*
 * Handles a login response. It saves the token, the login flag and the user bean into
 * AccountPrefs, caches the bean as JSON on a background thread, and then tells the
 * LoginPresenter's view that login succeeded.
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

class LoginSubscriber(private val presenter: LoginPresenter,
                      view: BaseContract.BaseView?)
    : BaseSubscriber<BaseData<UserInfoBean>>(view) {

    override fun onSuccess(data: BaseData<UserInfoBean>) {
        AccountPrefs.token = data.data.token
        AccountPrefs.isLogin = true
        // All three AccountPrefs writes finish on the calling thread before the view is told.
        AccountPrefs.userInfo = data.data
        // Serializes AccountPrefs.userInfo as it is when the block runs, not data.data, and
        // onLoginSuccess below may fire before the JSON is written.
        doAsync {
            JsonCachePrefs.jsonUserInfo = Gson().toJson(AccountPrefs.userInfo)
        }
        presenter.view?.onLoginSuccess()
    }

    /**
     * Only msg reaches the view; the numeric code is dropped.
     */
    override fun onCodeError(code: Int, msg: String) {
        presenter.view?.showError(msg)
    }
}
