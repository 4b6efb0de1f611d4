package com.cyvevo.cinema.mvp.contract

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.model.local.HistoryData

interface HistoryListContract {

    interface View : BaseContract.BaseView {
        /**
         * Entries may be null; an empty history has its own callback, showEmpty.
         */
        fun showHistory(list: List<HistoryData?>)

        fun showEmpty()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun loadHistory()

        fun deleteHistory(id: String)
    }
}
