/*
 * Login screen. initWidget wires the eye icons, the login button and the links to registration and
 * reset, and the presenter calls onLoginSuccess when login succeeds. A direct login and one
 * completed inside RegActivity both end this screen with result 99, so a caller only needs to
 * watch for that code.
 */
package com.cyvevo.cinema.ui.account

import android.content.Intent
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.mvp.contract.LoginContract
import com.cyvevo.cinema.mvp.presenter.LoginPresenter
import com.cyvevo.cinema.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class LoginActivity : BaseInjectActivity<LoginPresenter>(), LoginContract.View {

    override fun initWidget() {
        setToolbarTitle("登录")

        // The eye icons take handler objects bound to this activity instead of lambdas; the other
        // buttons call extension functions.
        login_password_visible.onClick(handler = LoginShowPlainCoroutine(this))
        login_password_hidden.onClick(handler = LoginHidePlainCoroutine(this))
        login_bt.onClick { submitLogin(it) }
        login_reg.onClick { openRegister(it) }
        login_forgot.onClick { openResetPassword(it) }
    }

    /**
     * Result 99 tells a caller that asked with request code 99 (the video detail's unlock) to reload.
     */
    override fun onLoginSuccess() {
        hideLoading()
        ToastUtils.showPlainShort("登录成功")
        setResult(99)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RegActivity answers 99 once the new account is registered and logged in.
        if (requestCode == 99 && resultCode == 99) {
            setResult(99)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * The presenter must have this view attached before submitLogin calls login, because results
     * come back through onLoginSuccess.
     */
    override fun initPresenter() {
        presenter.attachView(this)
    }
}
