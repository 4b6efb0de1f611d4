/*
 * RecyclerView adapter for trade records. BaseQuickAdapter inflates item_trade_record for each
 * row, and convert fills its title, amount and time views from the bean.
 */
package com.cyvevo.cinema.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.R
import com.cyvevo.cinema.model.TradeRecordBean

/**
 * 交易记录列表; like HistoryListAdapter, the list passed in must be a MutableList at runtime.
 */
class TradeRecordListAdapter(data: List<TradeRecordBean>) : BaseQuickAdapter<TradeRecordBean, BaseViewHolder>(R.layout.item_trade_record, data as MutableList<TradeRecordBean>) {

    /**
     * The calls chain because each setText returns the holder. Amount and time are shown exactly
     * as they come in the bean, with no formatting.
     */
    override fun convert(holder: BaseViewHolder, item: TradeRecordBean) {
        holder.setText(R.id.item_trade_title, item.title)
                .setText(R.id.item_trade_amount, item.amount)
                .setText(R.id.item_trade_time, item.create_time)
    }
}
