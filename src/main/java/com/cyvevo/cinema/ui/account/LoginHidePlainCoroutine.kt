/*
 * Click handler that masks the login password again: it shows the visible icon, hides the hidden
 * one and restores password input. Its type fits the suspend handler that Anko's coroutine onClick
 * accepts.
 */
package com.cyvevo.cinema.ui.account

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.cyvevo.cinema.R
import kotlinx.coroutines.CoroutineScope

internal class LoginHidePlainCoroutine(
    private val activity: LoginActivity
): suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        activity.findViewById<ImageView>(R.id.login_password_visible).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.login_password_hidden).visibility = View.GONE
        activity.findViewById<EditText>(R.id.login_password).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}
