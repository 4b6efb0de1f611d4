package com.cyvevo.cinema.event

/**
 * 空实体类
 */
class EmptyEvent
