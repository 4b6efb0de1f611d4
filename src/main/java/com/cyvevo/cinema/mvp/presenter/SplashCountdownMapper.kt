/*
 * Rx function that converts elapsed ticks into remaining seconds, with apply delegating to
 * remainingTime.
 */
package com.cyvevo.cinema.mvp.presenter

import io.reactivex.functions.Function

/**
 * Turns a tick count into seconds left; total 3, tick 1 gives 2.
 */
class SplashCountdownMapper(private val totalSeconds: Long) : Function<Long, Long> {

    override fun apply(t: Long): Long {
        return remainingTime(t)
    }

    /**
     * No clamping: total 3 and 5 gives -2.
     */
    fun remainingTime(seconds: Long) = totalSeconds - seconds
}
