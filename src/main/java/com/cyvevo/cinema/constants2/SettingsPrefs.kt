/*
 * Persists user settings through PreferenceFactory delegates: the pay way (default 0), a new IM
 * message flag, the notification switch stored as an Int (default 1) and an exercise hint flag.
 */
package com.cyvevo.cinema.constants2

import com.cyvevo.cinema.App
import com.cyvevo.cinema.preference.PreferenceFactory

/**
 * 设置
 */
object SettingsPrefs {
    var preferencePayWay by PreferenceFactory.create(App.context, "payWay", 0)
    var hasNewIMMessage by PreferenceFactory.create(App.context, "hasNewIMMessage", false)
    var notificationSwitch by PreferenceFactory.create(App.context, "notificationSwitch", 1)
    var showExerciseHint by PreferenceFactory.create(App.context, "showExerciseHint", true)
}
