package com.cyvevo.cinema.constants2

/**
 * 代码字符串常量
 */
object CodeStrings {
    /** 代码字符串 1 */
    const val ONE = "1"
    /** 代码字符串 2 */
    const val TWO = "2"
    /** 代码字符串 3 */
    const val THREE = "3"
    /** 代码字符串 4 */
    const val FOUR = "4"

}
