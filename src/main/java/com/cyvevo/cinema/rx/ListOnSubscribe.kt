/*
 * Emits the whole list as a single item and then completes; an exception thrown during emission is
 * passed to onError instead.
 */
package com.cyvevo.cinema.rx

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class ListOnSubscribe<T>(
    private val items: List<T>
) : FlowableOnSubscribe<List<T>> {

    override fun subscribe(emitter: FlowableEmitter<List<T>>) {
        try {
            emitter.onNext(items)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
