/*
 * Holder of network state fields shared as statics within the utils package.
 */
package com.cyvevo.cinema.utils;

/**
 * The last network state NetworkStateReceiver got: -1 none, 1 Wi-Fi, 2 mobile.
 */
public class NetworkStateManager {
    static final String TAG = "NetworkStateManager";
    /**
     * Starts at -1, so "none" holds until a state is recorded.
     */
    static Integer currentNetworkState = -1;
    private static boolean networkAvailable = true;

    static void setNetworkAvailable(boolean available) {
        networkAvailable = available;
    }
}
