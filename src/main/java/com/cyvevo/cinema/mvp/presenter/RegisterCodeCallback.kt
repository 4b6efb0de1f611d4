/*
 * Handles the reply to the email code request during registration, calling sendEmailSuccess on the
 * view or showing the error message.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.base.BaseSubscriber

class RegisterCodeCallback(val presenter: RegisterPresenter, view: BaseContract.BaseView?) :
        BaseSubscriber<BaseData<String>>(view) {

    override fun onSuccess(data: BaseData<String>) {
        presenter.view?.sendEmailSuccess()
    }

    override fun onCodeError(code: Int, message: String) {
        presenter.view?.showError(message)
    }

}
