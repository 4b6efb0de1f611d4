/*
 * Helpers that wrap a value or a list in a Flowable and return the shared transformers cast to the
 * caller's types. The casts are unchecked, but they work at runtime because generics are erased,
 * so one singleton serves every T.
 */
package com.cyvevo.cinema.rx

import com.cyvevo.cinema.response.HttpResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

/**
 * 将一个任意类型的数据转换成Flowable流
 * @param o 待转换的对象
 */
fun <T> just(o: T): Flowable<T> {
    // Uses BUFFER backpressure, though only one item is ever emitted.
    return Flowable.create(SingleItemOnSubscribe(o), BackpressureStrategy.BUFFER)
}

/**
 * 将一个任意类型的[List]数据转换成Flowable流
 * @param t 待转换的[List]对象
 */
fun <T> justList(t: List<T>): Flowable<List<T>> {
    return Flowable.create(ListOnSubscribe(t), BackpressureStrategy.BUFFER)
}

/**
 * 统一解析一个Http请求的返回包装类
 */
fun <T> responseTransformer() = ResponseTransformer as FlowableTransformer<HttpResponse<T>, T>
/**
 * 线程调度器
 */
fun <T> threadTransformer() = ThreadSchedulerTransformer as FlowableTransformer<T, T>

/**
 * 统一解析Http请求列表的返回包装类
 */
fun <T> listResponseTransformer() = ListResponseTransformer as FlowableTransformer<HttpResponse<List<T>>, List<T>>
