package com.cyvevo.cinema.ui.main.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope

// Passes the clicked history entry and its position to the adapter's listener.
class HistoryItemClickCoroutine(private val adapter: HistoryListAdapter, private val data: String, private val holder: BaseViewHolder) : suspend (CoroutineScope, View?) -> Unit {
    /**
     * Position is read when the click runs, not when bound; it can be NO_POSITION (-1) while the
     * row is being removed.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        adapter.itemClickListener?.onItemClick(data, holder.adapterPosition)
    }
}
