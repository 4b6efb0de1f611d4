/*
 * Throttles clicks by keeping the trigger interval and the last click time as view tags. canClick
 * compares the time since the previous click with that interval. The click helpers store an
 * interval where one is given and install a listener that checks canClick. withTrigger only stores
 * the interval.
 */
package com.cyvevo.cinema.base

import android.view.View

/**
 * 距上次点击超过触发间隔时可点击，并记录本次点击时间
 */
fun View.canClick(): Boolean {
    val currentTimeMilis = System.currentTimeMillis()
    val lastClickTime = getLastClickTime()
    val intervalTime = currentTimeMilis - lastClickTime
    val durationTime = getTriggerTime()
    return if (intervalTime >= durationTime) {
        setLastClickTime(currentTimeMilis)
        true
    } else {
        // Rejected clicks also record their time, so with 600 ms and taps 400 ms apart, only the
        // first tap passes.
        setLastClickTime(currentTimeMilis)
        false
    }
}

fun <T : View> T.click(block: T.() -> Unit) {
    setOnClickListener(ThrottleClickListener(this, block))
}

fun <T : View> T.withTrigger(delayMilis: Long = 600): T {
    setTriggerTime(delayMilis)
    return this
}

fun <T : View> T.clickWithTrigger(delayMilis: Long = 600, block: T.() -> Unit) {
    setTriggerTime(delayMilis)
    setOnClickListener(TriggerClickListener(this, block))
}

fun <T : View> T.clickWithTriggerOdd(delayMilis: Long = 2000, block: T.() -> Unit) {
    setTriggerTime(delayMilis)
    setOnClickListener(OddTriggerClickListener(this, block))
}

private fun <T : View> T.setTriggerTime(time: Long) = setTag(1123461123, time)

private fun <T : View> T.getTriggerTime(): Long {
    // With no interval tag the result is -1, so any click passes; the last click time defaults to
    // 0, so a first click passes.
    return if (getTag(1123461123) != null) getTag(1123461123) as Long else -1L
}

private fun <T : View> T.setLastClickTime(time: Long) = setTag(1123460103, time)

private fun <T : View> T.getLastClickTime(): Long {
    return if (getTag(1123460103) != null) getTag(1123460103) as Long else 0L
}
