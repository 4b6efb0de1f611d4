/*
 * Watch history screen. The presenter's results go into historyList, mAdapter is notified, and
 * tapping an entry opens its video's detail screen. historyList is always changed in place, never
 * replaced, and each change is followed by a notify.
 */
package com.cyvevo.cinema.ui.msg.activity

import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.mine.adapter.HistoryListAdapter
import com.cyvevo.cinema.model.local.HistoryData
import com.cyvevo.cinema.mvp.contract.HistoryListContract
import com.cyvevo.cinema.mvp.presenter.HistoryPresenter
import com.cyvevo.cinema.ui.main.VideoDetailActivity
import kotlinx.android.synthetic.main.activity_history_list.*
import org.jetbrains.anko.startActivity

/**
 * 观看历史
 */
class HistoryListActivity : BaseInjectActivity<HistoryPresenter>(), HistoryListContract.View,
        HistoryListAdapter.OnItemClickListener {

    var historyList: ArrayList<HistoryData> = ArrayList()

    /**
     * HistoryAdapterFactory is the lazy initializer, so the adapter is built on first access,
     * which is in initWidget.
     */
    private val mAdapter by lazy(HistoryAdapterFactory(this))

    override fun getLayoutId() = R.layout.activity_history_list

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    override fun initWidget() {
        showBackButton(true)
        setTitleText("观看历史")
        setRightText("清空", null, ClearHistoryClickListener(this))
        mAdapter.setOnItemClickListener(this)
        history_list.adapter = mAdapter
        // loadHistory is the presenter's read; clearHistory (the right text) clears.
        presenter.loadHistory("")
    }

    override fun getHistoryListSuccess(list: MutableList<HistoryData>) {
        // Clear followed by addAll swaps the contents while keeping the same list object.
        historyList.clear()
        historyList.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    override fun clearHistorySuccess() {
        // The in-memory list is emptied only here, in the success callback, after clearHistory
        // reports back.
        historyList.clear()
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(item: HistoryData, position: Int) {
        // Extras are read back by key, so the exact spellings, including the mixed case of
        // "Source" and "TYPEID", must be kept.
        startActivity<VideoDetailActivity>("id" to item.vod_id, "TYPEID" to item.type_id, "INDEX" to item.play_index,
                "POSITION" to item.play_position, "Source" to item.source)
    }
}
