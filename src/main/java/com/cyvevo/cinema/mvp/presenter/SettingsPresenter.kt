package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.SettingsContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class SettingsPresenter @Inject constructor (val retrofitHelper: RetrofitHelper)
    : BasePresenter<SettingsContract.View>(), SettingsContract.Presenter<SettingsContract.View> {

    /**
     * Logging out goes through the logout request; local account and cached user data are
     * cleared only after it succeeds.
     */
    override fun logout() {
        addDisposable(retrofitHelper.logout().compose(threadTransformer()).subscribeWith(LogoutSubscriber(this, view)))
    }

    override fun getOption(type: String) {
        addDisposable(retrofitHelper.getOption(type).compose(threadTransformer()).subscribeWith(OptionsCallback(this, view)))
    }
}
