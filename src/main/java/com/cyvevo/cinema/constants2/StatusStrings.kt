package com.cyvevo.cinema.constants2

/**
 * 字符串状态常量
 */
object StatusStrings {
    /** 字符串状态 0 */
    const val ZERO = "0"

    /** 字符串状态 1 */
    const val ONE = "1"
    
    /** 字符串状态 2 */
    const val TWO = "2"
}
