/*
 * Shows one square cell per string, labelled with its 1-based position rather than the string
 * itself. The cell whose number equals selectIndex is marked selected, and clicks go to an
 * optional listener with the string and its 0-based position.
 */
package com.cyvevo.cinema.ui.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.utils.DensityUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

class VideoItemAdapter(curIndex: Int, data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_item, data as MutableList<String>) {
    private var selectIndex: Int = 1
    internal var onItemClickListener: VideoItemAdapter.OnItemClickListener? = null

    init {
        selectIndex = curIndex
    }

    override fun convert(holder: BaseViewHolder, data: String) {
        with(holder) {
            getView<TextView>(R.id.tvVideo).run {
                layoutParams = layoutParams.apply {
                    // Six cells share the screen width minus 60dp. For example, on a 1080px screen
                    // where dp2px returns 180, each cell is (1080 - 180) / 6 = 150px wide, and its
                    // height is set to the same value.
                    width = (App.screenWidth - DensityUtils.dp2px(this@VideoItemAdapter.context, 60F)) / 6
                    height = width
                }

                isSelected = selectIndex == holder.adapterPosition + 1
                text = (holder.adapterPosition + 1).toString()
                isSelected = selectIndex == holder.adapterPosition + 1
            }

            itemView.onClick { onItemClickListener?.onItemClick(data, holder.adapterPosition) }
        }
    }

    fun setSelectIndex(index: Int) {
        // The index is 1-based. Every row is rebound so that both the old and the new selection
        // repaint.
        selectIndex = index
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(mOnItemClickListener: VideoItemAdapter.OnItemClickListener) {
        onItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: String, position: Int)
    }
}
