package com.cyvevo.cinema.constants2

/**
 * 结果类型常量
 */
object ResultTypes {
    /** 成功 */
    const val SUCCESS = 0
    /** 失败 */
    const val FAILURE = 1
    /** 待处理 */
    const val PENDING = 2
}
