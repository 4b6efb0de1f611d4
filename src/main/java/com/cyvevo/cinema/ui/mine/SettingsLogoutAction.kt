package com.cyvevo.cinema.ui.mine

import android.app.Dialog

/**
 * 设置页面
 */
internal class SettingsLogoutAction(
        private val activity: SettingsActivity,
        private val dialog: Dialog
) {

    operator fun invoke() {
        // The dialog is dismissed first, then the presenter handles the logout.
        dialog.dismiss()
        activity.presenter.logout()
    }
}
