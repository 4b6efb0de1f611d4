/*
 * Holds a payment result as one integer code, compared by value as a data class.
 */
package com.cyvevo.cinema.event

data class WeChatPayResult(val code: Int)
