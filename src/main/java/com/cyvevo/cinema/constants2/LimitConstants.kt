package com.cyvevo.cinema.constants2

/**
 * 限制相关常量
 */
object LimitConstants {
    /** 单数据限制 */
    const val LIMIT_ONE = 1
    
    /** 双数据限制 */
    const val LIMIT_TWO = 2
    
    /** 最大数据限制 */
    const val LIMIT_MAX = 99

    /** 缓冲区大小 */
    const val BUFFER_SIZE = 1024
}
