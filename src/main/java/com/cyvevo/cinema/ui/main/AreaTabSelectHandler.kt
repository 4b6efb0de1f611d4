/*
 * Applies an area-tab selection in VideoListActivity. The chosen title becomes mArea, and the
 * default title clears it. The list is emptied, and after the initial selection the page resets to
 * 1 and onRefresh reloads.
 */
package com.cyvevo.cinema.ui.main

internal class AreaTabSelectHandler(
    private val activity: VideoListActivity,
    private val titles: ArrayList<String>
) : (Int, List<Int>, Boolean, Boolean) -> Unit {

    override fun invoke(index: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) {
        // Only the first selected index counts; an empty list throws.
        val toIndex = selectIndexList.first()
        // titles must hold an entry for every tab index; for example, index 2 with two titles
        // throws.
        activity.mArea = titles[toIndex]
        // Selecting the title equal to mDefaultArea leaves the filter empty.
        if (activity.mArea == activity.mDefaultArea) {
            activity.mArea = ""
        }
        activity.mVideoList.clear()
        // On the first (initial) selection the list is cleared but not refetched; the flag resets.
        if (!activity.mInitArea) {
            activity.page = 1
            activity.onRefresh()
        } else {
            activity.mInitArea = false
        }
    }
}
