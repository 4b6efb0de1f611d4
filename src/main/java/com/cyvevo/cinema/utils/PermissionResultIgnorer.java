/*
 * Implements the grantor result listener with empty handlers, so
 * PermissionHelper.requestPermission can start a request whose result has no effect.
 */
package com.cyvevo.cinema.utils;

import androidx.annotation.NonNull;

// 不处理权限申请结果
class PermissionResultIgnorer implements com.github.dfqin.grantor.PermissionListener {

    final PermissionHelper manager;

    PermissionResultIgnorer(PermissionHelper manager) {
        this.manager = manager;
    }

    @Override
    public void permissionGranted(@NonNull String[] permissionsGranted) {
    }

    @Override
    public void permissionDenied(@NonNull String[] permission) {
    }
}
