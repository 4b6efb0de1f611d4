/*
 * Shows the account screen, switching between logged-in and logged-out layouts based on
 * AccountPrefs, and wires its rows to further screens and click handlers. The overrides here are
 * hooks of the injected base fragment, with the presenter attached to this fragment as its view.
 * initWidget fills the layout through initData and then sets the listeners. onResume asks the
 * presenter for fresh user info only when the base class reports that a refresh is due. Presenter
 * errors show up as short toasts.
 */
package com.cyvevo.cinema.ui.main.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.cyvevo.cinema.R
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.base.BaseInjectFragment
import com.cyvevo.cinema.mvp.contract.MineContract
import com.cyvevo.cinema.mvp.presenter.MinePresenter
import com.cyvevo.cinema.ui.msg.activity.HistoryListActivity
import com.cyvevo.cinema.utils.ToastUtils

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

class MineFragment : BaseInjectFragment<MinePresenter>(), MineContract.View {


    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    override fun initPresenter() {
        getPresenter().attachView(this)
    }

    /**
     * view!! throws unless the layout has been inflated, so this must run after the view exists.
     */
    override fun initWidget() {
        initData()
        view!!.findViewById<LinearLayout>(R.id.llHistory).onClick {
            this@MineFragment.getContext()!!.startActivity<HistoryListActivity>()
        }
        // A new handler object is built for each click and receives this fragment.
        view!!.findViewById<LinearLayout>(R.id.settings).onClick { SettingsClickCoroutine(this@MineFragment)() }
        view!!.findViewById<TextView>(R.id.mine_login).onClick { LoginClickCoroutine(this@MineFragment)() }
        view!!.findViewById<LinearLayout>(R.id.recharge_central).onClick { RechargeClickCoroutine(this@MineFragment)() }
        view!!.findViewById<LinearLayout>(R.id.vip_central).onClick { VipClickCoroutine(this@MineFragment)() }
    }


    override fun onResume() {
        super.onResume()
        // When no refresh is due, the values already shown stay in place.
        if (super.shouldRefresh())
            getPresenter().getUserInfo()
    }


    override fun initData() {
        if (AccountPrefs.isLogin()) {
            view!!.findViewById<LinearLayout>(R.id.mine_unlogin_container).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.mine_login_container).visibility = View.VISIBLE
            // A user_type of 2 shows the VIP avatar. Any other value, or missing user info, falls
            // to the plain avatar.
            if (AccountPrefs.getUserInfo()?.user_type == 2) {
                view!!.findViewById<ImageView>(R.id.mine_unvip_avatar).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.mine_vip_avatar).visibility = View.VISIBLE
            } else {
                view!!.findViewById<ImageView>(R.id.mine_unvip_avatar).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.mine_vip_avatar).visibility = View.GONE
            }
            // With no stored user info, the safe calls yield null and these fields are cleared.
            view!!.findViewById<TextView>(R.id.mine_points).text = AccountPrefs.getUserInfo()?.user_points
            view!!.findViewById<TextView>(R.id.mine_email).text = AccountPrefs.getUserInfo()?.user_email
        } else {
            view!!.findViewById<LinearLayout>(R.id.mine_unlogin_container).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.mine_login_container).visibility = View.GONE
            // Both avatars are reset here too, so a VIP avatar from an earlier logged-in state
            // does not stay visible.
            view!!.findViewById<ImageView>(R.id.mine_unvip_avatar).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.mine_vip_avatar).visibility = View.GONE
        }
    }

    override fun showErrorMsg(msg: String) {
        ToastUtils.showPlainShort(msg)
    }
}
