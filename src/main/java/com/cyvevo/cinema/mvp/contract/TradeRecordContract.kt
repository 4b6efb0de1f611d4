/*
 * Pairs loadTradeRecords, which takes no arguments, with a view callback receiving a read-only
 * List of TradeRecordBean.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.TradeRecordBean

interface TradeRecordContract {

    interface View : BaseContract.BaseView {

        fun tradeRecordSuccess(records: List<TradeRecordBean>)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun loadTradeRecords()
    }

}
