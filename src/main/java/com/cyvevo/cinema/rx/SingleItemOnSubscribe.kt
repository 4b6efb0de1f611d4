/*
 * Emits one value and then completes. The value is stored as Any? and cast to T when emitted; an
 * exception during emission goes to onError.
 */
package com.cyvevo.cinema.rx

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class SingleItemOnSubscribe<T>(
    private val value: Any?
) : FlowableOnSubscribe<T> {

    override fun subscribe(emitter: FlowableEmitter<T>) {
        try {
            @Suppress("UNCHECKED_CAST")
            emitter.onNext(value as T)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
