/*
 * Binds each search history string to an item_search_history row. Each row's tap handler is a
 * HistoryItemClickCoroutine built from this adapter, the row text and its holder.
 */
package com.cyvevo.cinema.ui.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.R
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Search history chips. Clicks go to the listener from setOnItemClickListener.
 */
class HistoryListAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history, data) {

    /**
     * Null until setOnItemClickListener runs. There is a single listener, and a later call
     * replaces it.
     */
    internal var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(data: String, position: Int)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        itemClickListener = mOnItemClickListener
    }

    override fun convert(holder: BaseViewHolder, data: String) {
        holder.getView<TextView>(R.id.tvHistoryName).text = data
        // A new handler is attached every time a row is bound, so a recycled row always carries
        // the handler for its current text.
        holder.itemView.onClick(handler = HistoryItemClickCoroutine(this, data, holder))
    }
}
