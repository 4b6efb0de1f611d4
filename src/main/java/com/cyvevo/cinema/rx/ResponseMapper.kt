/*
 * Unwraps one HttpResponse into a Flowable of its payload, for use inside flatMap. Only code 1
 * yields a value: data if it is non-null, otherwise fallbackData. Any other code, or code 1 with
 * both fields null, becomes an ApiException carrying the rx_tip1 string resource.
 */
package com.cyvevo.cinema.rx

import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.exception.ApiException
import com.cyvevo.cinema.response.HttpResponse
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

internal object ResponseMapper : Function<HttpResponse<Any>, Publisher<out Any>> {

    override fun apply(
        httpResponse: HttpResponse<Any>
    ): Publisher<out Any> = when (httpResponse.code) {
        1 -> when {
            httpResponse.data != null -> just(httpResponse.data!!)
            httpResponse.fallbackData != null-> just(httpResponse.fallbackData!!)
            else -> Flowable.error(ApiException(App.instance.resources.getString(R.string.rx_tip1)))
        }
        else -> Flowable.error(ApiException(App.instance.resources.getString(R.string.rx_tip1)))
    }
}
