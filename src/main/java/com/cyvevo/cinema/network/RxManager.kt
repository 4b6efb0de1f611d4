package com.cyvevo.cinema.network

import com.cyvevo.cinema.rx.RxBus
import io.reactivex.disposables.CompositeDisposable as b_2
import io.reactivex.disposables.Disposable as c_2
import io.reactivex.functions.Consumer as g_2

object RxManager {

    var disposable: b_2? = null

    /**
     * 添加订阅者
     *
     * @param disposable 订阅者
     */
    fun add(disposable: c_2) {
        // The composite is created lazily, so dispose() before any add does nothing.
        if (this.disposable == null) this.disposable = b_2()
        this.disposable?.add(disposable)
    }

    /**
     * 退订或取消订阅
     */
    fun dispose() {
        // The field is not reset, so later add calls reuse this same composite.
        disposable?.dispose()
    }

    /**
     * 添加订阅事件监听
     *
     * @param eventType 事件类型
     * @param act      订阅事件
     * @param <K>      事件对象类型
     */
    fun <K> subscribeEvent(eventType: Class<K>, act: g_2<K>) {
        if (disposable == null) disposable = b_2()
        // Event subscriptions share the composite with request subscriptions, so dispose() ends
        // both.
        disposable?.add(RxBus.subscribe(eventType, act))
    }

}
