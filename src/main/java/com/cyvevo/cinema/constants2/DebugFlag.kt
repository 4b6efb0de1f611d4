/*
 * Compile-time switch that AppLogger checks before each of its logging steps.
 */
package com.cyvevo.cinema.constants2

/**
 * 调试开关
 */
object DebugFlag {
    private const val enabled = true

    fun isEnabled() = enabled
}
