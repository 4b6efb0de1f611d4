package com.cyvevo.cinema.constants2

/**
 * 级别类型常量
 */
object LevelTypes {
    /** 一级 */
    const val LEVEL_ONE = 1

    /** 二级 */
    const val LEVEL_TWO = 2

    /** 三级 */
    const val LEVEL_THREE = 3
}
