/*
 * App-wide event bus: post pushes any object into one shared processor, and subscribers filter
 * events by class. A subscriber receives only events posted after it subscribes.
 */
package com.cyvevo.cinema.rx

import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor

/**
 * RxBus事件总线
 */
object RxBus {

    /**
     * Serialized so that post can be called from several threads.
     */
    val bus = PublishProcessor.create<Any>().toSerialized()

    /**
     * 发送事件
     */
    fun post(obj: Any) = bus.onNext(obj)

    /**
     * 转换成指定类型的Flowable
     */
    fun <T> toObservable(eventType: Class<T>) = bus.ofType(eventType)

    /**
     * 订阅指定类型事件
     */
    fun <T> subscribe(eventType: Class<T>, act: Consumer<T>) =
        bus.ofType(eventType).compose(threadTransformer<T>()).subscribe(act)
}
