package com.cyvevo.cinema.constants2

import com.cyvevo.cinema.App
import com.cyvevo.cinema.model.UserInfoBean
import com.cyvevo.cinema.preference.PreferenceFactory

/**
 * 账号信息
 */
object AccountPrefs {
    /**
     * Kept only in memory; it is cleared on logout together with its cached JSON.
     */
    var userInfo: UserInfoBean? = null
    var isLogin by PreferenceFactory.create(App.context, "isLogin", false)
    var token by PreferenceFactory.create(App.context, "token", "")
    var phone by PreferenceFactory.create(App.context, "phone", "")
    var lastAccount by PreferenceFactory.create(App.context, "lastAccount", "")
    var password by PreferenceFactory.create(App.context, "pwd", "")
    var unionid by PreferenceFactory.create(App.context, "unionid", "")
    /**
     * Other names the code uses for the login flag, the token and the user info: the same keys, so
     * the token the login stores is the one requests send.
     */
    var isLogin2 by PreferenceFactory.create(App.context, "isLogin", false)
    @set:JvmName("setLoginFlag") var login by PreferenceFactory.create(App.context, "isLogin", false)
    var token2 by PreferenceFactory.create(App.context, "token", "")
    @JvmName("isLoginNow") fun isLogin() = isLogin
    @JvmName("isLogin2Now") fun isLogin2() = isLogin
    @JvmName("userInfoNow") fun getUserInfo() = userInfo
    fun logout() {
        isLogin = false
        // Logout leaves phone, lastAccount and password stored.
        token = "1"
        unionid = ""
        JsonCachePrefs.jsonUserInfo = ""
        userInfo = null
    }
}
