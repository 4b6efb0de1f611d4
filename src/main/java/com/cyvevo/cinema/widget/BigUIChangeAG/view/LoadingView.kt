package com.cyvevo.cinema.widget.BigUIChangeAG.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * 盖在播放器上的加载圈，取地址/解析期间显示。
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
