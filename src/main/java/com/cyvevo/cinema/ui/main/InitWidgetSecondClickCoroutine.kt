package com.cyvevo.cinema.ui.main

import android.view.View

/**
 * Delegates to onWidgetSecondClick whatever view is passed, including a null one.
 */
fun VideoDetailActivity.InitWidgetSecondClickCoroutine(view : View?){
    onWidgetSecondClick()
}
