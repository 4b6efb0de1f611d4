package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.index.adapter.VideoListMoreAdapter

internal class VideoListMoreAdapterFactory(val activity: VideoListActivity):()->VideoListMoreAdapter{
    override fun invoke(): VideoListMoreAdapter {
        // Each invoke builds a new adapter over mVideoList.
        return VideoListMoreAdapter(activity.mVideoList)
    }
}
