/*
 * Sends the user from the main screen to the address in mVersionOption. The dialog closes, then a
 * VIEW intent opens the URL in a matching app or through a chooser.
 */
package com.cyvevo.cinema.ui.main

import android.content.Intent
import android.net.Uri

internal class OpenUpdateUrlAction(private val activity: MainActivity) {
    fun invoke() {
        activity.sureDialog?.dismiss()
        val intent = Intent()
        // This string is the value of Intent.ACTION_VIEW.
        intent.action = "android.intent.action.VIEW"
        // Throws when mVersionOption is null, after the dialog is dismissed.
        intent.data = Uri.parse(activity.mVersionOption!!.url)
        // With no matching handler, a chooser is shown instead.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            activity.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        }
    }
}
