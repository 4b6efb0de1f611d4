/*
 * Closes the dialog held in the detail screen's infoDialog field.
 */
package com.cyvevo.cinema.ui.main

internal fun dismissInfoDialog(activity: VideoDetailActivity): Unit {
  // Nothing is dismissed when infoDialog is null.
  val dlg = activity.infoDialog
  if(dlg != null) {
    dlg.dismiss()
  }
}
