/*
 * Static accessor that lets code without a Context reach the application context.
 */
package com.cyvevo.cinema.utils;

import android.content.Context;

/**
 * The application context, as AppContextHolder holds it.
 */
public class AppUtils {
    public static Context getAppContext() {
        return AppContextHolder.getContext();
    }
}
