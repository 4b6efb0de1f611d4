/*
 * View click entry point on the video detail screen, for its info dialog.
 */
package com.cyvevo.cinema.ui.main

import android.view.View

/**
 * Delegates to showInfoDialog whatever view is passed, including a null one.
 */
fun VideoDetailActivity.infoClick(view : View?){
    showInfoDialog()
}
