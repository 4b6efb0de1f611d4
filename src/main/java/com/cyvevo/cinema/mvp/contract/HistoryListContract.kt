/*
 * Pairs a history view with a presenter that loads history by an id string and clears it. The view
 * has one callback for a loaded MutableList of HistoryData and one for clearing.
 */
package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.local.HistoryData

interface HistoryListContract {

    interface View : BaseContract.BaseView {
        /**
         * An emptied history has its own callback, clearHistorySuccess.
         */
        fun getHistoryListSuccess(list: MutableList<HistoryData>)

        fun clearHistorySuccess()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun clearHistory()

        fun loadHistory(id: String)
    }
}
