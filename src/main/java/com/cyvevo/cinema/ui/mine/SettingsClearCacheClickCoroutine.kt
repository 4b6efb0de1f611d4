package com.cyvevo.cinema.ui.mine

/**
 * 设置页面
 */
internal class SettingsClearCacheClickCoroutine(private val activity: SettingsActivity) {

    operator fun invoke() {
        // Opens the clear-cache dialog instead of clearing the cache here.
        activity.showClearCacheDialog()
    }
}
