package com.cyvevo.cinema.event

/**
 * 影片评论实体类
 *
 * @property num Int 数量
 */
data class GoodCommentChange(var num: Int)
