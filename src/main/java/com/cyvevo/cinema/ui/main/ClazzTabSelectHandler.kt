/*
 * Reacts to a category tab selection on the video list screen. The chosen title becomes the
 * activity's mClazz filter, and every selection after the first reloads the list from page 1.
 */
package com.cyvevo.cinema.ui.main

internal class ClazzTabSelectHandler(
    private val activity: VideoListActivity,
    private val titles: ArrayList<String>
) : (Int, List<Int>, Boolean, Boolean) -> Unit {

    override fun invoke(index: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) {
        // Only the first selected index counts; an empty list throws.
        val toIndex = selectIndexList.first()
        // toIndex is a tab position, so titles must hold one entry per tab in the same order, or
        // indexing throws.
        activity.mClazz = titles[toIndex]
        // Selecting the title equal to mDefaultClazz leaves the filter empty.
        if (activity.mClazz == activity.mDefaultClazz) {
            activity.mClazz = ""
        }
        activity.mVideoList.clear()
        // On the first (initial) selection the list is cleared but not refetched; the flag resets.
        if (!activity.mInitClazz) {
            // page is reset first so the reload starts from the first page rather than from a
            // later one.
            activity.page = 1
            activity.onRefresh()
        } else {
            activity.mInitClazz = false
        }
    }
}
