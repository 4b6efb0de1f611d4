package com.cyvevo.cinema.ui.main.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope

// Passes the clicked hot entry and its position to the adapter's listener.
class HotItemClickCoroutine(private val adapter: HotListAdapter, private val data: String, private val holder: BaseViewHolder) : suspend (CoroutineScope, View?) -> Unit {
    /**
     * With no listener set the click does nothing; position is read when the click runs and may be
     * NO_POSITION (-1).
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        adapter.itemClickListener?.onHotItemClick(data, holder.adapterPosition)
    }
}
