/*
 * Adds four text buttons to the JzvdStd bottom bar and sends their clicks, and the back button's,
 * to one JzVideoListener set after construction. Changing episode goes through the two-argument
 * setUp: it stays fullscreen if fullscreen is on, reuses the current media kernel and starts
 * playing at once. The three-argument setUp resets the speed label when the new source has no
 * objects. Switching between normal and fullscreen hides or shows the episode button.
 */
package com.cyvevo.cinema.widget.BigUIChangeAG

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.jzvd.JZDataSource
import cn.jzvd.JzvdStd
import com.cyvevo.cinema.widget.media.FullscreenPlayer

/**
 * 详情页播放器：JzvdStd 的底栏加上 下一集、倍速、选集（仅全屏）、投屏，这些按钮和左上角返回的点击交给 [JzVideoListener]。
 */
class AGVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JzvdStd(context, attrs) {

    interface JzVideoListener {
        fun speedClick()
        fun backClick()
        fun throwingScreenClick()
        fun selectPartsClick()
        fun nextClick()
    }

    private var jzVideoListener: JzVideoListener? = null

    /**
     * Each control goes in at the fullscreen button's current index, so the declaration order is
     * kept. With the fullscreen button at k, next goes to k and pushes the button to k+1, and
     * speed then goes to k+1. The bar ends up as next, speed, episodes, throwingScreen,
     * fullscreen.
     */
    val nextView = addControl("下一集") { nextClick() }
    val speedView = addControl("倍速") { speedClick() }
    val selectPartsView = addControl("选集") { selectPartsClick() }.apply { visibility = View.GONE }
    val throwingScreenView = addControl("投屏") { throwingScreenClick() }

    private fun addControl(label: String, click: JzVideoListener.() -> Unit) = TextView(context).apply {
        text = label
        textSize = 12f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setPadding(16, 0, 16, 0)
        // The listener is read when the click happens, so a click before setJzVideoListener does
        // nothing.
        setOnClickListener { jzVideoListener?.click() }
        bottomContainer.addView(this, bottomContainer.indexOfChild(fullscreenButton))
    }

    fun setJzVideoListener(listener: JzVideoListener) {
        jzVideoListener = listener
    }

    fun setNextEnabled(enabled: Boolean) {
        nextView.isEnabled = enabled
        nextView.alpha = if (enabled) 1f else 0.4f
    }

    fun updateSpeed(speed: Float) {
        // Uses Float's text form, so 1.5f shows as 1.5X and 1.0f shows as 1.0X.
        speedView.text = "${speed}X"
    }

    /**
     * 换集：沿用当前的播放内核，全屏中换集仍是全屏，设好新地址和标题后开始播放。
     */
    override fun setUp(jzDataSource: JZDataSource?, screen: Int) {
        // A non-empty CONTAINER_LIST is treated as fullscreen being on. When no kernel class is
        // set yet, FullscreenPlayer is used.
        setUp(jzDataSource, if (CONTAINER_LIST.isEmpty()) screen else SCREEN_FULLSCREEN, mediaInterfaceClass ?: FullscreenPlayer::class.java)
        startVideo()
    }

    // 新地址（换集、换源）不带倍速时按原速播放，倍速按钮也回到原样
    override fun setUp(jzDataSource: JZDataSource?, screen: Int, mediaInterfaceClass: Class<*>?) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass)
        if (jzDataSource?.objects == null) speedView.text = "倍速"
    }

    // 还没开始播放时没有播放内核，时长为 0
    override fun getDuration(): Long = if (mediaInterface == null) 0 else super.getDuration()

    override fun onClick(v: View) {
        if (v === backButton) jzVideoListener?.backClick() else super.onClick(v)
    }

    override fun setScreenNormal() {
        super.setScreenNormal()
        selectPartsView.visibility = View.GONE
    }

    override fun setScreenFullscreen() {
        super.setScreenFullscreen()
        selectPartsView.visibility = View.VISIBLE
    }

    // 全屏时留在原处占位的播放器不带本控件的 id，页面按 id 找到的总是正在播放的这一个
    override fun cloneAJzvd(vg: ViewGroup) {
        super.cloneAJzvd(vg)
        // Relies on the base call having just added the placeholder as the group's last child.
        vg.getChildAt(vg.childCount - 1).id = View.NO_ID
    }
}
