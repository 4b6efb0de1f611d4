/*
 * Bridges the grantor library's result listener to a PermissionCallback supplied at construction.
 * PermissionHelper.requestPermissions creates one per request. The permission arrays the library
 * reports are dropped, so the callback learns only the outcome.
 */
package com.cyvevo.cinema.utils;

import androidx.annotation.NonNull;

// 将权限申请结果转发给 PermissionCallback
class PermissionResultForwarder implements com.github.dfqin.grantor.PermissionListener {

    final PermissionHelper manager;
    final PermissionHelper.PermissionCallback callback;

    PermissionResultForwarder(PermissionHelper manager, PermissionHelper.PermissionCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * A grant leads to onGranted and a denial to onDenied.
     */
    @Override
    public void permissionGranted(@NonNull String[] permissionsGranted) {
        callback.onGranted();
    }

    @Override
    public void permissionDenied(@NonNull String[] permission) {
        callback.onDenied();
    }
}
