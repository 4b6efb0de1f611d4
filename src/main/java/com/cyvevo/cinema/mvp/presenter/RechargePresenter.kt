/*
 * Drives the recharge screen through three independent requests: user info, a card url and a card
 * recharge. Each goes through threadTransformer, is tracked with addDisposable, and reports
 * through its own observer, which receives this presenter and its current view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.RechargeContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class RechargePresenter
@Inject constructor(val retrofitHelper: RetrofitHelper) :
    RechargeContract.Presenter<RechargeContract.View>,
    BasePresenter<RechargeContract.View>() {

    // The result updates AccountPrefs and the JSON cache before the view is told.
    override fun getUserInfo() {
        // RechargeUserInfoObserver does the storing and calls getUserInfoSuccess.
        addDisposable(
            retrofitHelper
                .getUserInfo()
                .compose(threadTransformer())
                .subscribeWith(RechargeUserInfoObserver(this, view))
        )
    }

    // Calls cardUrl; CardUrlObserver sends a non-empty result to initCardUrlSuccess.
    override fun getCardUrl() {
        addDisposable(
            retrofitHelper
                .cardUrl()
                .compose(threadTransformer())
                .subscribeWith(CardUrlObserver(this, view))
        )
    }

    // The card number and password are forwarded as given to RetrofitHelper.recharge.
    override fun recharge(no: String, password: String) {
        // RechargeObserver receives the reply; this method returns as soon as the request is
        // subscribed.
        addDisposable(
            retrofitHelper
                .recharge(no, password)
                .compose(threadTransformer())
                .subscribeWith(RechargeObserver(this, view))
        )
    }
}
