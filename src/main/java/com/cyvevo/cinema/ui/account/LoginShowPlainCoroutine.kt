/*
 * Click handler that shows the hidden icon, hides the visible one and sets the login password
 * field to plain text input. Dropping the password variation makes the characters readable.
 */
package com.cyvevo.cinema.ui.account

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.cyvevo.cinema.R
import kotlinx.coroutines.CoroutineScope

internal class LoginShowPlainCoroutine(
    private val activity: LoginActivity
): suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        activity.findViewById<ImageView>(R.id.login_password_hidden).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.login_password_visible).visibility = View.GONE
        activity.findViewById<EditText>(R.id.login_password).inputType = InputType.TYPE_CLASS_TEXT
    }
}
