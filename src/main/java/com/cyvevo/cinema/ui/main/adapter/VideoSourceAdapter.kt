/*
 * Lists video sources by name, one row per VideoSourseBean, and forwards row clicks to an optional
 * listener along with the row's position. setSelectIndex replaces the stored index and rebinds
 * every row.
 */
package com.cyvevo.cinema.ui.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.R
import com.cyvevo.cinema.model.VideoSourseBean
import org.jetbrains.anko.sdk27.coroutines.onClick

class VideoSourceAdapter(curIndex: Int, data: List<VideoSourseBean>) :
    BaseQuickAdapter<VideoSourseBean, BaseViewHolder>(R.layout.item_video_sourse, data as MutableList<VideoSourseBean>) {
    private var selectIndex: Int = 1
    internal var onItemClickListener: VideoSourceAdapter.OnItemClickListener? = null

    init {
        selectIndex = curIndex
    }

    override fun convert(holder: BaseViewHolder, data: VideoSourseBean) {
        with(holder) {
            // The click handler is attached to the whole row's itemView rather than only the
            // TextView, and it is replaced each time the row is bound.
            getView<TextView>(R.id.tvSourceName).run {
                text = data.name
                itemView.onClick {
                    // Does nothing until setOnItemClickListener has been called. The position is
                    // read at click time.
                    onItemClickListener?.onItemClick(data, holder.adapterPosition)
                }
            }
        }
    }

    fun setSelectIndex(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnItemClickListener(mOnItemClickListener: VideoSourceAdapter.OnItemClickListener) {
        onItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: VideoSourseBean, position: Int)
    }
}
