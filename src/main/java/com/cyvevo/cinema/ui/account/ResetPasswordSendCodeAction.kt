/*
 * Asks the presenter to send a reset code to the email typed into the reset form, or shows a short
 * toast and sends nothing when that field is empty.
 */
package com.cyvevo.cinema.ui.account

import android.view.View
import android.widget.EditText
import com.cyvevo.cinema.R
import com.cyvevo.cinema.utils.StringUtils
import com.cyvevo.cinema.utils.ToastUtils

class ResetPasswordSendCodeAction(private val activity: ResetPasswordActivity) {

    operator fun invoke(view: View?) {
        if (StringUtils.isEmpty(activity.findViewById<EditText>(R.id.reset_password_email).text.toString())) {
            ToastUtils.showPlainShort("请输入注册邮箱")
            return
        }

        // The field is read a second time here instead of reusing the value checked above.
        activity.presenter.sendCode(activity.findViewById<EditText>(R.id.reset_password_email).text.toString())
    }
}
