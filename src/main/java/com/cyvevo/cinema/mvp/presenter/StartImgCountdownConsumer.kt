/*
 * Rx consumer that sends each countdown value to StartCountdownPresenter's view and does nothing
 * while that view is null.
 */
package com.cyvevo.cinema.mvp.presenter

import io.reactivex.functions.Consumer

class StartImgCountdownConsumer(private val presenter: StartCountdownPresenter) : Consumer<Long> {
    override fun accept(t: Long) {
        // The Long is narrowed to Int; countdown values 3 to 0 fit.
        presenter.view?.showCountdown(t.toInt())
    }
}
