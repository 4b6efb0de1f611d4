/*
 * Holds a process-wide application Context, a main-thread Handler, the thread recorded as main and
 * a shared Timer in static fields. Resource lookups, main-thread posting and timer scheduling all
 * go through these fields. init must run first, because the resource getters, isMainThread,
 * schedule and cancelTimer read fields that only init assigns. mainHandler is different: it is
 * built when the class loads.
 */
package com.cyvevo.cinema.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 关于 APP 的信息都在这里
 */
public class AppContextHolder {
    private static Context context;
    /**
     * Bound to the main Looper at class load, so work posted from any thread runs on the UI thread
     * whether or not init has been called.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Thread mainThread;
    private static Timer timer;

    public static void init(Context context) {
        AppContextHolder.context = context;
        // isMainThread compares against this thread, so it reports true only for the thread that
        // called init.
        mainThread = Thread.currentThread();
        timer = new Timer();
    }

    public static AssetManager getAssets() {
        return context.getAssets();
    }

    public static int getColor(int colorId) {
        return context.getResources().getColor(colorId);
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static String getString(@StringRes int id) {
        return context.getResources().getString(id);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return context.getResources().getStringArray(id);
    }

    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }

    public static Drawable getDrawable(int id) {
        return context.getResources().getDrawable(id);
    }

    public static boolean isMainThread() {
        return Thread.currentThread() == mainThread;
    }

    public static void cancelTimer() {
        // Once cancelled, a java.util.Timer rejects later schedule calls with
        // IllegalStateException until init creates a new Timer.
        timer.cancel();
    }

    public static void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static Context getContext() {
        return context;
    }

    public static void postToMainThreadDelayed(Runnable runnable,long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void schedule(TimerTask task, long delay, long period) {
        timer.schedule(task, delay, period);
    }

    public static void removeCallbacks(Runnable runnable) {
        // A null argument clears every pending callback and message on the main handler, rather
        // than removing nothing.
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        } else {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }
}
