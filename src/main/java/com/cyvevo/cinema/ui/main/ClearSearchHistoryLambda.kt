/*
 * Clears the in-memory search history, refreshes its adapter, hides the history section, then
 * persists the emptied list through JsonCachePrefs.
 */
package com.cyvevo.cinema.ui.main

import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.cyvevo.cinema.R
import com.cyvevo.cinema.constants2.JsonCachePrefs

internal class ClearSearchHistoryLambda(val activity: SearchActivity){
    operator fun invoke(view: View?) {
        activity.mHistoryList.clear()
        activity.mHistoryAdapter.notifyDataSetChanged()
        activity.hideViews(activity.findViewById<LinearLayout>(R.id.llHistory))
        // Serializes the emptied list, so the stored value is an empty JSON array.
        JsonCachePrefs.jsonSearchHistoryList = Gson().toJson(activity.mHistoryList)
    }
}
