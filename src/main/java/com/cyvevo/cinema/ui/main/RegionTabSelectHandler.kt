package com.cyvevo.cinema.ui.main

internal class RegionTabSelectHandler(
    private val activity: VideoListActivity,
    private val titles: ArrayList<String>
) : (Int, List<Int>, Boolean, Boolean) -> Unit {

    override fun invoke(index: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) {
        // Only the first selected index counts; an empty list throws.
        val toIndex = selectIndexList.first()
        activity.ctlLang = titles[toIndex]
        // Selecting the title equal to mLang leaves the filter empty.
        if (activity.ctlLang == activity.mLang) {
            activity.ctlLang = ""
        }
        activity.clearVideoList()
        // While expanded, the list is cleared but not refetched; the flag resets.
        if (!activity.isLangExpanded) {
            activity.page = 1
            activity.onRefresh()
        } else {
            activity.isLangExpanded = false
        }
    }
}
