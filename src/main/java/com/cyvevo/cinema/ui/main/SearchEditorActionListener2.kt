package com.cyvevo.cinema.ui.main

import android.view.KeyEvent
import android.widget.TextView

internal class SearchEditorActionListener2(private val activity: SearchResultActivity) : TextView.OnEditorActionListener {
    /**
     * Runs the search on any editor action and returns true to consume the event.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        activity.search()
        activity.showSearchResult()

        return true
    }
}
