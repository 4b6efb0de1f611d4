/*
 * Password-reset screen: the user asks for an emailed code, then submits email, code and new
 * password through action objects bound in initWidget. Once a code is sent, the send button gives
 * way to a countdown label, which the presenter updates through showCountDown until zero brings
 * the button back. A successful reset closes the screen; a failed one just clears loading.
 */
package com.cyvevo.cinema.ui.account

import android.view.View
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.mvp.contract.ResetPasswordContract
import com.cyvevo.cinema.mvp.presenter.ResetPasswordPresenter
import com.cyvevo.cinema.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_reset_password.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class ResetPasswordActivity : BaseInjectActivity<ResetPasswordPresenter>(), ResetPasswordContract.View {

    /**
     * Zero restores the send button; any other value, for example 42, shows as "42s".
     */
    override fun showCountDown(time: Int) {
        if (time == 0) {
            reset_password_send_email_cutdown.visibility = View.GONE
            reset_password_send_email.visibility = View.VISIBLE
        } else {
            reset_password_send_email_cutdown.text = time.toString() + "s"
        }
    }

    override fun initWidget() {
        setToolbarTitle("找回密码")

        reset_password_password_visible.onClick { showResetPasswordPlain(it) }
        reset_password_password_hidden.onClick { hideResetPasswordPlain(it) }
        reset_password_send_email.onClick { ResetPasswordSendCodeAction(this@ResetPasswordActivity)(it) }
        reset_password_bt.onClick { ResetPasswordSubmitAction(this@ResetPasswordActivity)(it) }
        reset_password_login_bt.onClick { ResetPasswordCloseAction(this@ResetPasswordActivity)(it) }
    }

    override fun onSendCodeSuccess() {
        hideLoading()
        ToastUtils.showPlainShort("发送成功")
        reset_password_send_email.visibility = View.GONE
        reset_password_send_email_cutdown.visibility = View.VISIBLE
        // Set before the first tick so the label is not blank when it appears.
        reset_password_send_email_cutdown.text = "60s"
        // Starts the 60-second countdown.
        presenter.startCountdown()
    }

    override fun onResetSuccess() {
        hideLoading()
        ToastUtils.showPlainShort("密码重置成功")
        finish()
    }

    /**
     * Fields keep their contents, so the user can correct them and submit again.
     */
    override fun onResetFailed() {
        hideLoading()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_password
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }
}
