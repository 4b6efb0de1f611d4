/*
 * Handles a tap on a video source row: it stores the row's selection index in the adapter, redraws
 * the whole list, then hands the source and that same index to the listener, if one is set.
 */
package com.cyvevo.cinema.ui.main.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.model.VideoSourseBean
import kotlinx.coroutines.CoroutineScope

// Marks the clicked source as selected, redraws the list and notifies the listener.
class VideoSourceClickCoroutine(private val adapter: VideoSourceAdapter, private val holder: BaseViewHolder, private val data: VideoSourseBean) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // The index is the holder's adapter position plus one, so the first row (position 0) gives
        // 1.
        adapter.setSelectIndex(holder.adapterPosition + 1)
        adapter.notifyDataSetChanged()
        adapter.onItemClickListener?.onItemClick(data, holder.adapterPosition + 1)
    }
}
