package com.cyvevo.cinema.base

/**
 * 通用服务结构体
 */
data class ResponseWrapper<T>(var code: Int, var data: T, var message: String)
