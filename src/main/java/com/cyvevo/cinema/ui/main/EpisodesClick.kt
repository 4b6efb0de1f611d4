/*
 * Extension used as a view click target on the video detail screen.
 */
package com.cyvevo.cinema.ui.main

import android.view.View

/**
 * Delegates to showItemDialog whatever view is passed, including a null one.
 */
fun VideoDetailActivity.episodesClick(view : View?){
    showItemDialog()
}
