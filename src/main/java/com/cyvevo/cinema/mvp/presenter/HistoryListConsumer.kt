/*
 * Delivers the loaded history list to the history presenter's view, and drops the list if that
 * view is null.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.model.local.HistoryData
import io.reactivex.functions.Consumer

class HistoryListConsumer(private val presenter: HistoryPresenter) : Consumer<MutableList<HistoryData>>
{
    override fun accept(list: MutableList<HistoryData>) {
        presenter.view?.getHistoryListSuccess(list)
    }

}
