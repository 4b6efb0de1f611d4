package com.cyvevo.cinema.utils;

import androidx.annotation.NonNull;

// 将权限申请结果转发给 PermissionCallback
class PermissionResultForwarder implements com.github.dfqin.grantor.d_2 {

    final PermissionHelper manager;
    final PermissionHelper.PermissionCallback callback;

    PermissionResultForwarder(PermissionHelper manager, PermissionHelper.PermissionCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * a leads to onDismissed and b to onDenied; this class never calls onGranted.
     */
    @Override
    public void a(@NonNull String[] permissionsGranted) {
        callback.onDismissed();
    }

    @Override
    public void b(@NonNull String[] permission) {
        callback.onDenied();
    }
}
