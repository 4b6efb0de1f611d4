/*
 * Tap handler for the settings screen's clear-cache row, which asks before clearing.
 */
package com.cyvevo.cinema.ui.mine

/**
 * 设置页面
 */
internal class SettingsClearCacheClickAction(private val activity: SettingsActivity) {

    operator fun invoke() {
        // Opens the clear-cache dialog instead of clearing the cache here.
        activity.showClearCacheDialog()
    }
}
