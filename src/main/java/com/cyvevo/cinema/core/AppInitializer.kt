/*
 * Installs the settings' crash handler as the default for every thread that has no handler of its
 * own.
 */
package com.cyvevo.cinema.core

/**
 * One-time app setup run from the main screen; running it again changes nothing.
 */
object AppInitializer {
    fun setup(settings: AppSettings) {
        Thread.setDefaultUncaughtExceptionHandler(settings.crashHandler)
    }
}
