package com.cyvevo.cinema.mvp.presenter

import io.reactivex.functions.Consumer

/**
 * Narrows each Long to Int before the view shows it.
 */
class CountDownConsumer(private val presenter: ResetPasswordPresenter) : Consumer<Long> {
    override fun accept(t: Long) {
        presenter.view?.showCountDown(t.toInt())
    }
}
