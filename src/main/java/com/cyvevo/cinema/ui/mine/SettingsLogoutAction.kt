/*
 * OK-button handler for the settings logout dialog, holding both the activity and the dialog it
 * closes.
 */
package com.cyvevo.cinema.ui.mine

import android.app.Dialog

/**
 * 设置页面
 */
internal class SettingsLogoutAction(
        private val activity: SettingsActivity,
        private val shareDialog: Dialog
) {

    operator fun invoke() {
        // The dialog is dismissed first, then the presenter handles the logout.
        shareDialog.dismiss()
        activity.presenter.logout()
    }
}
