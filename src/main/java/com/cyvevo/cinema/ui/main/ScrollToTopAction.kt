/*
 * Brings the video list screen back to its first item by scrolling the rvIndexVideoList
 * RecyclerView.
 */
package com.cyvevo.cinema.ui.main

import androidx.recyclerview.widget.RecyclerView
import com.cyvevo.cinema.R

internal class ScrollToTopAction(private val activity: VideoListActivity) {
    fun invoke() {
        // Jumps without animation; the view is looked up on each call.
        activity.findViewById<RecyclerView>(R.id.rvIndexVideoList).scrollToPosition(0)
    }
}
