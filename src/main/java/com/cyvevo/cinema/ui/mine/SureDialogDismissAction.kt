/*
 * Close-icon handler for the update dialog held in the settings screen's sureDialog.
 */
package com.cyvevo.cinema.ui.mine

class SureDialogDismissAction(private val activity: SettingsActivity){

    operator fun invoke(){

        // Does nothing when sureDialog is null, so it may run repeatedly.
        activity.sureDialog?.dismiss()

    }

}
