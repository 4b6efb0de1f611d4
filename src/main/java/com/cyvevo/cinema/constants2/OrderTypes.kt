package com.cyvevo.cinema.constants2

/**
 * 排序类型常量
 */
object OrderTypes {
    /** 升序 */
    const val ASC = 1

    /** 降序 */
    const val DESC = 2
}
