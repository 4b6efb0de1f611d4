/*
 * ResetPasswordActivity click handler that unmasks the password field and swaps its eye icons,
 * reversed by hideResetPasswordPlain. Only the field's inputType and the two icons' visibility
 * change.
 */
package com.cyvevo.cinema.ui.account

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.cyvevo.cinema.R

/**
 * The same toggle as registration: the hidden icon is shown and input becomes plain text without
 * password masking.
 */
fun ResetPasswordActivity.showResetPasswordPlain(view: View?) {
    findViewById<ImageView>(R.id.reset_password_password_hidden).visibility = View.VISIBLE
    findViewById<ImageView>(R.id.reset_password_password_visible).visibility = View.GONE
    findViewById<EditText>(R.id.reset_password_password).inputType = InputType.TYPE_CLASS_TEXT
}
