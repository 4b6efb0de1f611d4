package com.cyvevo.cinema.utils;

import androidx.annotation.NonNull;

// 不处理权限申请结果
class PermissionResultIgnorer implements com.github.dfqin.grantor.d_2 {

    final PermissionHelper manager;

    PermissionResultIgnorer(PermissionHelper manager) {
        this.manager = manager;
    }

    /**
     * Neither method does anything, so the result of the request is dropped.
     */
    @Override
    public void a(@NonNull String[] permissionsGranted) {
    }

    @Override
    public void b(@NonNull String[] permission) {
    }
}
