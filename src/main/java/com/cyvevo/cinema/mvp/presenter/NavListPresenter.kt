/*
 * Requests the navigation list through RetrofitHelper and passes the result, via
 * threadTransformer, to a NavListCallback built with this presenter and its current view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.HomeContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class NavListPresenter @Inject constructor (val retrofitHelper : RetrofitHelper):
        BasePresenter<HomeContract.View>(), HomeContract.Presenter<HomeContract.View> {
    override fun getNavList() {
        // addDisposable hands the subscription to the base presenter. Each call starts a new
        // request alongside any earlier one.
        addDisposable(retrofitHelper.getNavList().compose(threadTransformer())
                .subscribeWith(NavListCallback(this, view)))
    }

}
