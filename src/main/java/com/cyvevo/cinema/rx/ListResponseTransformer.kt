/*
 * Turns a stream of list response envelopes into a stream of plain lists by flat-mapping each
 * envelope through ResponseToListMapper, which errors on unexpected codes.
 */
package com.cyvevo.cinema.rx

import com.cyvevo.cinema.response.HttpResponse
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

internal object ListResponseTransformer : FlowableTransformer<HttpResponse<List<Any>>, List<Any>> {

    override fun apply(
        httpResponseFlowable: Flowable<HttpResponse<List<Any>>>
    ): Flowable<List<Any>> {
        return httpResponseFlowable.flatMap(ResponseToListMapper)
    }
}
