/*
 * Unwraps a BaseData response and passes its list of trade records to the view's
 * tradeRecordSuccess; code errors show their message.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.TradeRecordBean

class TradeRecordSubscriber(private val presenter: TradeRecordPresenter,
                            view: BaseContract.BaseView?)
    : BaseSubscriber<BaseData<List<TradeRecordBean>>>(view) {

    /**
     * The list reaches the view exactly as received, with no filtering or sorting, even when
     * empty.
     */
    override fun onSuccess(data: BaseData<List<TradeRecordBean>>) {
        presenter.view?.tradeRecordSuccess(data.data)
    }

    /**
     * The code value is not passed on.
     */
    override fun onCodeError(code: Int, msg: String) {
        presenter.view?.showError(msg)
    }
}
