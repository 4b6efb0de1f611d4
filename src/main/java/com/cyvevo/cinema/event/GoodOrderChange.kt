package com.cyvevo.cinema.event

/**
 * @property type Int 类型
 */
data class GoodOrderChange(var type: Int)
