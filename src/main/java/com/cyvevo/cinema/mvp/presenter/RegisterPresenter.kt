/*
 * Drives the register screen: emailing a code, a 60-second countdown, login and registration. Each
 * runs as an Rx stream through threadTransformer, and its subscription is passed to addDisposable.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.RegContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RegisterPresenter @Inject constructor(val retrofitHelper: RetrofitHelper) : BasePresenter<RegContract.View>(), RegContract.Presenter<RegContract.View>
{
    /**
     * Passes 1 as the second sendEmail argument, while the reset screen passes 2 for its own code
     * request.
     */
    override fun sendEmail(email: String) {
        //发送验证码
        val disposable = retrofitHelper.sendEmail(email, 1)
                .compose(threadTransformer())
                .subscribeWith(RegisterCodeCallback(this, view))
        addDisposable(disposable)
    }

    /**
     * interval emits 0, 1, 2… starting at once, and each value is mapped to 60 - n. take(61) stops
     * after 60, 59, … 0, so the view gets 61 values over about a minute, the last being 0.
     */
    override fun startCountdown() {
        val disposable = Flowable
                .interval(0, 1, TimeUnit.SECONDS)
                .map {60 - it}
                .take(61)
                .compose(threadTransformer())
                .subscribe {view?.showCountDown(it.toInt())}
        addDisposable(disposable)
    }


    //retrofit
    override fun login(email: String, password: String) {
        val disposable = retrofitHelper.login(email, password)
                .compose(threadTransformer())
                .subscribeWith(LoginCallback(this, view))
        addDisposable(disposable)
    }

    override fun reg(email: String, code: String, password: String) {
        val disposable = retrofitHelper.reg(email, code, password)
                .compose(threadTransformer())
                .subscribeWith(RegisterCallback(this, view))
        addDisposable(disposable)
    }


}

typealias RegPresenter = RegisterPresenter
