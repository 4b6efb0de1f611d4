/*
 * ResetPasswordActivity click handler that puts the password field back into masked mode and flips
 * the two eye icons, the inverse of showResetPasswordPlain.
 */
package com.cyvevo.cinema.ui.account

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.cyvevo.cinema.R

/**
 * Restores the password variation so the field masks input again, and shows the visible icon.
 */
fun ResetPasswordActivity.hideResetPasswordPlain(view: View?) {
    findViewById<ImageView>(R.id.reset_password_password_hidden).visibility = View.GONE
    findViewById<ImageView>(R.id.reset_password_password_visible).visibility = View.VISIBLE
    // The whole inputType is replaced, so any other flags set on the field are lost.
    findViewById<EditText>(R.id.reset_password_password).inputType =
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
}
