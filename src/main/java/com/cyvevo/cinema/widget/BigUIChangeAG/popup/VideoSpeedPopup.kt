/*
 * Builds a focusable, full-height popup with one row for each fixed speed from 0.75 to 2.0, and
 * passes the tapped speed to a SpeedChangeListener before closing. The rows are created once, in
 * the constructor, so the choices never change.
 */
package com.cyvevo.cinema.widget.BigUIChangeAG.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * 倍速弹窗：竖排列出可选倍速，点中一项回调 [SpeedChangeListener] 并关闭。
 */
class VideoSpeedPopup(context: Context) : PopupWindow(context) {

    interface SpeedChangeListener {
        fun speedChange(speed: Float)
    }

    private var speedChangeListener: SpeedChangeListener? = null

    init {
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.parseColor("#CC000000"))
            floatArrayOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f).forEach { speed ->
                addView(TextView(context).apply {
                    // Labels use the same form as AGVideo.updateSpeed, for example 1.25X.
                    text = "${speed}X"
                    setTextColor(Color.WHITE)
                    setPadding(60, 30, 60, 30)
                    setOnClickListener {
                        // The listener is read when the tap happens; before one is set, a tap only
                        // closes the popup.
                        speedChangeListener?.speedChange(speed)
                        dismiss()
                    }
                })
            }
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
    }

    fun setSpeedChangeListener(listener: SpeedChangeListener) {
        speedChangeListener = listener
    }
}
