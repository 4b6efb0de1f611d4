/*
 * Screen where a user redeems a recharge card by number and password and sees the current points
 * balance. initWidget wires the buttons, asks the presenter for the card-purchase URL and shows
 * points from the cached AccountPrefs user info. A successful recharge clears both fields and
 * refetches user info, and that callback redraws the points. Errors hide the loading indicator and
 * toast the message. The buy-card button only acts after initCardUrlSuccess has stored a URL.
 */
package com.cyvevo.cinema.ui.recharge

import android.content.Intent
import android.net.Uri
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.mvp.contract.RechargeContract
import com.cyvevo.cinema.mvp.presenter.RechargePresenter
import com.cyvevo.cinema.utils.StringUtils
import com.cyvevo.cinema.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_recharge.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 平台用户充值卡充值
 */
class RechargeActivity : BaseInjectActivity<RechargePresenter>(), RechargeContract.View {

    private val TAG = "RechargeActivity"

    /**
     * Empty until the presenter reports a URL; while it stays empty, tapping the buy-card button
     * does nothing.
     */
    var card_url = ""

    override fun initCardUrlSuccess(card_url: String) {
        this.card_url = card_url
    }

    override fun getLayoutId(): Int = R.layout.activity_recharge

    override fun showErrorMsg(msg: String) {
        hideLoading()
        ToastUtils.showPlainShort(msg)
    }

    override fun rechargeSuccess() {
        hideLoading()
        ToastUtils.showPlainShort("充值成功")
        recharge_no.setText("")
        recharge_password.setText("")
        presenter.getUserInfo()
    }

    override fun getUserInfoSuccess() {
        initData()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initWidget() {
        showBackButton(true)
        setTitleText("充值中心")
        setRightText("交易记录", null,
            OpenTradeRecordListener(this)
        )
        recharge_bt.onClick {
            // The card number is checked before the password, so one tap shows at most one toast,
            // and loading starts only when both are filled.
            if (StringUtils.isEmpty(recharge_no.text.toString())) {
                ToastUtils.showPlainShort("请输入卡号")
            } else if (StringUtils.isEmpty(recharge_password.text.toString())) {
                ToastUtils.showPlainShort("请输入密码")
            } else {
                showLoading()
                presenter.recharge(recharge_no.text.toString(), recharge_password.text.toString())
            }
        }
        recharge_buy_card.onClick {
            if (StringUtils.isNotEmpty(card_url)) {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(card_url)
                // When no activity resolves the VIEW intent, the same intent is wrapped in a
                // chooser titled for picking a browser.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
            }
        }
        presenter.getCardUrl()
        initData()
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    private fun initData() {
        // If no user info is cached, the text is set to null and the field shows blank.
        recharge_points.text = AccountPrefs.userInfo?.user_points
    }

}
