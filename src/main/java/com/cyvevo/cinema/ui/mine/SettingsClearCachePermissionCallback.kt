/*
 * Reacts to the result of a permission request: a grant shows a toast and clears the cache through
 * the action's activity, while a denial points the user to settings.
 */
package com.cyvevo.cinema.ui.mine

import com.cyvevo.cinema.utils.PermissionHelper
import com.cyvevo.cinema.utils.ToastUtils

/**
 * 设置页面
 */
internal class SettingsClearCachePermissionCallback(private val action: SettingsClearCachePermissionAction) :
        PermissionHelper.PermissionCallback {

    override fun onGranted() {
        ToastUtils.showPlainShort("申请成功")
        action.activity.clearCache()
    }

    /**
     * A dismissal does nothing, so neither a toast nor cache clearing follows.
     */
    override fun onDismissed() {

    }

    override fun onDenied() {
        ToastUtils.showPlainShort("请在设置中同意权限以清除缓存")
    }
}
