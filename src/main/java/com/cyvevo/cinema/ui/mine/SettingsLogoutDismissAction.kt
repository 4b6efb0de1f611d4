/*
 * Cancel-button handler for the logout dialog, bound to that one dialog instance.
 */
package com.cyvevo.cinema.ui.mine

import android.app.Dialog

/**
 * 设置页面
 */
internal class SettingsLogoutDismissAction(private val shareDialog: Dialog) {

    operator fun invoke() {
        // Cancel path: closes the dialog without calling the presenter's logout.
        shareDialog.dismiss()
    }
}
