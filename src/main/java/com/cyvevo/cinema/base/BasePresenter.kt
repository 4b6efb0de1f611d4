/*
 * Base presenter that keeps the attached view and a CompositeDisposable created on first use.
 * attachView stores the view. addDisposable and observeEvent collect subscriptions in the
 * container. detachView clears the view and disposes everything collected, so the view is null
 * before attach and after detach.
 */
package com.cyvevo.cinema.base

import com.cyvevo.cinema.rx.RxBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * P层基类 统一管理外部引用(view，disposable，etc)
 */
open class BasePresenter<T : BaseContract.BaseView> : BaseContract.BasePresenter<T> {
    var view: T? = null
    var compositeDisposable: CompositeDisposable? = null


    /**
     * 销毁所有事件
     */
    fun disposeAll() {
        compositeDisposable?.dispose()
    }

    /**
     * 添加直接销毁事件
     */
    fun addDisposable(disposable: Disposable) {
        // The container is created lazily, so a presenter that never subscribes allocates none and
        // disposeAll does nothing.
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable!!.add(disposable)
    }

    /**
     * 监听RxBus事件
     */
    fun <K> observeEvent(eventType: Class<K>, act: Consumer<K>) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        val disposable = RxBus.subscribe(eventType, act)
        compositeDisposable!!.add(disposable)
    }

    /**
     * Drops the view and the subscriptions, so nothing is held until attachView sets the view
     * again.
     */
    override fun detachView() {
        view = null
        disposeAll()
    }

    override fun attachView(view: T) {
        this.view = view
    }

}
