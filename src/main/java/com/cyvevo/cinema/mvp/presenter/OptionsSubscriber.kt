package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.Options

/**
 * Delivers options to the MainPresenter view; code errors show their message through
 * showError.
 */
class OptionsSubscriber(private val presenter: MainPresenter,
                         view: BaseContract.BaseView?)
    : BaseSubscriber<Options>(view) {

    override fun onSuccess(data: Options) {
        presenter.view?.getOptionSuccess(data)
    }

    override fun onCodeError(code: Int, msg: String) {
        presenter.view?.showError(msg)
    }
}
