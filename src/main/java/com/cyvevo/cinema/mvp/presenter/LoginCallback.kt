/*
 * On a successful login, stores the token, login flag and user info in AccountPrefs. It then
 * caches the user info as JSON in the background and tells the view.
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

class LoginCallback(val presenter: RegisterPresenter, view: BaseContract.BaseView?) : BaseSubscriber<BaseData<UserInfoBean>>(view)
{
    override fun onSuccess(data: BaseData<UserInfoBean>) {
        with(AccountPrefs) {
            token = data.data.token
            isLogin = true
            userInfo = data.data
            // The JSON write runs in doAsync, so loginSuccess can reach the view before the JSON
            // cache has been written.
            this@LoginCallback.doAsync {
                with(JsonCachePrefs) {
                    jsonUserInfo = Gson().toJson(userInfo)
                }
            }

        }
        presenter.view?.loginSuccess()
    }

    override fun onCodeError(code: Int, message: String) {
        presenter.view?.showError(message)
    }

}
