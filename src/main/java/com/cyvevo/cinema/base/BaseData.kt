package com.cyvevo.cinema.base

import java.io.Serializable

/**
 * 泛型数据响应
 */
data class BaseData<out T>(val code: Int? = 0, val msg: String? = "", val data: T) : Serializable
