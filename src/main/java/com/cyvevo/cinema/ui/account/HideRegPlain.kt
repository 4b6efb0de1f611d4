/*
 * Click handler that returns RegActivity's password field to masked entry and swaps the eye icons
 * so only one shows; showRegPlain undoes it.
 */
package com.cyvevo.cinema.ui.account

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.cyvevo.cinema.R

/**
 * Shows the visible icon; the password variation flag makes the field mask its characters.
 */
fun RegActivity.hideRegPlain(view: View?) {
    findViewById<ImageView>(R.id.reg_password_hidden).visibility = View.GONE
    findViewById<ImageView>(R.id.reg_password_visible).visibility = View.VISIBLE
    findViewById<EditText>(R.id.reg_password).inputType =
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
}
