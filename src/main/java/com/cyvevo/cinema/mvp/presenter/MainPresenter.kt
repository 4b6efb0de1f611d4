/*
 * Serves the main screen with two requests: an option lookup whose reply goes to
 * OptionsSubscriber, and a user info refresh handled by UserInfoSubscriber. Both run through
 * threadTransformer and are tracked with addDisposable.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.MainContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class MainPresenter @Inject constructor (val retrofitHelper: RetrofitHelper)
    : BasePresenter<MainContract.View>(),  MainContract.Presenter<MainContract.View> {
    /**
     * Sends type to getOption; the response reaches the view through OptionsSubscriber as
     * getOptionSuccess.
     */
    override fun getOption(type: String, name: String) {
        // name is accepted but never sent; only type reaches getOption.
        addDisposable(retrofitHelper.getOption(type).compose(threadTransformer()).subscribeWith(OptionsSubscriber(this, view)))
    }

    /**
     * Refreshes stored user info; the view gets no callback on success or failure.
     */
    override fun getUserInfo() {
        addDisposable(retrofitHelper.getUserInfo()
                .compose(threadTransformer())
                .subscribeWith(UserInfoSubscriber(this, view)))
    }

}
