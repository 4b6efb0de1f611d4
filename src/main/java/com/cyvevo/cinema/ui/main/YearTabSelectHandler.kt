package com.cyvevo.cinema.ui.main

internal class YearTabSelectHandler(
    private val activity: VideoListActivity,
    private val titles: ArrayList<String>
) : (Int, List<Int>, Boolean, Boolean) -> Unit {

    override fun invoke(index: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) {
        // Only the first selected index counts; an empty list throws.
        val toIndex = selectIndexList.first()
        activity.ctlYear = titles[toIndex]
        // Selecting the title equal to mYear leaves the filter empty.
        if (activity.ctlYear == activity.mYear) {
            activity.ctlYear = ""
        }
        activity.clearVideoList()
        // While expanded, the list is cleared but not refetched; the flag resets.
        if (!activity.isYearExpanded) {
            activity.page = 1
            activity.onRefresh()
        } else {
            activity.isYearExpanded = false
        }
    }
}
