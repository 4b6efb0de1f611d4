/*
 * Download mission that adds an image string and an introduction text; the copying constructor
 * sets only the image, so introduce stays empty.
 */
package com.cyvevo.cinema.base

import zlc.season.rxdownload3.core.Mission

/**
 * 描述： 自定义下载对象，继承自第三方提供的基类
 *
 *  */
class CustomMission : Mission {

    var image: String = ""
    var introduce: String = ""

    constructor(url: String, introduce: String, img: String) : super(url) {
        this.introduce = introduce
        this.image = img
    }

    constructor(mission: Mission, img: String) : super(mission) {
        image = img
    }

}
