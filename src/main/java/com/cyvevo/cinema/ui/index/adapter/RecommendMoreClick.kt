/*
 * Forwards a RecommendAdapter click to the adapter's listener with the CategoryBean and the
 * holder's current position.
 */
package com.cyvevo.cinema.ui.index.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.model.CategoryBean

internal fun recommendMoreClick(
  adapter: RecommendAdapter,
  category: CategoryBean,
  holder: BaseViewHolder,
): Unit {
  // Clicks are ignored when no listener is set; the position is read at click time.
  val listener: RecommendAdapter.OnItemClickListener? = adapter.mOnItemClickListener
  // Reading into a local lets one null check cover the call.
  if (listener != null) {
    listener.onItemClick(category, holder.adapterPosition)
  }
}
