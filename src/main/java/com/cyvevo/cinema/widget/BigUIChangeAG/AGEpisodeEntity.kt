package com.cyvevo.cinema.widget.BigUIChangeAG

/**
 * 一集：播放条目（"名称$地址"）和显示的标题。
 */
data class AGEpisodeEntity(val url: String, val title: String)
