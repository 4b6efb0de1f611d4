/*
 * Click handler that empties the SearchActivity search field, then shows the keyboard on that same
 * field.
 */
package com.cyvevo.cinema.ui.main

import android.view.View
import android.widget.EditText
import com.cyvevo.cinema.R

internal class SearchClearTextLambda(val activity: SearchActivity){
    operator fun invoke(view: View?) {
        activity.findViewById<EditText>(R.id.editSearch).setText("")
        activity.showKeyboard(activity.findViewById<EditText>(R.id.editSearch))
    }
}
