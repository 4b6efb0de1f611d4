/*
 * prepare rewrites the current data-source entry in place before the base class opens it. start
 * and pause do nothing until the media handler exists, and a seek made before then is stored on
 * the player view. onPrepared applies the saved speed once the player is ready.
 */
package com.cyvevo.cinema.widget.media

import android.media.MediaPlayer
import android.net.Uri
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * 详情页的播放内核：Jzvd 自带的 JZMediaSystem（android.media.MediaPlayer），另外
 * - 解析得到的地址带 needReferer=true 标记时，去掉标记，改为带请求头 Referer（地址所在站点）；
 * - 画面就绪、播放器准备好之前的暂停/继续/倍速不做事，跳转记到 seekToInAdvance，准备好后生效；
 *   倍速按数据源 objects[0] 里记下的值（详情页换倍速时写入）在准备好时生效。
 */
class FullscreenPlayer(jzvd: Jzvd) : JZMediaSystem(jzvd) {

    override fun prepare() {
        val dataSource = jzvd.jzDataSource
        val url = dataSource.currentUrl.toString()
        if (url.contains("needReferer=true")) {
            val uri = Uri.parse(url)
            // Replaces the entry under currentKey, so a later prepare of the same source finds no
            // flag. For example, an address ending ?id=7&needReferer=true becomes one ending
            // ?id=7. The Referer is the scheme and host only, with no port.
            dataSource.urlsMap[dataSource.currentKey] = url.replace(Regex("[?&]needReferer=true"), "")
            dataSource.headerMap["Referer"] = "${uri.scheme}://${uri.host}/"
        }
        // Has to run after the rewrite so the base class opens the cleaned address with the new
        // header.
        super.prepare()
    }

    override fun start() {
        if (mMediaHandler != null) super.start()
    }

    override fun pause() {
        if (mMediaHandler != null) super.pause()
    }

    override fun seekTo(time: Long) {
        if (mMediaHandler != null) super.seekTo(time) else jzvd.seekToInAdvance = time
    }

    override fun setSpeed(speed: Float) {
        if (mediaPlayer != null) super.setSpeed(speed)
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        // After the base setup, a Float stored at objects[0][0] is applied directly. If a value is
        // missing or of another type, the speed is left as it is.
        super.onPrepared(mediaPlayer)
        ((jzvd.jzDataSource.objects?.getOrNull(0) as? Array<*>)?.getOrNull(0) as? Float)?.let { super.setSpeed(it) }
    }
}
