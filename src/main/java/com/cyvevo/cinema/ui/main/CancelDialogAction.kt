/*
 * Action that closes MainActivity's sureDialog if one exists.
 */
package com.cyvevo.cinema.ui.main

internal class CancelDialogAction(private val activity: MainActivity) {
    fun invoke() {
        // Does nothing when sureDialog is null; same effect as DismissDialogAction.
        activity.sureDialog?.dismiss()
    }
}
