/*
 * Closes the source dialog, if present, ignoring the passed view.
 */
package com.cyvevo.cinema.ui.main

import android.view.View

fun VideoDetailActivity.sourceCloseClick(view : View?){
    sourseDialog?.dismiss()
}
