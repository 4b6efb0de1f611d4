/*
 * List-shaped response envelope with a code, a message and two nullable lists.
 */
package com.cyvevo.cinema.response

class ListResponse<T> {
    var data: List<T>? = null
    var secondaryData: List<T>? = null
    var message: String? = null
    var code = 0
}
