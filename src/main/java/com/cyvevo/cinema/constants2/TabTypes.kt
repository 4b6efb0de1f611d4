package com.cyvevo.cinema.constants2

/**
 * Tab页类型常量
 */
object TabTypes {
    /** 第一个Tab */
    const val FIRST = 1
    
    /** 第二个Tab */
    const val SECOND = 2
}
