/*
 * Opens the search result screen when a click on the home fragment runs it; the scope and view
 * arguments are not used.
 */
package com.cyvevo.cinema.ui.main.fragment

import android.view.View
import com.cyvevo.cinema.ui.main.SearchResultActivity
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.startActivity

// Opens the search screen.
class HomeSearchClickCoroutine(private val fragment: HomeFragment) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // getContext()!! throws if the fragment is not attached.
        fragment.getContext()!!.startActivity<SearchResultActivity>()
    }
}
