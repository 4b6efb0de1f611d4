/*
 * Registration screen in which widget taps go to handler methods and the presenter drives the flow
 * through view callbacks. Once a verification email is sent, a countdown label that showCountDown
 * updates replaces the send button. A successful registration then logs in with the entered email
 * and password, and the screen closes when login succeeds.
 */
package com.cyvevo.cinema.ui.account

import android.view.View
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.mvp.contract.RegContract
import com.cyvevo.cinema.mvp.presenter.RegPresenter
import com.cyvevo.cinema.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_reg.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class RegActivity : BaseInjectActivity<RegPresenter>(), RegContract.View {
    private val TAG = "RegActivity"

    override fun showCountDown(s: Int) {
        // At zero the label is hidden and the send button comes back. Any other value, for example
        // 42, is shown as "42s".
        if (s == 0) {
            reg_send_email_cutdown.visibility = View.GONE
            reg_send_email.visibility = View.VISIBLE
        } else {
            reg_send_email_cutdown.text = s.toString() + "s"
        }
    }

    override fun showErrorMsg(msg: String) {
        hideLoading()
        ToastUtils.showPlainShort(msg)
    }

    override fun initWidget() {
        showBackButton(true)
        setToolbarTitle("")

        reg_password_visible.onClick { showRegPlain(it) }
        reg_password_hidden.onClick { hideRegPlain(it) }
        reg_bt.onClick { submitReg(it) }
        reg_send_email.onClick { sendRegCode(it) }
        reg_login_bt.onClick { closeReg(it) }
    }

    override fun loginSuccess() {
        hideLoading()
        // Returns result code 99 to the launching activity before closing.
        setResult(99)
        finish()
    }

    override fun sendEmailSuccess() {
        hideLoading()
        ToastUtils.showPlainShort("发送成功")
        reg_send_email.visibility = View.GONE
        reg_send_email_cutdown.visibility = View.VISIBLE
        // Setting the label to "60s" before startCountdown gives it a value before the first
        // showCountDown call.
        reg_send_email_cutdown.text = "60s"
        presenter.startCountdown()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reg
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    override fun regSuccess() {
        hideLoading()
        ToastUtils.showPlainShort("注册成功")
        presenter.login(
            reg_email.text.toString(),
            reg_password.text.toString()
        )
    }
}
