/*
 * Click handler that reveals RegActivity's password as plain text and swaps the eye icons;
 * hideRegPlain restores the masked state.
 */
package com.cyvevo.cinema.ui.account

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.cyvevo.cinema.R

/**
 * Shows the hidden icon and sets plain text input without the password variation.
 */
fun RegActivity.showRegPlain(view: View?) {
    findViewById<ImageView>(R.id.reg_password_hidden).visibility = View.VISIBLE
    findViewById<ImageView>(R.id.reg_password_visible).visibility = View.GONE
    findViewById<EditText>(R.id.reg_password).inputType = InputType.TYPE_CLASS_TEXT
}
