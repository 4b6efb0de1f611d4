package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.main.adapter.VideoItemAdapter

/**
 * Reads both activity lists when invoked, not when this is constructed.
 */
class VideoItemAdapterInitializer(private val activity: VideoDetailActivity):()->VideoItemAdapter {
    override fun invoke(): VideoItemAdapter {
        return VideoItemAdapter(activity.mVideoItemList, activity.episodeList)
    }
}
