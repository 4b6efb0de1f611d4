package com.cyvevo.cinema.ui.mine

class NewDialogCancelCoroutine(private val activity: SettingsActivity){

    operator fun invoke(){

        // Does nothing when newDialog is null, so it may run repeatedly.
        activity.newDialog?.dismiss()

    }

}
