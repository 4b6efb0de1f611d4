/*
 * Click handler for SearchResultActivity that clears the search field and shows the keyboard on it
 * so typing can resume.
 */
package com.cyvevo.cinema.ui.main

import android.view.View
import android.widget.EditText
import com.cyvevo.cinema.R

internal class SearchResultClearTextLambda (val activity: SearchResultActivity){
    operator fun invoke(view: View?) {
        activity.findViewById<EditText>(R.id.editSearch).setText("")
        activity.showKeyboard(activity.findViewById<EditText>(R.id.editSearch))
    }
}
