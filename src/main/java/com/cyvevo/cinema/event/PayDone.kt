package com.cyvevo.cinema.event

/**
 * 支付结束实体类
 *
 * @property goodId String
 */
data class PayDone(val goodId: String)
