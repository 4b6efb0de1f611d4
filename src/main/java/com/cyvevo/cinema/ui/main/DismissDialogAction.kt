/*
 * Closes the dialog the main screen holds in sureDialog, if any.
 */
package com.cyvevo.cinema.ui.main

internal class DismissDialogAction(private val activity: MainActivity) {
    fun invoke() {
        // Does nothing when sureDialog is null; same effect as CancelDialogAction.
        activity.sureDialog?.dismiss()
    }
}
