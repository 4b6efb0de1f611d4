package com.cyvevo.cinema.ui.main

internal fun infoDialogDismissCoroutine(activity: VideoDetailActivity): Unit {
  // Nothing is dismissed when hideCurrentView returns null.
  val dlg = activity.hideCurrentView()
  if(dlg != null) {
    dlg.dismiss()
  }
}
