package com.cyvevo.cinema.constants2

/**
 * phoneKey repeats ExtraKeys.phoneKey, and versionKey repeats WebPageKeys.version. They are
 * separate constants, so editing one leaves the other unchanged. Keys here must stay distinct from
 * each other.
 */
object PrefKeys {

    /** 登录状态key */
    const val isLoginKey = "isLogin"

    /** 登录令牌key */
    const val tokenKey = "token"

    /** 手机号码key */
    const val phoneKey = "phone"

    /** 上次登录账号key */
    const val lastAccountKey = "lastAccount"

    /** 用户密码key */
    const val pwdKey = "pwd"

    /** unionid key */
    const val unionIdKey = "unionid"

    /** 腾讯云token key */
    const val tencentSigKey = "tencentSig"

    /** 支付方式key */
    const val payWayKey = "payWay"

    /** 用户信息json key */
    const val jsonUserInfoKey = "jsonUserInfo"

    /** 系统选项json key */
    const val jsonSystemOptionsKey = "jsonSystemOptions"

    /** 搜索历史json key */
    const val jsonSearchHistoryListKey = "jsonSearchHistoryList"

    /** 是否有新消息key */
    const val hasNewImMessageKey = "hasNewIMMessage"

    /** 新消息通知key */
    const val notificationSwitchKey = "notificationSwitch"

    /** 版本key */
    const val versionKey = "version"

    /** 练习模式引导key */
    const val showExerciseHintKey = "showExerciseHint"
}
