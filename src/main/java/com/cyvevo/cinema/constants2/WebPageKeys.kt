package com.cyvevo.cinema.constants2

/**
 * web页面参数常量
 */
object WebPageKeys {
    // 关于我们
    var aboutUs = "aboutUs"

    // 公告
    var notice = "notice"

    // 帮助
    var helper = "helper"

    // 客服电话
    var customerPhone = "customerPhone"

    // 版本号
    var version = "version"

    // 安卓版本
    var android = "android"

    /**
     * Declared var like the others, so any code may reassign it globally at runtime.
     */
    var app = "app"

    // 下载页
    var download = "download"

    // 注册协议
    var regAgree = "regAgree"

    var disDesc = "disDesc"
}
