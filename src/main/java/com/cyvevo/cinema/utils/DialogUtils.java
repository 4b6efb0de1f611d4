package com.cyvevo.cinema.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvevo.cinema.App;

public class DialogUtils {
    private static ProgressDialog loadingDialog;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkDisconnected(Context context) {
        return !isNetworkConnected(context);
    }

    /**
     * Shows a loading dialog; a dialog needs an activity window, so an application context shows it
     * over the activity opened last.
     */
    public static void showLoading(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : App.getInstance().currentActivity();
        if (activity == null) {
            return;
        }
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("Loading...");
        loadingDialog.show();
    }
}
