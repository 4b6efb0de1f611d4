/*
 * Turns an RxJava stream of HttpResponse<T> into calls on a view: onStart shows the view's loading
 * state, and onNext or onError hides it again. A response with code 0 passes its data, or its
 * fallbackData when data is null, to the subclass's onSuccess. Any other code goes to onFailure.
 * Errors become one showError call, and a custom errorMessage from the constructor takes priority
 * over the throwable's type.
 */
package app.observer

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.exception.ApiException
import com.cyvevo.cinema.response.HttpResponse
import com.cyvevo.cinema.utils.Logger
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException
import java.net.SocketTimeoutException

/**
 * RxJava观察者,HttpResponse<T>类型 如果是List,请使用方法 [ListResponseObserver]
 */
abstract class DataResponseObserver<T> : DisposableObserver<HttpResponse<T>> {

    /**
     * May be null. When it is, onNext and onError do nothing, so onSuccess is never called.
     */
    private val callback: BaseContract.BaseView?
    //自定义错误信息不为空时,仍然显示自定义信息
    private var errorMessage: String? = null


    constructor(callback: BaseContract.BaseView?) : super() {
        this.callback = callback
    }

    /**
     * A non-empty errorMessage replaces every throwable-based message in onError.
     */
    constructor(callback: BaseContract.BaseView?, errorMessage: String?) : super() {
        this.callback = callback
        this.errorMessage = errorMessage
    }

    override fun onStart() {
        super.onStart()
        // The callback's loading view, which onNext and onError hide again.
        callback?.showLoading()
    }

    override fun onError(throwable: Throwable) {
        if (callback != null) {
            callback.hideLoading()
            // The custom message wins. A null or empty one falls through to the type checks below.
            if (!errorMessage.isNullOrEmpty()) {
                callback.showError(errorMessage!!)
            } else {
                // The checks run in order. An ApiException shows its toString, timeouts and HTTP
                // errors have their own branches, and any other throwable is also logged.
                if (throwable is ApiException) {
                    callback.showError(throwable.toString())
                } else if (throwable is SocketTimeoutException) {
                    //超时
                    callback.showError("")
                } else if (throwable is HttpException) {
                    callback.showError("")
                } else {
                    callback.showError("")
                    Logger.error("MYERROR:" + throwable)
                }
            }
        }
    }

    fun onFailure(code: Int, message: String) {}

    abstract fun onSuccess(data: T)

    /**
     * For example, code 0 with data null and fallbackData present calls onSuccess once with
     * fallbackData. Code 0 with both null calls nothing. Code 3 calls onFailure(3, message), where
     * a null message becomes empty.
     */
    override fun onNext(response: HttpResponse<T>) {
        if (callback != null) {
            callback.hideLoading()
            if (response.code == 0) {
                val data = response.data
                if (data != null) {
                    onSuccess(data)//非空,回调OnSuccess(T data)
                }
                val fallbackData = response.fallbackData
                // The data == null check limits onSuccess to at most one call per response.
                if (data == null && fallbackData != null) {
                    onSuccess(fallbackData)//非空,回调OnSuccess(T data)
                }
            } else {
                //code非0,回调OnFailure(int code)
                onFailure(response.code, response.message ?: "")
            }
        }
    }

    override fun onComplete() {}
}
