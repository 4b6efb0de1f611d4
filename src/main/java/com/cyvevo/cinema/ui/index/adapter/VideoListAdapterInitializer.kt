/*
 * Builds a VideoListAdapter over the category's vlist on invoke; a null vlist throws
 * NullPointerException.
 */
package com.cyvevo.cinema.ui.index.adapter

import com.cyvevo.cinema.model.CategoryBean

internal class VideoListAdapterInitializer(
  private val data: CategoryBean
) : Function0<VideoListAdapter> {
  public override operator fun invoke(): VideoListAdapter = VideoListAdapter(data.vlist!!)
}
