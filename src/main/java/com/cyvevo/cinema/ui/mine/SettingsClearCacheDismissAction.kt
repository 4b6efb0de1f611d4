/*
 * Cancel-button handler for the clear-cache dialog, bound to that one dialog instance.
 */
package com.cyvevo.cinema.ui.mine

import android.app.Dialog

/**
 * 设置页面
 */
internal class SettingsClearCacheDismissAction(private val shareDialog: Dialog) {

    operator fun invoke() {
        // Cancel path: closes the dialog and leaves the cache untouched.
        shareDialog.dismiss()
    }
}
