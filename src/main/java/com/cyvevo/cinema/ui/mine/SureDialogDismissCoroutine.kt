package com.cyvevo.cinema.ui.mine

class SureDialogDismissCoroutine(private val activity: SettingsActivity){

    operator fun invoke(){

        // Does nothing when sureDialog is null, so it may run repeatedly.
        activity.sureDialog?.dismiss()

    }

}
