/*
 * Wraps the Logger library so that adapter setup and info and debug output happen only while
 * DebugFlag is enabled. initLogger registers the Android adapter that later logInfo and logDebug
 * calls print through.
 */
package com.cyvevo.cinema.constants2

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object AppLogger {
    fun initLogger() {
        if (DebugFlag.isEnabled()) {
            val config = PrettyFormatStrategy.newBuilder()
                .tag("MyLogger")
                .build()
            Logger.addLogAdapter(AndroidLogAdapter(config))
        }
    }

    fun logInfo(msg: String) {
        if (DebugFlag.isEnabled()) {
            Logger.i(msg)
        }
    }

     fun logDebug(msg: String) {
        if (DebugFlag.isEnabled()) {
            Logger.d(msg)
        }
    }



}
