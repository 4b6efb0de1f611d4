/*
 * Handles the search box's editor action on the search result screen. It runs the search and then
 * reveals the video results list.
 */
package com.cyvevo.cinema.ui.main

import android.view.KeyEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvevo.cinema.R

internal class SearchResultEditorActionListener(private val activity: SearchResultActivity) : TextView.OnEditorActionListener {
    /**
     * Runs the search on any editor action and returns true to consume the event.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        activity.doSearch()
        // rvVideoList is looked up again on each action, and it is shown only after doSearch
        // returns.
        activity.showViews(activity.findViewById<RecyclerView>(R.id.rvVideoList))

        return true
    }
}
