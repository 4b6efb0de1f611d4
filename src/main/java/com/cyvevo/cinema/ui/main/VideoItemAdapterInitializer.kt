package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.main.adapter.VideoItemAdapter

/**
 * Reads the activity's episode index and list when invoked, not when this is constructed.
 */
class VideoItemAdapterInitializer(private val activity: VideoDetailActivity):()->VideoItemAdapter {
    override fun invoke(): VideoItemAdapter {
        return VideoItemAdapter(activity.mCurIndex, activity.mVideoItemList)
    }
}
