/*
 * Runs the reset-password flow as Rx streams through threadTransformer: request an emailed code,
 * tick a countdown and submit the new password. Each subscription is kept with addDisposable.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.ResetPasswordContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ResetPasswordPresenter @Inject constructor(val retrofitHelper: RetrofitHelper)
    : BasePresenter<ResetPasswordContract.View>(), ResetPasswordContract.Presenter<ResetPasswordContract.View>
{

    /**
     * Passes 2 to sendEmail where registration passes 1, and the reply goes to ResetCodeCallback.
     */
    override fun sendCode(email: String) {
        //发送验证码
        val disposable = retrofitHelper.sendEmail(email, 2)
                .compose(threadTransformer())
                .subscribeWith(ResetCodeCallback(this, view))
        addDisposable(disposable)
    }

    override fun startCountdown() {
        // Uses the same 61-tick interval as the register countdown, but ResetCountdownMapper(60L)
        // and ResetCountdownConsumer decide the values and how they are shown.
        val disposable = Flowable
                .interval(0, 1, TimeUnit.SECONDS)
                .map(ResetCountdownMapper(60L))
                .take(61)
                .compose(threadTransformer())
                .subscribe(ResetCountdownConsumer(this))
        addDisposable(disposable)
    }

    //retrofit
    override fun resetPassword(email: String, code: String, password: String) {
        val disposable = retrofitHelper.resetPassword(email, code, password)
                .compose(threadTransformer())
                .subscribeWith(ResetPasswordCallback(this, view))
        addDisposable(disposable)
    }

}
