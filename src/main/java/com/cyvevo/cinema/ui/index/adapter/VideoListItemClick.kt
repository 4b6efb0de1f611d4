/*
 * Hands a VideoListAdapter click on a VideoBean to the adapter's listener through onItemClick.
 */
package com.cyvevo.cinema.ui.index.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.model.VideoBean

internal fun videoListItemClick(
  adapter: VideoListAdapter,
  videoBean: VideoBean,
  holder: BaseViewHolder,
): Unit {
  // Without a listener the click is dropped; the position comes from the holder at click time.
  val listener: VideoListAdapter.OnItemClickListener? = adapter.mOnItemClickListener
  // The local copy keeps the checked reference and the called one the same.
  if (listener != null) {
    listener.onItemClick(videoBean, holder.adapterPosition)
  }
}
