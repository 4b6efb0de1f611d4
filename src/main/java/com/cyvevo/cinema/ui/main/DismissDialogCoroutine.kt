package com.cyvevo.cinema.ui.main

internal class DismissDialogCoroutine(private val activity: MainActivity) {
    fun invoke() {
        // Does nothing when sureDialog is null; same effect as CancelDialogCoroutine.
        activity.sureDialog?.dismiss()
    }
}
