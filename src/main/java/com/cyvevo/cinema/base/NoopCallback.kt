/*
 * Shared no-argument callback that does nothing when it is invoked.
 */
package com.cyvevo.cinema.base

internal object NoopCallback : () -> Unit {
    override fun invoke() {}
}
