/*
 * Reports the reset-password response to the view: onResetSuccess when it succeeds, or showError
 * with the server's message on an error code.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.base.BaseSubscriber

class ResetPasswordCallback(val presenter: ResetPasswordPresenter, view: BaseContract.BaseView?) : BaseSubscriber<BaseData<String>>(view)
{
    override fun onSuccess(data: BaseData<String>) {
        presenter.view?.onResetSuccess()
    }

    override fun onCodeError(code: Int, message: String) {
        presenter.view?.showError(message)
    }
}
