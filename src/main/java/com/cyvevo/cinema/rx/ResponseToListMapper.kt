/*
 * Unwraps a list response the same way ResponseMapper does, but emits through justList. With code
 * 1, data takes priority over fallbackData. For example, code 1 with data null and fallbackData
 * [a, b] emits [a, b]. Any other code, or both fields null, fails with ApiException.
 */
package com.cyvevo.cinema.rx

import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.exception.ApiException
import com.cyvevo.cinema.response.HttpResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object ResponseToListMapper : Function<HttpResponse<List<Any>>, Publisher<out List<Any>>> {

    override fun apply(
        httpResponse: HttpResponse<List<Any>>
    ): Publisher<out List<Any>> = when (httpResponse.code) {
        1 -> when {
            httpResponse.data != null -> justList(httpResponse.data!!)
            httpResponse.fallbackData != null -> justList(httpResponse.fallbackData!!)
            else -> Flowable.error(ApiException(App.instance.resources.getString(R.string.rx_tip1)))
        }
        else -> Flowable.error(ApiException(App.instance.resources.getString(R.string.rx_tip1)))
    }
}
