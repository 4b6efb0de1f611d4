/*
 * Stores raw JSON strings for user info, system options and search history in preferences, each
 * defaulting to empty. AccountPrefs.logout clears the user info entry.
 */
package com.cyvevo.cinema.constants2

import com.cyvevo.cinema.App
import com.cyvevo.cinema.preference.PreferenceFactory

/**
 * json数据缓存
 */
object JsonCachePrefs {
    var jsonUserInfo by PreferenceFactory.create(App.context, "jsonUserInfo", "")
    var jsonSystemOptions by PreferenceFactory.create(App.context, "jsonSystemOptions", "")
    var jsonSearchHistoryList by PreferenceFactory.create(App.context, "jsonSearchHistoryList", "")
}
