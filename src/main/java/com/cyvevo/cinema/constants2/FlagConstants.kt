package com.cyvevo.cinema.constants2

/**
 * 标志相关常量
 */
object FlagConstants {
    /** 假标志 */
    const val FALSE_FLAG = 0
    
    /** 真标志 */
    const val TRUE_FLAG = 1
}
