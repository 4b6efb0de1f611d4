/*
 * Broadcast receiver that stores the intent's network_state extra in NetworkStateManager, marks
 * the network available or not, and logs the change; a switch to no network also shows a toast.
 */
package com.cyvevo.cinema.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }

        NetworkStateManager.currentNetworkState = (Integer) intent.getExtras().get("network_state");
        // Per the log messages, -1 is no network, 1 WiFi and 2 mobile; other values still update
        // currentNetworkState but change nothing else.
        switch (NetworkStateManager.currentNetworkState) {
            case -1:
                ToastUtils.showReusedLongPlain("当前没有网络");
                NetworkStateManager.setNetworkAvailable(false);
                Logger.info(NetworkStateManager.TAG, "网络更改为 无网络  CURRENT_NETWORK_STATE =" + NetworkStateManager.currentNetworkState);

                break;
            case 2:
                NetworkStateManager.setNetworkAvailable(true);
                Logger.info(NetworkStateManager.TAG, "网络更改为 移动网络  CURRENT_NETWORK_STATE =" + "" + NetworkStateManager.currentNetworkState);
                break;
            case 1:

                NetworkStateManager.setNetworkAvailable(true);
                Logger.info(NetworkStateManager.TAG, "网络更改为 WIFI网络  CURRENT_NETWORK_STATE=" + NetworkStateManager.currentNetworkState);
                break;


        }
    }
}
