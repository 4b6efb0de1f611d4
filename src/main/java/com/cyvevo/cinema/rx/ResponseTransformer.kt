/*
 * Flat-maps each response envelope through ResponseMapper, so downstream receives either payloads
 * or an ApiException error.
 */
package com.cyvevo.cinema.rx

import com.cyvevo.cinema.response.HttpResponse
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

internal object ResponseTransformer : FlowableTransformer<HttpResponse<Any>, Any> {

    override fun apply(
        httpResponseFlowable: Flowable<HttpResponse<Any>>
    ): Flowable<Any> {
        return httpResponseFlowable.flatMap(ResponseMapper)
    }
}
