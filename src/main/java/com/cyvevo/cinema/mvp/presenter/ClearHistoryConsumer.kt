/*
 * Tells the history presenter's view that clearing succeeded, once the Unit signal arrives.
 */
package com.cyvevo.cinema.mvp.presenter

import io.reactivex.functions.Consumer

class ClearHistoryConsumer(private val presenter: HistoryPresenter) : Consumer<Unit>
{
    override fun accept(t: Unit) {
        presenter.view?.clearHistorySuccess()
    }
}
