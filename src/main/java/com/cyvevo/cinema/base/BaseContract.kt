package com.cyvevo.cinema.base

/**
 * Shared contracts. BaseSubscriber calls a BaseView's hideLoading and showError.
 */
interface BaseContract {
    interface BaseView {
        /**
         * 显示进度
         */
        fun showLoading()

        /**
         * 统一提示消息
         */
        fun showMessage(message: String)

        /**
         * 隐藏loading框
         */
        fun hideLoading()


        /**
         * 展示错误
         */
        fun showError(message: String)
    }

    interface BasePresenter<T> {
        /**
         * 解除View并取消订阅
         */
        fun detachView()

        /**
         * 绑定View
         */
        fun attachView(view: T)

    }

}
