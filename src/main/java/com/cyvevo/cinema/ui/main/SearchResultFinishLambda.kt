/*
 * Another click handler that finishes SearchResultActivity when invoked.
 */
package com.cyvevo.cinema.ui.main

import android.view.View

internal class SearchResultFinishLambda(val activity: SearchResultActivity){
    operator fun invoke(view: View?) {
        activity.finish()
    }
}
