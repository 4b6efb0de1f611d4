/*
 * Holds two string key constants, declared as plain vals rather than const.
 */
package com.cyvevo.cinema.constants2

object SpKeys {
    val termId =  "TERM_ID"

    val isNotBut = "IS_NOT_BUT"
}
