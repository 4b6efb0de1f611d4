/*
 * Handles the reply to the reset-password code request, calling onSendCodeSuccess on the view or
 * showing the error message through showError.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.base.BaseSubscriber

class ResetCodeCallback(val presenter: ResetPasswordPresenter, view: BaseContract.BaseView?) : BaseSubscriber<BaseData<String>>(view) {
    override fun onSuccess(data: BaseData<String>) {
        presenter.view?.onSendCodeSuccess()
    }

    override fun onCodeError(code: Int, message: String) {
        presenter.view?.showError(message)
    }

}
