/*
 * OK-button handler for the settings screen's newDialog, as wired in showOptions.
 */
package com.cyvevo.cinema.ui.mine

class NewDialogDismissAction(private val activity: SettingsActivity){

    operator fun invoke(){

        // Does nothing when newDialog is null, so it may run repeatedly.
        activity.newDialog?.dismiss()

    }

}
