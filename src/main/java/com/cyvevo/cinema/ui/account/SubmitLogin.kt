/*
 * Login button handler that reads email and password from the screen and rejects an empty field
 * with a toast. Otherwise it shows loading and passes both values to the presenter's login.
 */
package com.cyvevo.cinema.ui.account

import android.view.View
import android.widget.EditText
import com.cyvevo.cinema.R
import com.cyvevo.cinema.utils.StringUtils
import com.cyvevo.cinema.utils.ToastUtils

/**
 * Checks the fields in order and stops at the first empty one, so only one toast appears.
 */
fun LoginActivity.submitLogin(view: View?) {
    if (StringUtils.isEmpty(findViewById<EditText>(R.id.login_email).text.toString())) {
        ToastUtils.showPlainShort("请输入账号/邮箱")
        return
    }
    if (StringUtils.isEmpty(findViewById<EditText>(R.id.login_password).text.toString())) {
        ToastUtils.showPlainShort("请输入密码")
        return
    }
    // Loading starts only after both fields pass the checks.
    showLoading()
    // Both fields are read again here and sent as typed, with no trimming.
    presenter.login(
        findViewById<EditText>(R.id.login_email).text.toString(),
        findViewById<EditText>(R.id.login_password).text.toString()
    )
}
