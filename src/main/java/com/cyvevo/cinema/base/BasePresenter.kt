package com.cyvevo.cinema.base

import com.cyvevo.cinema.rx.RxBus
import e.a.c.b_2
import e.a.c.c_2
import e.a.f.g_2

/**
 * P层基类 统一管理外部引用(view，disposable，etc)
 */
open class BasePresenter<T : BaseContract.BaseView> : BaseContract.BasePresenter<T> {
    var view: T? = null
    var compositeDisposable: b_2? = null


    /**
     * 销毁所有事件
     */
    fun disposeAll() {
        compositeDisposable?.dispose()
    }

    /**
     * 添加直接销毁事件
     */
    fun addDisposable(disposable: c_2) {
        // Created on first use, so disposeAll does nothing before any add.
        if (compositeDisposable == null) {
            compositeDisposable = b_2()
        }
        compositeDisposable!!.b(disposable)
    }

    /**
     * 监听RxBus事件
     */
    fun <K> observeEvent(eventType: Class<K>, act: g_2<K>) {
        if (compositeDisposable == null) {
            compositeDisposable = b_2()
        }
        val disposable = RxBus.toObservable(eventType, act)
        compositeDisposable!!.b(disposable)
    }

    /**
     * Drops the view and the subscriptions, so nothing is held until onSuccess sets the view
     * again.
     */
    override fun onStart() {
        view = null
        disposeAll()
    }

    override fun onSuccess(view: T) {
        this.view = view
    }

}
