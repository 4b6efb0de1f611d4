/*
 * Timer task that clears MainActivity's isExit flag when the Timer runs it.
 */
package com.cyvevo.cinema.ui.main

import java.util.TimerTask

class ResetExitTask(private val activity: MainActivity)
    : TimerTask() {
    /**
     * Runs on the Timer's background thread and only resets isExit.
     */
    override fun run() {
        activity.isExit = false
    }
}
