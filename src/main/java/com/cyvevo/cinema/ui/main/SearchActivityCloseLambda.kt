/*
 * Click handler that closes the search screen by finishing SearchActivity.
 */
package com.cyvevo.cinema.ui.main

import android.view.View

internal class SearchActivityCloseLambda(val activity: SearchActivity){
    operator fun invoke(view: View?) {
        activity.finish()
    }
}
