/*
 * Shared function object that accepts a nullable string and ignores it.
 */
package com.cyvevo.cinema.base

internal object NoopStringConsumer : (String?) -> Unit {
    override fun invoke(data: String?) {}
}
