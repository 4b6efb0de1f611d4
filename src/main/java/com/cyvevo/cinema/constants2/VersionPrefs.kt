package com.cyvevo.cinema.constants2

import com.cyvevo.cinema.App
import com.cyvevo.cinema.preference.PreferenceFactory

/**
 * 版本控制
 */
object VersionPrefs {
    /** 数据版本 */
    var version by PreferenceFactory.create(App.context, "version", 1)

}
