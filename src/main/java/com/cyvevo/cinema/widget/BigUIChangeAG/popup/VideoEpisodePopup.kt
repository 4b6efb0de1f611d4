/*
 * Shows episode titles in a scrollable, full-height, focusable popup and reports the tapped one by
 * index. It keeps the caller's list itself and rebuilds the rows on every show. Changes the caller
 * makes between shows therefore appear the next time, while an open popup keeps its old rows. Call
 * setSelectIndex before showing to mark the current episode.
 */
package com.cyvevo.cinema.widget.BigUIChangeAG.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import com.cyvevo.cinema.widget.BigUIChangeAG.AGEpisodeEntity

/**
 * 全屏选集弹窗：列出 episodeList 的标题，当前集高亮，点中一项回调 [EpisodeClickListener]（位置从 0 起）并关闭。
 * 列表在每次显示时按 episodeList 当前内容重建（详情页换源时原地刷新这个列表）。
 */
class VideoEpisodePopup(context: Context, private val episodeList: List<AGEpisodeEntity>) : PopupWindow(context) {

    interface EpisodeClickListener {
        fun onEpisodeClickListener(entity: AGEpisodeEntity?, position: Int)
    }

    private var episodeClickListener: EpisodeClickListener? = null

    //当前集数，从 1 起
    private var selectIndex = 1

    private val listView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        contentView = ScrollView(context).apply {
            setBackgroundColor(Color.parseColor("#CC000000"))
            addView(listView)
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
    }

    fun setEpisodeClickListener(listener: EpisodeClickListener) {
        episodeClickListener = listener
    }

    fun setSelectIndex(index: Int) {
        selectIndex = index
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        listView.removeAllViews()
        episodeList.forEachIndexed { position, entity ->
            listView.addView(TextView(listView.context).apply {
                text = entity.title
                // selectIndex counts from 1 and position counts from 0. With selectIndex 3, the
                // third title, at position 2, is the highlighted one.
                setTextColor(if (position + 1 == selectIndex) Color.parseColor("#FF6A00") else Color.WHITE)
                setPadding(40, 24, 40, 24)
                setOnClickListener {
                    // The listener gets the position counted from 0. With no listener, a tap only
                    // closes the popup.
                    episodeClickListener?.onEpisodeClickListener(entity, position)
                    dismiss()
                }
            })
        }
        super.showAtLocation(parent, gravity, x, y)
    }
}
