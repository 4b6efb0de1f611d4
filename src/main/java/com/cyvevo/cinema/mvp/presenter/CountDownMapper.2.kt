package com.cyvevo.cinema.mvp.presenter

import io.reactivex.functions.Function

/**
 * Turns a tick index into time left, so with 60 seconds tick 5 gives 55.
 */
class CountDownMapper(private val seconds: Long): Function<Long, Long> {
    override fun apply(it: Long): Long {
        return seconds - it
    }
}
