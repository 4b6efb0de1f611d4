/*
 * OK-button handler for the clear-cache dialog. It closes the dialog and asks PermissionHelper for
 * storage access, passing a callback that holds this action.
 */
package com.cyvevo.cinema.ui.mine

import android.app.Dialog
import com.cyvevo.cinema.utils.PermissionHelper

/**
 * 设置页面
 */
internal class SettingsClearCachePermissionAction(val activity: SettingsActivity, private val shareDialog: Dialog) {

    /**
     * The dialog closes first, and clearing waits for the permission callback.
     */
    operator fun invoke() {
        shareDialog.dismiss()
        PermissionHelper.getInstance().requestStorage(activity, SettingsClearCachePermissionCallback(this))
    }
}
