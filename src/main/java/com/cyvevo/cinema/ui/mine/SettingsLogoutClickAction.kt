package com.cyvevo.cinema.ui.mine

/**
 * 设置页面
 */
internal class SettingsLogoutClickAction(private val activity: SettingsActivity) {

    /**
     * Delegates straight to the activity's logout and keeps no state of its own.
     */
    operator fun invoke() {
        activity.logout()
    }
}
