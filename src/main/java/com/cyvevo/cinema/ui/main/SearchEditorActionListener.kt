/*
 * Runs a search on any editor action, whatever its id or key event, and reports it handled.
 */
package com.cyvevo.cinema.ui.main

import android.view.KeyEvent
import android.widget.TextView

internal class SearchEditorActionListener(val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        activity.doSearch()
        return true
    }
}
