/*
 * Shows search results as a list of video names, highlighting the current keywords in red through
 * TextHighlighter, and forwards row clicks to an optional listener. setKeywords only stores the
 * text, so rows already bound keep their old highlight until they are rebound.
 */
package com.cyvevo.cinema.ui.main.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.R
import com.cyvevo.cinema.model.VideoBean
import com.cyvevo.cinema.utils.TextHighlighter
import org.jetbrains.anko.sdk27.coroutines.onClick

class SearchWordListAdapter(data: List<VideoBean>) :
    BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_search_word_list, data as MutableList<VideoBean>) {

    internal var itemClickListener: SearchWordListAdapter.OnItemClickListener? = null
    private var keywords: String = ""

    override fun convert(holder: BaseViewHolder, data: VideoBean) {
        with(holder) {
            getView<TextView>(R.id.tvSearchWordName).text =
                TextHighlighter.highlight(Color.RED, data.vod_name, keywords)

            // A new click handler is set on each bind, and adapterPosition is read when the click
            // happens, so it reflects the row's current position.
            itemView.onClick {
                itemClickListener?.onItemClick(data, holder.adapterPosition)
            }
        }
    }

    fun setKeywords(keywords: String) {
        this.keywords = keywords
    }

    fun setOnItemClickListener(mOnItemClickListener: SearchWordListAdapter.OnItemClickListener) {
        itemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: VideoBean, position: Int)
    }
}
