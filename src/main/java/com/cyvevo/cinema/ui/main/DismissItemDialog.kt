/*
 * Closes the dialog held in the detail screen's itemDialog field.
 */
package com.cyvevo.cinema.ui.main

internal fun dismissItemDialog(activity: VideoDetailActivity): Unit {
  // Does nothing when itemDialog is null.
  val it = activity.itemDialog
  if(it != null) {
    it.dismiss()
  }
}
