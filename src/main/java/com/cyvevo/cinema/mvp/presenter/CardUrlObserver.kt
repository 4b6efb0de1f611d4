/*
 * Receives the card url reply for RechargePresenter and hands a non-empty string to its view;
 * empty results and code errors end with no callback.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.utils.StringUtils

class CardUrlObserver(
    private val rechargePresenter: RechargePresenter,
    view: BaseContract.BaseView?
) : BaseSubscriber<BaseData<String>>(view) {

    /**
     * Callback for the cardUrl request.
     */
    override fun onSuccess(data: BaseData<String>) {
        // Only a non-empty string reaches initCardUrlSuccess; otherwise the view gets no callback.
        if(StringUtils.isNotEmpty(data.data)) {
            // view is nullable, so nothing happens if it is not attached.
            rechargePresenter.view?.initCardUrlSuccess(data.data)
        }
    }

    /**
     * Left empty: the view gets neither the code nor msg.
     */
    override fun onCodeError(code: Int, msg: String) {

    }

}
