/*
 * Loads user info for the mine screen; MineUserInfoSubscriber stores it in AccountPrefs and then
 * calls initData on the view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.MineContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class MinePresenter @Inject constructor(
    val retrofitHelper: RetrofitHelper
) : BasePresenter<MineContract.View>(), MineContract.Presenter<MineContract.View> {
    /**
     * As in VideoPresenter, the subscription is kept through addDisposable rather than dropped.
     */
    override fun getUserInfo() {
        // The subscriber gets this presenter as well as view, and reports back through
        // presenter.view.
        val disposable = retrofitHelper.getUserInfo()
            .compose(threadTransformer())
            .subscribeWith(MineUserInfoSubscriber(this, view))
        addDisposable(disposable)
    }
}
