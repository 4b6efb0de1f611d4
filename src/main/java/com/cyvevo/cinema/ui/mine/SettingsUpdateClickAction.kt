/*
 * Tap handler for the settings screen's update row. It refreshes the cache size and starts the
 * version option request.
 */
package com.cyvevo.cinema.ui.mine

import com.cyvevo.cinema.constants2.WebPageKeys

/**
 * 设置页面
 */
internal class SettingsUpdateClickAction(private val activity: SettingsActivity) {

    operator fun invoke() {
        activity.loadCacheSize()
        // The cache size loads first, then the option is requested with the android key.
        activity.presenter.getOption(WebPageKeys.android)
    }
}
