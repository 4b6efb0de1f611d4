package com.cyvevo.cinema.ui.main

internal class CancelDialogCoroutine(private val activity: MainActivity) {
    fun invoke() {
        // Does nothing when sureDialog is null; same effect as DismissDialogCoroutine.
        activity.sureDialog?.dismiss()
    }
}
