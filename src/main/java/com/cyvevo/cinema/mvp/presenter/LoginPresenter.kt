/*
 * Sends the email and password through RetrofitHelper.login, passes the stream through
 * threadTransformer and hands it to a LoginSubscriber, which stores the account and notifies the
 * view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.LoginContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class LoginPresenter @Inject constructor (val retrofitHelper: RetrofitHelper)
    : BasePresenter<LoginContract.View>(), LoginContract.Presenter<LoginContract.View> {

    override fun login(email: String, password: String) {
        // The subscription is registered with addDisposable so the base presenter holds it.
        // LoginSubscriber reports through presenter.view at callback time, not through the view
        // passed here, so a view that has gone null by then is skipped.
        addDisposable(retrofitHelper.login(email, password)
                .compose(threadTransformer())
                .subscribeWith(LoginSubscriber(this, view)))
    }

}
