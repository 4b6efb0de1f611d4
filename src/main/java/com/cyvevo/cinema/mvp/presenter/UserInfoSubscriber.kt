/*
 * Refreshes the stored user after a user-info response for MainPresenter. It marks the account
 * logged in, stores the bean in AccountPrefs and writes a JSON copy on a background thread. No
 * view method is called on success or on code error.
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

class UserInfoSubscriber(private val presenter: MainPresenter,
                         view: BaseContract.BaseView?)
    : BaseSubscriber<BaseData<UserInfoBean>>(view) {

    override fun onSuccess(data: BaseData<UserInfoBean>) {
        // The token is replaced with AccountPrefs.token before storing, so the cached JSON
        // carries that token.
        data.data.token = AccountPrefs.token
        // Set to true whatever its previous value, so this response alone marks the account logged
        // in.
        AccountPrefs.isLogin = true
        AccountPrefs.userInfo = data.data
        doAsync {
            // Reads AccountPrefs.userInfo when the block runs, so a later write to it before then
            // would be serialized instead.
            JsonCachePrefs.jsonUserInfo = Gson().toJson(AccountPrefs.userInfo)
        }
    }

    override fun onCodeError(code: Int, msg: String) {
    }
}
