/*
 * Subscriber that requests all image replies and hands each reply's url to the callback. On
 * completion it cancels through the shared subscription reference, and on failure it toasts the
 * error message.
 */
package com.cyvevo.cinema.base

import com.cyvevo.cinema.model.images.ImageResponse
import com.cyvevo.cinema.utils.ToastUtils
import kotlin.jvm.internal.Ref
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * 图片响应订阅者：把返回的 url 交给回调
 */
class ImageSubscriber(private val subscription: Ref.ObjectRef<Subscription?>, private val callback: (String) -> Unit) : Subscriber<ImageResponse> {
    override fun onNext(t: ImageResponse?) {
        callback(t!!.url!!)
    }

    override fun onComplete() {
        subscription.element?.cancel()
    }

    override fun onError(t: Throwable?) {
        ToastUtils.showPlainShort(t?.message.toString())
    }

    override fun onSubscribe(s: Subscription?) {
        // Stored so that whoever holds the same Ref can cancel it.
        subscription.element = s
        s?.request(Long.MAX_VALUE)
    }
}
