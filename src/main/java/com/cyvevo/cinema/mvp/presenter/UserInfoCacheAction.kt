/*
 * A reusable function object that serializes AccountPrefs.userInfo with Gson into
 * JsonCachePrefs.jsonUserInfo. It is typed to run inside a doAsync block started from a
 * LogoutSubscriber.
 */
package com.cyvevo.cinema.mvp.presenter

import com.google.gson.Gson
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.constants2.JsonCachePrefs
import org.jetbrains.anko.AnkoAsyncContext

object UserInfoCacheAction : (AnkoAsyncContext<LogoutSubscriber>) -> Unit {
    override fun invoke(context: AnkoAsyncContext<LogoutSubscriber>) {
        with(JsonCachePrefs) {
            jsonUserInfo = Gson().toJson(AccountPrefs.userInfo)
        }
    }

}
