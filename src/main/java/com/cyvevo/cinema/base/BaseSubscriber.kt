/*
 * Base subscriber that routes each server reply to onSuccess, onCodeError or a forced logout, and
 * turns failures into a message on an optional view. onNext reads the reply's code field after a
 * Gson round trip. onError picks a string resource by exception type. The hasReceived flag links
 * onNext to onComplete and is cleared after each completion. When the view is null, onNext and
 * onError do nothing beyond setting that flag.
 */
package com.cyvevo.cinema.base

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException as RxHttpException
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.exception.ApiException
import com.cyvevo.cinema.model.HttpExceptionBean
import com.cyvevo.cinema.utils.Logger
import io.reactivex.subscribers.ResourceSubscriber
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.ResponseBody
import retrofit2.HttpException

abstract class BaseSubscriber<T> : ResourceSubscriber<T> {
    /**
     * 展示加载的view
     */
    private val view: BaseContract.BaseView?
    private var hasReceived = false
    /**
     * When non-empty, this text replaces every type-based message in onError.
     */
    private var errorMessage: String? = null

    constructor(view: BaseContract.BaseView?) : super() {
        this.view = view
    }

    constructor(view: BaseContract.BaseView?, errorMessage: String?) : this(view) {
        this.errorMessage = errorMessage
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * 成功回调方法
     */
    abstract fun onSuccess(data: T)

    open fun onCodeError(code: Int, message: String) {}

    override fun onComplete() {
        Log.e("BaseSubscriber", "onComplete")
        // With no onNext before completion, onSuccess receives the string "success" cast to T, so
        // an empty stream still reaches onSuccess; at runtime the argument is that String.
        if (!hasReceived) onSuccess("success" as T)
        hasReceived = false
    }


    override fun onError(e: Throwable) {
        view?.apply {
            if (!errorMessage.isNullOrEmpty()) {
                showError(errorMessage!!)
            } else {
                // Checks run in this order and the first matching type wins; anything unmatched
                // falls to the 401 text test and then to the generic tip3.
                if (e is ApiException) {
                    showError(e.toString())

                } else if (e is SocketTimeoutException) {
                    showError(App.instance.resources.getString(R.string.http_tip1))
                }
                else if (e is HttpException) {
                    // For retrofit2 errors, status 401 maps to tip4 and every other status maps to
                    // tip2.
                    if (e.code() == 401) {
                        showError(App.instance.resources.getString(R.string.http_tip4))
                    }else{
                        showError(App.instance.resources.getString(R.string.http_tip2))
                    }

                }
                else if (e is RxHttpException) {
                    val errorBody = e.response().errorBody() as ResponseBody
                    try {
                        // A 404 shows nothing. Other codes parse the error body into
                        // HttpExceptionBean, and a parsed 401 logs out and opens the login screen
                        // instead of showing a message.
                        if (e.code() != 404) {
                            val json = errorBody.string()
                            val exception = Gson().fromJson(json, HttpExceptionBean::class.java)
                            if (exception != null) {
                                when {
                                    e.code() == 401 -> {
                                        //http登录授权过期问题
                                        AccountPrefs.logout()
                                        App.instance.go2LoginActivity()
                                    }
                                    else -> showError(exception.message as String)
                                }
                            } else {
                                showError(App.instance.resources.getString(R.string.http_tip3))
                            }

                        }
                    } catch (e: IOException) {
                        // Reading the body failed, so no message reaches the view.
                        e.printStackTrace()
                    } catch (e: JsonSyntaxException) {
                        // A body that is not JSON gets the generic tip3 message too.
                        showError(App.instance.resources.getString(R.string.http_tip3))
                    }

                }else if (e.toString().contains("401")){
                    // Any other throwable whose text contains 401 gets the same tip4 as a
                    // retrofit2 401.
                    showError(App.instance.resources.getString(R.string.http_tip4))
                }
                else {
                    showError(App.instance.resources.getString(R.string.http_tip3))
                }
            }
        }
    }


    override fun onNext(response: T) {
        // Set before the view check, so onComplete skips its fallback even when the view is null.
        hasReceived = true
        view?.apply {
            // The reply has arrived, so the view's loading indicator ends.
            hideLoading()
            try {
                // The reply is serialized and parsed back, so any T whose JSON is an object with a
                // numeric code field can be routed.
                val jsonObject = JsonParser().parse(Gson().toJson(response)).asJsonObject
                // Codes 1 and 1024 count as success and 99 forces logout; for example
                // {"code":5,"msg":"x"} reaches onCodeError(5, "x").
                if (jsonObject.get("code").asInt == 1) {
                    onSuccess(response)
                } else {
                    if (jsonObject.get("code").asInt == 99) {
                        AccountPrefs.logout()
                        App.instance.go2LoginActivity()
                    } else if (jsonObject.get("code").asInt == 1024) {
                        onSuccess(response)
                    } else {
                        onCodeError(jsonObject.get("code").asInt, jsonObject.get("msg").asString)
                    }
                }
            } catch (e: Exception) {
                // A reply without that shape, such as one with no code or msg, is still passed to
                // onSuccess and then logged.
                onSuccess(response)
                Logger.error("返回消息非正确结构", response)
                Logger.error("返回消息非正确结构", Gson().toJson(response))
            }
        }
    }
}
