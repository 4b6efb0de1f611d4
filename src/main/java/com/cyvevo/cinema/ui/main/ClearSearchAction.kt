/*
 * Clears the search box text and then hides the soft keyboard for that field, ignoring both
 * parameters.
 */
package com.cyvevo.cinema.ui.main

import android.view.View
import android.widget.EditText
import com.cyvevo.cinema.R
import kotlinx.coroutines.CoroutineScope

internal class ClearSearchAction(
    private val activity: SearchResultActivity
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope, @Suppress("UNUSED_PARAMETER") view: View?) {
        activity.findViewById<EditText>(R.id.editSearch).setText("")
        // The field is looked up again by id and is the same view whose text was just cleared.
        val editSearch = activity.findViewById<EditText>(R.id.editSearch)
        activity.hideKeyboard(editSearch)
    }
}
