package com.cyvevo.cinema.ui.main.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.model.VideoBean
import kotlinx.coroutines.CoroutineScope

// Passes the clicked search result and its position to the adapter's listener.
class SearchWordClickCoroutine(private val adapter: SearchWordListAdapter, private val data: VideoBean, private val holder: BaseViewHolder) : suspend (CoroutineScope, View?) -> Unit {
    /**
     * With no listener set the click does nothing; the position comes from the holder when the
     * click runs and may be NO_POSITION (-1).
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        adapter.itemClickListener?.onItemClick(data, holder.adapterPosition)
    }
}
