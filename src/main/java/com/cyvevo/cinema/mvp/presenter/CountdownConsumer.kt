package com.cyvevo.cinema.mvp.presenter

import io.reactivex.functions.Consumer

internal class CountdownConsumer(
    private val presenter: RegisterPresenter
) : Consumer<Long> {
    /**
     * Values outside the Int range are truncated by toInt before showCountDown.
     */
    override fun accept(t: Long) {
        presenter.view?.showCountDown((t.toInt()))
    }

}

/**
 * Narrows each Long to Int before the view shows it.
 */
class ResetCountdownConsumer(private val presenter: ResetPasswordPresenter) : Consumer<Long> {
    override fun accept(t: Long) {
        presenter.view?.showCountDown(t.toInt())
    }
}
