/*
 * Tap handler for the settings screen's logout row, which asks before logging out.
 */
package com.cyvevo.cinema.ui.mine

/**
 * 设置页面
 */
internal class SettingsLogoutClickAction(private val activity: SettingsActivity) {

    /**
     * Shows the activity's logout dialog and keeps no state of its own.
     */
    operator fun invoke() {
        activity.showLogoutDialog()
    }
}
