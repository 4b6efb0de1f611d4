/*
 * Holds process-wide state: static references to the app and its context, the screen size read at
 * startup, the Dagger component and a list of open activities. onCreate fills the statics before
 * it builds the component and starts Sugar, Stetho and the loggers, so code that reads them before
 * onCreate sees null or 0. Activities add and remove themselves, and currentActivity returns the
 * last entry. needUpdate compares a version code string with the installed versionCode.
 */
package com.cyvevo.cinema;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.cyvevo.cinema.constants2.AppLogger;
import com.cyvevo.cinema.di.AppComponent;
import com.cyvevo.cinema.di.DaggerAppComponent;
import com.cyvevo.cinema.di.module.AppModule;
import com.cyvevo.cinema.ui.account.LoginActivity;
import com.cyvevo.cinema.utils.AppContextHolder;
import com.cyvevo.cinema.utils.Logger;
import com.facebook.stetho.Stetho;
import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: global context and screen size, the app-wide Dagger component and the list of
 * open activities.
 */
public class App extends Application {
    public static App instance;
    public static Context context;
    public static int screenWidth;
    public static int screenHeight;

    private AppComponent appComponent;
    /**
     * Entries are kept in the order they were added, and removeActivity drops only the first equal
     * entry: with A, B, A added and A removed, the list becomes B, A.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: the preference objects and ToastUtils read the context when first touched.
        instance = this;
        context = this;
        AppContextHolder.init(this);
        // The size is read once here, and nothing in this class updates it after a rotation.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        SugarContext.init(this);
        Stetho.initializeWithDefaults(this);
        AppLogger.INSTANCE.initLogger();
        Logger.init(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity opened last that is still open, or null.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * True when the server's version code is above the installed one.
     */
    public boolean needUpdate(String code) {
        try {
            // A code that is not a number, such as "1.2", makes parseInt throw and the result is
            // false; with 5 installed, "6" gives true and "5" gives false.
            int installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            return Integer.parseInt(code) > installed;
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return false;
        }
    }

    /**
     * Opens the login screen from outside an activity (e.g. when the session has expired).
     */
    public void go2LoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, as the Application is.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
