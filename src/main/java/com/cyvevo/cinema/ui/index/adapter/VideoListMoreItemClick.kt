/*
 * Passes a VideoListMoreAdapter click on a VideoBean, with the holder's adapter position, to the
 * adapter's listener.
 */
package com.cyvevo.cinema.ui.index.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.model.VideoBean

internal fun videoListMoreItemClick(
  adapter: VideoListMoreAdapter,
  videoBean: VideoBean,
  holder: BaseViewHolder,
): Unit {
  // Read once into a local so the null check and the call use the same listener.
  val listener: VideoListMoreAdapter.OnItemClickListener? = adapter.mOnItemClickListener
  if (listener != null) {
    // This adapter reports clicks through onVideoItemClick, not onItemClick; nothing happens without a
    // listener.
    listener.onVideoItemClick(videoBean, holder.adapterPosition)
  }
}
