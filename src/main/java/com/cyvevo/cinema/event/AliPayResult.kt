/*
 * Holds a payment result as a map from string keys to nullable strings.
 */
package com.cyvevo.cinema.event

data class AliPayResult(val result: Map<String, String?>)
