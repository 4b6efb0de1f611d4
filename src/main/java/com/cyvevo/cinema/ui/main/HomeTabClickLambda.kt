/*
 * Click target for MainActivity's first tab. It holds no state of its own, and everything it
 * changes lives on the activity.
 */
package com.cyvevo.cinema.ui.main

import android.view.View

/**
 * Click handler for the first tab: shows the title bar and selects index 0.
 */
internal class HomeTabClickLambda(val activity: MainActivity){
    operator fun invoke(view: View?) {
        with(activity) {
            setTitleBarVisible(true)
            // The index is set before changeTabOf runs, so the tab switch sees index 0.
            index = 0
            changeTabOf()
        }
    }
}
