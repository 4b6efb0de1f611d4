package com.cyvevo.cinema.constants2

/**
 * 玩法模式常量
 */
object PlayModes {
    /** 单串 */
    const val SINGLE = 1
    
    /** 多串 */
    const val MULTIPLE = 2
}
