/*
 * Closes the search result screen by finishing the activity, ignoring the scope and view
 * arguments.
 */
package com.cyvevo.cinema.ui.main

import android.view.View
import kotlinx.coroutines.CoroutineScope

internal class SearchResultFinishAction(
    private val activity: SearchResultActivity
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope, @Suppress("UNUSED_PARAMETER") view: View?) {
        activity.finish()
    }
}
