package com.cyvevo.cinema.ui.main

internal class TabSelectHandler(
    private val activity: VideoListActivity,
    private val titles: ArrayList<String>
) : (Int, List<Int>, Boolean, Boolean) -> Unit {

    override fun invoke(index: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) {
        // Only the first selected index counts; an empty list throws.
        val toIndex = selectIndexList.first()
        activity.ctlClazz = titles[toIndex]
        // Selecting the title equal to mClazz leaves the filter empty.
        if (activity.ctlClazz == activity.mClazz) {
            activity.ctlClazz = ""
        }
        activity.clearVideoList()
        // While expanded, the list is cleared but not refetched; the flag resets.
        if (!activity.isClazzExpanded) {
            activity.page = 1
            activity.onRefresh()
        } else {
            activity.isClazzExpanded = false
        }
    }
}
