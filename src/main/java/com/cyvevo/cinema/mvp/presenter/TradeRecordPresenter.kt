/*
 * Loads trade records through RetrofitHelper.tradeRecord and hands the response, after
 * threadTransformer, to a TradeRecordSubscriber that reports to this presenter's view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.TradeRecordContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class TradeRecordPresenter @Inject constructor (private val retrofitHelper: RetrofitHelper)
    : BasePresenter<TradeRecordContract.View>(),  TradeRecordContract.Presenter<TradeRecordContract.View> {
    override fun loadTradeRecords() {
        // Each call adds a new subscription without cancelling an earlier one, so two overlapping
        // calls can both deliver results.
        addDisposable(retrofitHelper.tradeRecord()
                .compose(threadTransformer())
                .subscribeWith(TradeRecordSubscriber(this, view)))
    }

}
