package com.cyvevo.cinema.constants2

/**
 * 开关状态常量
 */
object ToggleStates {
    /** 开启 */
    const val ON = 1
    /** 关闭 */
    const val OFF = 2
}
