/*
 * Empties the activity's search history, refreshes its adapter and hides the history panel, then
 * saves the emptied list as JSON in preferences so the cleared state persists.
 */
package com.cyvevo.cinema.ui.main

import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.cyvevo.cinema.R
import com.cyvevo.cinema.constants2.JsonCachePrefs
import kotlinx.coroutines.CoroutineScope

internal class ClearHistoryAction(
    private val activity: SearchResultActivity
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope, @Suppress("UNUSED_PARAMETER") view: View?) {
        activity.mHistoryList.clear()
        activity.mHistoryAdapter.notifyDataSetChanged()
        activity.hideViews(activity.findViewById<LinearLayout>(R.id.llHistory))

        // Gson turns the now-empty list into an empty JSON array, so the key is overwritten rather
        // than removed.
        val historyListJson = Gson().toJson(activity.mHistoryList)
        JsonCachePrefs.jsonSearchHistoryList = historyListJson
    }
}
