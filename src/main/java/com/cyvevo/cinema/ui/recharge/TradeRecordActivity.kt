/*
 * Shows the user's trade records in a vertical list, with an empty-state view while there are
 * none. initWidget sets up the list and asks the presenter to load records. tradeRecordSuccess
 * replaces the list contents and refreshes the adapter, while errors hide loading and show a
 * toast.
 */
package com.cyvevo.cinema.ui.recharge

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.mine.adapter.TradeRecordListAdapter
import com.cyvevo.cinema.model.TradeRecordBean
import com.cyvevo.cinema.mvp.contract.TradeRecordContract
import com.cyvevo.cinema.mvp.presenter.TradeRecordPresenter
import com.cyvevo.cinema.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_trade_list.*

class TradeRecordActivity : BaseInjectActivity<TradeRecordPresenter>(), TradeRecordContract.View {

    // The adapter holds this same list instance, so it must be changed in place rather than
    // reassigned.
    private var tradeRecordList: ArrayList<TradeRecordBean> = ArrayList()

    private val mAdapter by lazy { TradeRecordListAdapter(tradeRecordList) }

    override fun getLayoutId(): Int = R.layout.activity_trade_list

    override fun initInject() {
        this.activityComponent.inject(this)
    }

    override fun initWidget() {
        this.showBackButton(true)
        this.setTitleText("交易记录")
        trade_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        this.mAdapter.setEmptyView(this.layoutInflater.inflate(R.layout.layout_empty, null))
        trade_list.adapter = this.mAdapter
        this.presenter.loadTradeRecords()
    }

    override fun initPresenter() {
        this.presenter.attachView(this)
    }

    override fun tradeRecordSuccess(data: List<TradeRecordBean>) {
        // Clearing before adding replaces the old records, so a repeated load does not duplicate
        // entries.
        this.tradeRecordList.clear()
        this.tradeRecordList.addAll(data)
        this.mAdapter.notifyDataSetChanged()
    }

    override fun showErrorMsg(msg: String) {
        this.hideLoading()
        ToastUtils.showPlainShort(msg)
    }
}
