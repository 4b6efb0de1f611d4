/*
 * Passes the fetched Options to the view's showOptions and error-code messages to showError, and
 * does nothing if the presenter has no view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.Options

class OptionsCallback(val presenter: SettingsPresenter, view: BaseContract.BaseView?) : BaseSubscriber<Options>(view)
{
    override fun onSuccess(data: Options) {
        presenter.view?.showOptions(data)
    }

    override fun onCodeError(code: Int, message: String) {
        presenter.view?.showError(message)
    }

}
