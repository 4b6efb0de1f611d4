/*
 * Turns an elapsed count into a remaining count by subtracting it from a fixed start. With time
 * 60, input 0 gives 60 and input 60 gives 0; larger inputs go negative.
 */
package com.cyvevo.cinema.mvp.presenter

import io.reactivex.functions.Function

internal class CountdownMapper(
    private val time: Long
) : Function<Long, Long> {
    override fun apply(it: Long): Long {
        return time - it
    }

}

class ResetCountdownMapper(private val seconds: Long): Function<Long, Long> {
    override fun apply(it: Long): Long {
        return seconds - it
    }
}
