package com.cyvevo.cinema.base

import java.io.Serializable

/**
 * 泛型集合数据响应
 */
data class BaseListData<out T>(val code: Int? = 0, val msg: String? = "", val list: T) : Serializable
