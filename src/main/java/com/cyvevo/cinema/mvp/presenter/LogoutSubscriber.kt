/*
 * Handles a successful logout response for SettingsPresenter. It calls AccountPrefs.logout, blanks
 * the cached user JSON in the background and notifies the settings view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.constants2.JsonCachePrefs
import org.jetbrains.anko.doAsync

class LogoutSubscriber(private val presenter: SettingsPresenter,
                       view: BaseContract.BaseView?)
    : BaseSubscriber<BaseData<String>>(view) {
    override fun onSuccess(data: BaseData<String>) {
        // Runs synchronously, so it completes before the view hears of success.
        AccountPrefs.logout()
        // Runs off the main thread, so onLogoutSuccess below can fire before the cached JSON is
        // emptied.
        doAsync {
            JsonCachePrefs.jsonUserInfo = ""
        }
        presenter.view?.onLogoutSuccess()
    }

    /**
     * A failed logout shows only msg; the code is ignored and AccountPrefs and the JSON cache stay
     * as they were.
     */
    override fun onCodeError(code: Int, msg: String) {
        presenter.view?.showError(msg)
    }

}
