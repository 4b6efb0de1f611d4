/*
 * Subscriber that stores each reply's user data in AccountPrefs, caches that data as JSON in
 * JsonCachePrefs, and then runs the callback. It requests everything on subscribe and keeps the
 * subscription in the shared reference so that completion can cancel it. Any error message is
 * shown as a toast.
 */
package com.cyvevo.cinema.base

import com.google.gson.Gson
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.constants2.JsonCachePrefs
import com.cyvevo.cinema.model.UserInfoBean
import com.cyvevo.cinema.utils.ToastUtils
import kotlin.jvm.internal.Ref
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * 用户信息订阅者：保存用户信息并缓存其 json
 */
class UserInfoSubscriber(private val subscription: Ref.ObjectRef<Subscription?>, private val callback: () -> Unit) : Subscriber<BaseData<UserInfoBean>> {
    override fun onNext(t: BaseData<UserInfoBean>?) {
        AccountPrefs.userInfo = t?.data
        JsonCachePrefs.jsonUserInfo = Gson().toJson(AccountPrefs.userInfo)
        callback()
    }

    override fun onComplete() {
        subscription.element?.cancel()
    }

    override fun onError(t: Throwable?) {
        ToastUtils.showPlainShort(t?.message.toString())
    }

    override fun onSubscribe(s: Subscription?) {
        subscription.element = s
        s?.request(Long.MAX_VALUE)
    }
}
