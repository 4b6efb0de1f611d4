package com.cyvevo.cinema.constants2

import com.bumptech.glide.request.RequestOptions
import com.cyvevo.cinema.R

/**
 * Glide图片加载配置选项常量
 * 提供应用中常用的图片加载配置，包括中心裁剪、适应居中等不同的显示方式
 * 以及针对不同场景预设的占位图和错误图
 */
@Suppress("CheckResult")
object GlideOptions {
    
    /** 中心裁剪图片配置，使用默认图片作为占位图和错误图 */
    val centerCropImage = RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default).centerCrop()
    
    /** 适应居中图片配置，使用默认图片作为占位图和错误图 */
    val fitCenterImage = RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default).fitCenter()

    /** 中心裁剪头像配置，使用默认头像作为占位图和错误图 */
    val centerCropHead = RequestOptions().placeholder(R.drawable.icon_default_head).error(R.drawable.icon_default_head).centerCrop()

    /** 适应居中缩略图配置，使用默认图片作为占位图和错误图 */
    val fitCenterThumb = RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default).fitCenter()
}
