/*
 * Wraps one OrientationEventListener in a lazily created singleton. register and unregister switch
 * sensor events on and off, and each known reading updates the static LANDSCAPE sign before going
 * to the single optional listener. Because the listener is stored on the singleton, setting a new
 * one replaces the previous one for every caller.
 */
package com.cyvevo.cinema.utils;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Reports how far the device is turned (degrees 0..359) to one listener while registered.
 */
public class ScreenRotateUtils {
    /**
     * Which landscape the device was last turned to: above 0 landscape, below 0 reverse landscape.
     */
    public static float LANDSCAPE = 1f;
    private static ScreenRotateUtils instance;
    private final OrientationEventListener orientationEventListener;
    private OrientationChangeListener orientationChangeListener;

    private ScreenRotateUtils(Context context) {
        orientationEventListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                // ORIENTATION_UNKNOWN is reported when the device lies flat. It is skipped, so
                // neither LANDSCAPE nor the listener changes.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Turned clockwise (about 90) shows the top on the right: reverse landscape.
                LANDSCAPE = orientation < 180 ? -1f : 1f;
                if (orientationChangeListener != null) {
                    orientationChangeListener.orientationChange(orientation);
                }
            }
        };
    }

    public static ScreenRotateUtils getInstance(Context context) {
        // The context is used only on the first call. Later calls return the existing instance
        // whatever they pass.
        if (instance == null) {
            instance = new ScreenRotateUtils(context);
        }
        return instance;
    }

    public OrientationChangeListener getOrientationChangeListener() {
        return orientationChangeListener;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        orientationChangeListener = listener;
    }

    public void register(Activity activity) {
        // Readings reach onOrientationChanged only between this call and unregister.
        orientationEventListener.enable();
    }

    public void unregister() {
        orientationEventListener.disable();
    }

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }
}
