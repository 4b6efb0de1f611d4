/*
 * Wraps the grantor library's PermissionsUtil to check and request Android runtime permissions
 * through one shared, lazily created instance. Each named request method passes either a fixed
 * permission set or the manifest's requested permissions to requestPermissions. That method checks
 * each permission, then either reports success straight to the PermissionCallback or starts a
 * library request whose outcome PermissionResultForwarder relays. requestPermission is a variant
 * that does not report back and uses PermissionResultIgnorer.
 */
package com.cyvevo.cinema.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.github.dfqin.grantor.PermissionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请简单封装
 */
public class PermissionHelper {

    private static final String TAG = "PermissionHelper";
    private static PermissionHelper instance;

    /**
     * The instance is created on the first call and shared after that; it holds no state of its
     * own.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void requestStorageAndCamera(Activity activity, PermissionCallback callback) {
        requestPermissions(activity, callback,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    public void requestAllManifestPermissions(Activity activity, PermissionCallback callback) {
        // A null activity returns without calling the callback.
        if (activity == null) {
            return;
        }
        // If package info cannot be read or lists no permissions, the array is empty and
        // requestPermissions returns without calling the callback.
        requestPermissions(activity, callback, getManifestPermissions(activity));
    }

    public void requestLocation(Activity activity, PermissionCallback callback) {
        requestPermissions(activity, callback,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void requestCallPhone(Activity activity, PermissionCallback callback) {
        requestPermissions(activity, callback,
                Manifest.permission.CALL_PHONE);
    }


    public void requestStorage(Activity activity, PermissionCallback callback) {
        requestPermissions(activity, callback,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestPermission(Context context, String permission) {
        // Requests only when the single permission is missing, and the outcome is discarded.
        if (!PermissionsUtil.hasPermission(context, new String[]{permission})) {
            PermissionsUtil.requestPermission(context, new PermissionResultIgnorer(this), new String[]{permission});
        }
    }

    public void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        // Null or empty input returns without calling the callback.
        if (permissions == null || permissions.length == 0) {
            return;
        }
        List<String> notGrantedPermission = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionsUtil.hasPermission(activity, new String[]{permission})) {
                notGrantedPermission.add(permission);
            }
        }
        // When every permission is already granted, onGranted is called and no request is made.
        if (notGrantedPermission.size() == 0) {
            callback.onGranted();
            return;
        }
        // The library receives the full list passed in, including permissions already granted, and
        // its answer reaches callback through PermissionResultForwarder.
        PermissionsUtil.requestPermission(activity, new PermissionResultForwarder(this, callback), permissions);
    }

    /**
     * 申请安装权限
     */
    public void requestInstallPackages(Activity activity, PermissionCallback callback) {
        requestPermissions(activity, callback,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_INSTALL_PACKAGES);
    }

    /**
     * 一次性获取 Manifest 里面定义的所有权限
     */
    @NonNull
    private synchronized String[] getManifestPermissions(@NonNull final Activity context) {
        // Reads requestedPermissions from the app's own package info using GET_PERMISSIONS. A
        // lookup failure is logged and yields an empty array, never null.
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_PERMISSIONS;
        PackageInfo packageInfo = null;
        List<String> perList = new ArrayList<>(1);
        try {
            Log.d(TAG, context.getPackageName());
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "A problem occurred when retrieving permissions", e);
        }
        if (packageInfo != null) {
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions != null) {
                for (String perm : permissions) {
                    Log.d(TAG, "Manifest contained permission: " + perm);
                    perList.add(perm);
                }
            }
        }
        return perList.toArray(new String[perList.size()]);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        void onDismissed();
    }

}
