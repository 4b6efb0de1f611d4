/*
 * Login-screen click handler that opens ResetPasswordActivity with Anko's startActivity helper.
 */
package com.cyvevo.cinema.ui.account

import android.view.View
import org.jetbrains.anko.startActivity

/**
 * Opens the reset screen without a request code, so no result comes back here.
 */
fun LoginActivity.openResetPassword(view: View?) {
    startActivity<ResetPasswordActivity>()
}
