/*
 * Runs upstream work on the IO scheduler and delivers results on the Android main thread;
 * threadTransformer returns this object and RxBus.subscribe applies it.
 */
package com.cyvevo.cinema.rx

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal object ThreadSchedulerTransformer : FlowableTransformer<Any, Any> {

    override fun apply(observable: Flowable<Any>): Flowable<Any> {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
