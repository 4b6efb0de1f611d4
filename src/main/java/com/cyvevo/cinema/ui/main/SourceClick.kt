package com.cyvevo.cinema.ui.main

import android.view.View

/**
 * Delegates to showSourseDialog whatever view is passed, including a null one.
 */
fun VideoDetailActivity.sourceClick(view : View?){
    showSourseDialog()
}
