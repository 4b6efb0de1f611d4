/*
 * Keeps the search result screen in step with the search box text. Each change either loads
 * results for the new query or returns the screen to its hot and history panels. Only
 * onTextChanged acts, and it reads the EditText itself instead of the s argument.
 */
package com.cyvevo.cinema.ui.main

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyvevo.cinema.R

class SearchResultTextWatcher internal constructor(private val activity: SearchResultActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // unused
    }

    /**
     * Any non-empty query other than the exact text "0" shows the clear icon and reloads results
     * from page 1. Otherwise both result lists are hidden and the hot and history panels come
     * back.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The text is read from the view twice. For example, "" or "0" take the else branch, while
        // "00" or a single space are non-empty and not "0", so they load results.
        if (activity.findViewById<EditText>(R.id.editSearch).text.toString().isNotEmpty() && activity.findViewById<EditText>(R.id.editSearch).text.toString() != "0") {
            activity.showViews(activity.findViewById<ImageView>(R.id.ivClear))
            // Every text change restarts the results at page 1.
            activity.loadSearchPage(1)
        } else {
            activity.hideViews(activity.findViewById<ImageView>(R.id.ivClear))
            activity.hideViews(activity.findViewById<RecyclerView>(R.id.rvSearchWordList))
            activity.hideViews(activity.findViewById<RecyclerView>(R.id.rvVideoList))

            activity.showViews(activity.findViewById<LinearLayout>(R.id.llHot))
            activity.showViews(activity.findViewById<LinearLayout>(R.id.llHistory))
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // unused
    }
}
