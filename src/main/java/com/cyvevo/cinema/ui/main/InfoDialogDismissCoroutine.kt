package com.cyvevo.cinema.ui.main

internal fun infoDialogDismissCoroutine(activity: VideoDetailActivity): Unit {
  // Nothing is dismissed when infoDialog is null.
  val dlg = activity.infoDialog
  if(dlg != null) {
    dlg.dismiss()
  }
}
