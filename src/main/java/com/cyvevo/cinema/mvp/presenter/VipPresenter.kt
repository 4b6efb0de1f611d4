/*
 * Runs the VIP screen's three requests through the injected RetrofitHelper with threadTransformer
 * applied through compose. Each request's disposable is registered through addDisposable. Each
 * request has its own observer, which reports to this presenter's view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.VipContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class VipPresenter
@Inject constructor(val retrofitHelper: RetrofitHelper) :
    VipContract.Presenter<VipContract.View>,
    BasePresenter<VipContract.View>() {

    // VipUserInfoObserver saves the result to AccountPrefs before calling showUserInfo, and it
    // sends nothing to the view on error.
    override fun getUserInfo() {
        addDisposable(
            retrofitHelper
                .getUserInfo()
                .compose(threadTransformer())
                .subscribeWith(VipUserInfoObserver(this, view))
        )
    }

    override fun getVipList() {
        addDisposable(
            retrofitHelper
                .vipList()
                .compose(threadTransformer())
                .subscribeWith(VipListObserver(this, view))
        )
    }

    // The vip argument goes to RetrofitHelper.payVip unchanged. Success is reported through
    // VipPayObserver without the response body.
    override fun payVip(vip: Int) {
        addDisposable(
            retrofitHelper
                .payVip(vip)
                .compose(threadTransformer())
                .subscribeWith(VipPayObserver(this, view))
        )
    }
}
