/*
 * Sure-button handler for the settings update dialog. It closes and forgets sureDialog, then opens
 * versionOption's URL, falling back to a chooser.
 */
package com.cyvevo.cinema.ui.mine

import android.content.Intent
import android.net.Uri

class SureDialogUpdateAction(private val activity: SettingsActivity){

    operator fun invoke(){

        activity.sureDialog?.dismiss()
        // The dismiss comes first because dismissUpdate only clears the field.
        activity.dismissUpdate()

        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        // versionOption must be set before this runs; !! throws otherwise.
        intent.data = Uri.parse(activity.versionOption!!.url)
        // With no app registered for this URL, a chooser is shown instead.
        if(intent.resolveActivity(activity.packageManager) != null){
            activity.startActivity(intent)
        }else{
            activity.startActivity(Intent.createChooser(intent,"请选择浏览器"))
        }

    }

}
