/*
 * Follows the same flow as DataResponseObserver, but for list payloads, and is declared as
 * DisposableObserver<Any>. onNext(Any) casts each item to HttpResponse<List<T>> and passes it to
 * the typed overload. That overload hides loading, then sends code 0 to onSuccess with data or
 * fallbackData and other codes to onFailure. onError maps throwables to showError the same way.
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
 * With a null callback, onNext and onError do nothing.
 */
abstract class ListResponseObserver<T>(private val callback: BaseContract.BaseView?) : DisposableObserver<Any>() {


    //自定义错误信息不为空时,仍然显示自定义信息
    private var errorMessage: String? = null

    override fun onStart() {
        super.onStart()
        // The callback's loading view, which onNext and onError hide again.
        callback?.showLoading()
    }

    override fun onError(throwable: Throwable) {
        if (callback != null) {
            callback.hideLoading()
            //自定义错误信息不为空时,仍然显示自定义信息
            if (!errorMessage.isNullOrEmpty()) {
                callback.showError(errorMessage!!)
            } else {
                if (throwable is ApiException) {
                    callback.showError(throwable.toString())
                } else if (throwable is SocketTimeoutException) {
                    //超时
                    callback.showError("")
                } else if (throwable is HttpException) {
                    callback.showError("")
                } else {
                    callback.showError("")
                    Logger.error("MYERROR:" + throwable.toString())
                }
            }
        }
    }

    fun onFailure(code: Int, message: String) {
    }

    abstract fun onSuccess(dataList: List<T>)

    override fun onNext(dataList: Any) {
        // Unchecked cast: an item that is not an HttpResponse throws ClassCastException here. The
        // list's element type is erased, so wrong elements only fail where they are used.
        this.onNext(dataList as HttpResponse<List<T>>)
    }

    /**
     * Open, so subclasses can replace the typed handling.
     */
    open fun onNext(response: HttpResponse<List<T>>) {
        if (callback != null) {
            callback.hideLoading()
            if (response.code == 0) {
                val data = response.data
                if (data != null) {
                    onSuccess(data)
                }
                val fallbackData = response.fallbackData
                // fallbackData is used only when data is null, so at most one onSuccess call
                // happens per response.
                if (data == null && fallbackData != null) {
                    onSuccess(fallbackData)
                }
            } else {
                onFailure(response.code, response.message ?: "")
            }
        }
    }

    override fun onComplete() {}
}
