/*
 * Response envelope whose code, data and fallbackData the rx mappers read.
 */
package com.cyvevo.cinema.response

class HttpResponse<T> {
    var data: T? = null
    var fallbackData: T? = null
    var message: String? = null
    var code = 0
    var extraData: T? = null
}
