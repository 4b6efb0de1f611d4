package com.cyvevo.cinema.constants2

/**
 * 视图类型常量
 */
object ViewTypes {
    /** 列表视图 */
    const val LIST = 1

    /** 网格视图 */
    const val GRID = 2
}
