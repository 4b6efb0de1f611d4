/*
 * Shared no-argument function object whose invocation does nothing.
 */
package com.cyvevo.cinema.base

internal object NoopAction : () -> Unit {
    override fun invoke() {}
}
