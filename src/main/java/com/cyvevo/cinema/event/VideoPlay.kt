package com.cyvevo.cinema.event

/**
 * 是否正在播放实体类
 *
 * @property isVideoPlay Boolean 是否正在播放
 */
data class VideoPlay(var isVideoPlay: Boolean)
