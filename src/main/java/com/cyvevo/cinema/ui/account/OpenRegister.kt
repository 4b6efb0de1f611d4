/*
 * Starts RegActivity from the login screen so that its outcome returns to
 * LoginActivity.onActivityResult.
 */
package com.cyvevo.cinema.ui.account

import android.content.Intent
import android.view.View

/**
 * Launches registration and expects a result tagged with request code 99.
 */
fun LoginActivity.openRegister(view: View?) {
    startActivityForResult(Intent(this, RegActivity::class.java), 99)
}
