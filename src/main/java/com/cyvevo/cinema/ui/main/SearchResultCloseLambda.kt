/*
 * Click handler that closes the result screen by finishing SearchResultActivity.
 */
package com.cyvevo.cinema.ui.main

import android.view.View

internal class SearchResultCloseLambda(val activity: SearchResultActivity){
    operator fun invoke(view: View?) {
        activity.finish()
    }
}
