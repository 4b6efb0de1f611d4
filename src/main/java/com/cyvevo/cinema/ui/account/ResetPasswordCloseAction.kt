/*
 * Closes the reset-password screen by finishing its activity; the clicked view is ignored.
 */
package com.cyvevo.cinema.ui.account

import android.view.View

class ResetPasswordCloseAction(private val activity: ResetPasswordActivity) {

    operator fun invoke(view: View?) {
        activity.finish()
    }
}
