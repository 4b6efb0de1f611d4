/*
 * Checks the reset form and submits it. Email, emailed code and new password are tested for
 * emptiness in that order, and the first empty one stops the submit with its own short toast. Only
 * when all three have text does the presenter's resetPassword get them, in the same order.
 */
package com.cyvevo.cinema.ui.account

import android.view.View
import android.widget.EditText
import com.cyvevo.cinema.R
import com.cyvevo.cinema.utils.StringUtils
import com.cyvevo.cinema.utils.ToastUtils

class ResetPasswordSubmitAction(private val activity: ResetPasswordActivity) {

    operator fun invoke(view: View?) {
        if (StringUtils.isEmpty(activity.findViewById<EditText>(R.id.reset_password_email).text.toString())) {
            ToastUtils.showPlainShort("请输入注册邮箱")
            return
        }
        if (StringUtils.isEmpty(activity.findViewById<EditText>(R.id.reset_password_email_code).text.toString())) {
            ToastUtils.showPlainShort("请输入验证码")
            return
        }
        // Only emptiness is tested, so any non-empty password, however short, passes on to the
        // presenter.
        if (StringUtils.isEmpty(activity.findViewById<EditText>(R.id.reset_password_password).text.toString())) {
            ToastUtils.showPlainShort("请输入新密码")
            return
        }

        // The three values are read again from the fields at send time.
        activity.presenter.resetPassword(
                activity.findViewById<EditText>(R.id.reset_password_email).text.toString(),
                activity.findViewById<EditText>(R.id.reset_password_email_code).text.toString(),
                activity.findViewById<EditText>(R.id.reset_password_password).text.toString()
        )
    }
}
