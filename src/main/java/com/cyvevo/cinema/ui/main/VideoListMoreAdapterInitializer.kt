/*
 * Each invoke builds a new VideoListMoreAdapter over the SearchResultActivity's mVideoList, read
 * at the moment of the call.
 */
package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.index.adapter.VideoListMoreAdapter

internal class VideoListMoreAdapterInitializer(
  private val activity: SearchResultActivity
) : Function0<VideoListMoreAdapter> {
  public override operator fun invoke(): VideoListMoreAdapter =
      VideoListMoreAdapter(activity.mVideoList)
}
