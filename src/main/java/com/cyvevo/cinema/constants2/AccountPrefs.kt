/*
 * Holds the signed-in account's state. The login flag, token, phone, last account, password and
 * unionid are each backed by a PreferenceFactory delegate under their own key, while userInfo
 * lives only in memory. logout resets the login fields and clears both the in-memory user and its
 * cached JSON.
 */
package com.cyvevo.cinema.constants2

import com.cyvevo.cinema.App
import com.cyvevo.cinema.model.UserInfoBean
import com.cyvevo.cinema.preference.PreferenceFactory

/**
 * 账号信息
 */
object AccountPrefs {
    /**
     * Plain in-memory field, so it is null again after a process restart until something assigns
     * it.
     */
    var userInfo: UserInfoBean? = null
    var isLogin by PreferenceFactory.create(App.context, "isLogin", false)
    var token by PreferenceFactory.create(App.context, "token", "")
    var phone by PreferenceFactory.create(App.context, "phone", "")
    var lastAccount by PreferenceFactory.create(App.context, "lastAccount", "")
    var password by PreferenceFactory.create(App.context, "pwd", "")
    var unionid by PreferenceFactory.create(App.context, "unionid", "")
    /**
     * Renamed on the JVM because the property accessors already take the names isLogin and
     * getUserInfo.
     */
    @JvmName("isLoginNow") fun isLogin() = isLogin
    @JvmName("userInfoNow") fun getUserInfo() = userInfo
    fun logout() {
        isLogin = false
        token = "1"
        unionid = ""
        JsonCachePrefs.jsonUserInfo = ""
        userInfo = null
    }
}
