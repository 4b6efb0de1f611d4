/*
 * Handles the user info reply for MinePresenter: on success it copies the local token into the
 * reply, marks AccountPrefs logged in, stores the object and caches its JSON in the background
 * before calling back the view.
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

class MineUserInfoSubscriber(private val presenter: MinePresenter,
                          view: BaseContract.BaseView?)
    : BaseSubscriber<BaseData<UserInfoBean>>(view) {

    /**
     * Keeps AccountPrefs.token in place of the returned token, marks the account logged in, then caches the
     * JSON off the main thread.
     */
    override fun onSuccess(data: BaseData<UserInfoBean>) {
        data.data.token = AccountPrefs.token
        AccountPrefs.isLogin = true
        AccountPrefs.userInfo = data.data
        doAsync {
            // Serializes AccountPrefs.userInfo as read on the background thread, not the local
            // data.
            JsonCachePrefs.jsonUserInfo = Gson().toJson(AccountPrefs.userInfo)
        }
        // Called right after the cache write is queued, so the JSON may not be written yet when
        // initData runs.
        presenter.view?.initData()
    }

    /**
     * initData fires on success and on code errors alike.
     */
    override fun onCodeError(code: Int, msg: String) {
        presenter.view?.initData()
    }

}
