package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.main.adapter.VideoSourceAdapter

/**
 * Builds the activity's VideoSourceAdapter from its source list when invoked.
 */
internal class VideoSourceAdapterInitializer(private val activity: VideoDetailActivity)
    : Function0<VideoSourceAdapter> {
    override fun invoke(): VideoSourceAdapter {
        return VideoSourceAdapter(1, activity.mVideoSourseList)
    }
}
