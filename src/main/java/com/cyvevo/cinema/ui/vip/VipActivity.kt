/*
 * Membership screen that shows the current account's membership panel and loads purchasable plans
 * into a list. It tracks the chosen plan by index and asks for confirmation in a dialog before
 * paying. The selected index into vipList is shared by list clicks, the pay button and the dialog,
 * and the first plan is preselected when a list arrives. After a successful payment the presenter
 * refreshes user info, and showUserInfo redraws the panel and the pay button from AccountPrefs.
 */
package com.cyvevo.cinema.ui.vip

import android.app.Dialog
import android.view.View
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.mvp.contract.VipContract
import com.cyvevo.cinema.mvp.presenter.VipPresenter
import com.cyvevo.cinema.model.VipListBean
import com.cyvevo.cinema.utils.ToastUtils
import com.cyvevo.cinema.vip.adapter.VipListAdapter
import kotlinx.android.synthetic.main.activity_vip.*
import kotlinx.android.synthetic.main.layout_dialog_normal.view.*
import org.jetbrains.anko.onClick

/**
 * VIP页面
 */
class VipActivity : BaseInjectActivity<VipPresenter>(), VipContract.View, VipListAdapter.OnItemClickListener {

    override fun getLayoutId() = R.layout.activity_vip

    private val TAG = "VipActivity"

    var vipList: java.util.ArrayList<VipListBean> = ArrayList()

    /**
     * A value of -1 means no plan is chosen and hides the pay button; it stays -1 until a
     * non-empty list arrives or an item is clicked.
     */
    private var selected = -1

    private val mAdapter by lazy(VipListAdapterProvider(this))

    /**
     * A user_type of 2 shows vip_container with the email and end time; any other value, including
     * a null userInfo, shows unvip_container.
     */
    private fun showVipPanel() {
        if (AccountPrefs.userInfo?.user_type == 2) {
            vip_container.visibility = View.VISIBLE
            unvip_container.visibility = View.GONE
        } else {
            vip_container.visibility = View.GONE
            unvip_container.visibility = View.VISIBLE
        }
        vip_email.text = AccountPrefs.userInfo?.user_email
        vip_end_time.text = AccountPrefs.userInfo?.user_end_time
        unvip_email.text = AccountPrefs.userInfo?.user_email
    }

    /**
     * Expects selected to index vipList. The question reads "renew" for user_type 2 and "open"
     * otherwise, for example "支付30元续费会员？".
     */
    fun openPayDialog() {
        var isRech = AccountPrefs.userInfo?.user_type == 2

        var rech = if (isRech) "续费" else "开通"
        var vipBean = vipList[selected]
        var p = vipBean.price
        val dialog = Dialog(this, R.style.BottomDialogStyle)
        val inflate = layoutInflater.inflate(R.layout.layout_dialog_normal, null)
        inflate.tvInfo.text = "支付${p}元$rech" + "会员？"
        inflate.tvCancle.onClick { PayDialogDismissAction(dialog)() }
        inflate.tvOK.onClick { PayDialogConfirmAction(this@VipActivity, dialog, vipBean)() }
        dialog.setContentView(inflate)
        // The integer math divides first: a 1080-pixel screen gives 1080 / 5 = 216, then 216 * 4 =
        // 864 pixels.
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            width = App.screenWidth / 5 * 4
        }
        dialog.show()
    }

    /**
     * Uses the same user_type 2 test as the dialog, so the button wording and the dialog wording
     * agree.
     */
    private fun showPayBt() {
        if (selected>-1) {
            vip_pay_bt.visibility = View.VISIBLE
            var p = vipList[selected].price
            if (AccountPrefs.userInfo?.user_type == 2) {
                vip_pay_bt.text = "支付${p}元续费"
            } else {
                vip_pay_bt.text = "支付${p}元开通"
            }
        } else {
            vip_pay_bt.visibility = View.GONE
        }
    }

    override fun initWidget() {

        isNeedInjectEventBus(true)

        setToolbarTitle("会员中心")

        vip_list.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)

        vip_recharge_bt.onClick { VipOpenRechargeAction(this@VipActivity)() }

        vip_pay_bt.onClick { VipPayClickAction(this@VipActivity)() }
        // The panel draws from cached AccountPrefs right away; the plans fill in later, when
        // showVipList receives the presenter's answer.
        showVipPanel()
        presenter.getVipList()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    /**
     * Clearing first keeps repeated loads from duplicating plans; only the first plan's flag is
     * set here.
     */
    override fun showVipList(data: List<VipListBean>) {
        vipList.clear()
        if (data.size > 0) {
            data[0].apply { this.selected = true }
            selected = 0
        }
        vipList.addAll(data)
        mAdapter.notifyDataSetChanged()
        showPayBt()
    }

    override fun showVipPaySuccess() {
        ToastUtils.showPlainShort("支付成功")
        hideLoading()
        // Fetches fresh user info so the panel and button switch to member wording once
        // showUserInfo runs.
        presenter.getUserInfo()
    }

    override fun showUserInfo() {
        showVipPanel()
        showPayBt()
    }

    override fun showError(errMsg: String) {
        hideLoading()
        ToastUtils.showPlainShort(errMsg)
    }

    override fun goBack(view: View) {
        // Result 99 is set only when the screen was launched with extra "code" 99; the default of
        // 1 covers launches without it.
        if (intent.getIntExtra("code",1)==99) {
            setResult(99)
        }
        finish()
    }

    override fun onItemClick(data: VipListBean, position: Int) {
        // Clearing every flag first leaves exactly one item marked, which the adapter redraws
        // after notifyDataSetChanged.
        vipList.forEach { it.selected = false }
        vipList[position].apply { this.selected = true }
        selected = position
        mAdapter.notifyDataSetChanged()
        showPayBt()
    }

}
