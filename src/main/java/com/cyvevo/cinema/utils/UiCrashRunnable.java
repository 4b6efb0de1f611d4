/*
 * Shows a short error toast from a thread that has no Looper: it prepares one, queues the toast,
 * then loops so the toast can be shown, and the loop blocks that thread.
 */
package com.cyvevo.cinema.utils;

import android.os.Looper;

class UiCrashRunnable implements Runnable {
    final CrashHandler owner;
    UiCrashRunnable(CrashHandler handler) {
        owner = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        ToastUtils.showReusedShort("哎呀，程序发生异常啦...");
        Looper.loop();
    }
}
