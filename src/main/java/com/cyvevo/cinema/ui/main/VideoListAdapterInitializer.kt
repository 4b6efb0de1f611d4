/*
 * Builds a VideoListAdapter over the activity's mVideoList each time it is invoked.
 */
package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.index.adapter.VideoListAdapter

class VideoListAdapterInitializer(private val activity: VideoDetailActivity): ()-> VideoListAdapter
{
    override fun invoke(): VideoListAdapter {
        return VideoListAdapter(activity.mVideoList)
    }
}
