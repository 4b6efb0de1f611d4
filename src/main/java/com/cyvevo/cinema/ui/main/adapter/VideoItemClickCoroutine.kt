package com.cyvevo.cinema.ui.main.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope

// Marks the clicked item as selected, redraws the list and notifies the listener.
class VideoItemClickCoroutine(private val adapter: VideoItemAdapter, private val holder: BaseViewHolder, private val data: String) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // The selection index is one-based: the first row, at position 0, is stored as 1.
        adapter.setSelectIndex(holder.adapterPosition + 1)
        adapter.notifyDataSetChanged()
        // The listener gets the stored one-based index, not the raw adapter position.
        adapter.onItemClickListener?.onItemClick(data, holder.adapterPosition + 1)
    }
}
