/*
 * A shared do-nothing callback for parameters of type () -> Unit.
 */
package com.cyvevo.cinema.base

object VoidAction : (() -> Unit) {
    override fun invoke() {
    }
}
