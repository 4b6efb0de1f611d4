/*
 * Sends a registration code. An empty email field shows a toast and stops; otherwise loading
 * appears and the typed email goes to the presenter's sendEmail.
 */
package com.cyvevo.cinema.ui.account

import android.view.View
import android.widget.EditText
import com.cyvevo.cinema.R
import com.cyvevo.cinema.utils.StringUtils
import com.cyvevo.cinema.utils.ToastUtils

/**
 * Only the email is required here; the code and password fields are not checked.
 */
fun RegActivity.sendRegCode(view: View?) {
    if (StringUtils.isEmpty(findViewById<EditText>(R.id.reg_email).text.toString())) {
        ToastUtils.showPlainShort("请输入注册邮箱")
        return
    }
    showLoading()
    presenter.sendEmail(findViewById<EditText>(R.id.reg_email).text.toString())
}
