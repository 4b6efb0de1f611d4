/*
 * Screen for changing the account password, with fields for the current password, the new one and
 * its repeat, two eye icons that switch all three fields between masked and plain text, and a
 * submit button. Input is checked locally before the injected presenter is called. The view
 * callbacks changePasswordSuccess and showErrorMsg each hide the loading indicator shown on
 * submit.
 */
package com.cyvevo.cinema.ui.account

import android.text.InputType
import android.view.View
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.mvp.contract.ChangePasswordContract
import com.cyvevo.cinema.mvp.presenter.ChangePasswordPresenter
import com.cyvevo.cinema.utils.StringUtils
import com.cyvevo.cinema.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_change_password.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class ChangePasswordActivity : BaseInjectActivity<ChangePasswordPresenter>(), ChangePasswordContract.View {
    private val TAG = "ChangePasswordActivity"

    /**
     * Hides the indicator first so it does not stay on screen after a failure.
     */
    override fun showErrorMsg(msg: String) {
        hideLoading()
        ToastUtils.showPlainShort(msg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_password
    }

    override fun initWidget() {
        showBackButton(true)
        setToolbarTitle("修改密码")

        // Only one icon is visible at a time. Tapping it swaps the two icons and sets plain text
        // input on all three fields.
        change_password_visible.onClick {
            change_password_hidden.visibility = View.VISIBLE
            change_password_visible.visibility = View.GONE
            change_password_origin_password.inputType = InputType.TYPE_CLASS_TEXT
            change_password_new_pwd.inputType = InputType.TYPE_CLASS_TEXT
            change_password_confirm_new_pwd.inputType = InputType.TYPE_CLASS_TEXT
        }
        change_password_hidden.onClick {
            change_password_visible.visibility = View.VISIBLE
            change_password_hidden.visibility = View.GONE
            // Adding the password variation masks the text again.
            change_password_origin_password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            change_password_new_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            change_password_confirm_new_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Checks run in order and stop at the first failure: empty current password, then empty
        // new password, then a mismatch with the confirmation. For example, new password "abc"
        // with an empty confirmation fails the third check.
        change_password_bt.onClick {
            if (StringUtils.isEmpty(change_password_origin_password.text.toString())) {
                ToastUtils.showPlainShort("请输入原始密码")
                return@onClick
            }
            if (StringUtils.isEmpty(change_password_new_pwd.text.toString())) {
                ToastUtils.showPlainShort("请输入新密码")
                return@onClick
            }
            if (change_password_new_pwd.text.toString() != change_password_confirm_new_pwd.text.toString() ) {
                ToastUtils.showPlainShort("两次输入的新密码不一致")
                return@onClick
            }
            // The indicator appears only once every check has passed.
            showLoading()
            presenter.changePassword(change_password_origin_password.text.toString(), change_password_new_pwd.text.toString())
        }
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    override fun changePasswordSuccess() {
        hideLoading()
        ToastUtils.showPlainShort("修改成功")
        finish()
    }
}
