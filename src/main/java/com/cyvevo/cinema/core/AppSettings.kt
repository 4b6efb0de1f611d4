/*
 * Wraps the uncaught-exception handler to install. current() builds one around CrashHandler's
 * shared instance, and AppInitializer.setup installs it.
 */
package com.cyvevo.cinema.core

/**
 * What the one-time app setup installs: the handler for uncaught exceptions.
 */
class AppSettings(val crashHandler: Thread.UncaughtExceptionHandler) {
    companion object {
        @JvmStatic
        fun current() = AppSettings(com.cyvevo.cinema.utils.CrashHandler.getInstance())
    }
}
