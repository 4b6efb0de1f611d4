package com.cyvevo.cinema.network

import com.cyvevo.cinema.rx.RxBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object RxManager {

    var disposable: CompositeDisposable? = null

    /**
     * 添加订阅者
     *
     * @param disposable 订阅者
     */
    fun add(disposable: Disposable) {
        // The composite is created lazily, so dispose() before any add does nothing.
        if (this.disposable == null) this.disposable = CompositeDisposable()
        this.disposable?.add(disposable)
    }

    /**
     * 退订或取消订阅
     */
    fun dispose() {
        // The field is reset, so later add calls start a new composite.
        disposable?.dispose()
        disposable = null
    }

    /**
     * 添加订阅事件监听
     *
     * @param eventType 事件类型
     * @param act      订阅事件
     * @param <K>      事件对象类型
     */
    fun <K> subscribeEvent(eventType: Class<K>, act: Consumer<K>) {
        if (disposable == null) disposable = CompositeDisposable()
        // Event subscriptions share the composite with request subscriptions, so dispose() ends
        // both.
        disposable?.add(RxBus.subscribe(eventType, act))
    }

}
