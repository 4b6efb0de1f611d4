/*
 * Registration button handler that validates email, code and password from the screen, then shows
 * loading and passes all three to the presenter's reg.
 */
package com.cyvevo.cinema.ui.account

import android.view.View
import android.widget.EditText
import com.cyvevo.cinema.R
import com.cyvevo.cinema.utils.StringUtils
import com.cyvevo.cinema.utils.ToastUtils

/**
 * Checks email, then code, then password, and stops at the first empty field with its own toast.
 */
fun RegActivity.submitReg(view: View?) {
    if (StringUtils.isEmpty(findViewById<EditText>(R.id.reg_email).text.toString())) {
        ToastUtils.showPlainShort("请输入注册邮箱")
        return
    }
    if (StringUtils.isEmpty(findViewById<EditText>(R.id.reg_email_code).text.toString())) {
        ToastUtils.showPlainShort("请输入验证码")
        return
    }
    if (StringUtils.isEmpty(findViewById<EditText>(R.id.reg_password).text.toString())) {
        ToastUtils.showPlainShort("请输入密码")
        return
    }
    // No loading state or request happens unless all three fields are filled.
    showLoading()
    presenter.reg(
        findViewById<EditText>(R.id.reg_email).text.toString(),
        findViewById<EditText>(R.id.reg_email_code).text.toString(),
        findViewById<EditText>(R.id.reg_password).text.toString()
    )
}
