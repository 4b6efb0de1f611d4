/*
 * Process-wide handler for uncaught exceptions, reached through the eagerly created singleton.
 * Once installed, each uncaught exception is logged, UiCrashRunnable starts on its own thread, and
 * the process is killed two seconds later.
 */
package com.cyvevo.cinema.utils;

/**
 * 全局异常处理: an uncaught exception is logged, the user is told by a toast, then the process ends.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();

    public static CrashHandler getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Logger.error("CrashHandler", "uncaught exception in " + thread.getName(), ex);
        // The crashing thread is about to block in sleep, so the UI work gets a thread of its own.
        new Thread(new UiCrashRunnable(this)).start();
        try {
            // Leaves the toast time to show.
            Thread.sleep(2000);
        } catch (InterruptedException ignored) {
        }
        // The process ends here, so the exception is not passed on to any other handler.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
