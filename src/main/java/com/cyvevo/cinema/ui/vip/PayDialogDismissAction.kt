/*
 * Handler that closes the VIP pay dialog it was built with.
 */
package com.cyvevo.cinema.ui.vip

import android.app.Dialog

/**
 * Bound to a single dialog, so each instance closes only that dialog.
 */
class PayDialogDismissAction(private val shareDialog: Dialog) {
    operator fun invoke() = 
        shareDialog.dismiss()
}
