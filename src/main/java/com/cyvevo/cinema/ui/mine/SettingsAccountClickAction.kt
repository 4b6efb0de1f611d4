/*
 * Handles a tap on the settings screen's account row. The next screen is chosen from
 * AccountPrefs.isLogin at the moment of the tap.
 */
package com.cyvevo.cinema.ui.mine

import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.account.ChangePasswordActivity
import com.cyvevo.cinema.ui.account.LoginActivity
import org.jetbrains.anko.startActivity

/**
 * 设置页面
 */
internal class SettingsAccountClickAction(private val activity: SettingsActivity) {

    /**
     * Anko's startActivity is called without parameters, so neither target screen receives extras.
     */
    operator fun invoke() {
        // A logged-in user goes to change the password; anyone else goes to the login screen.
        if (AccountPrefs.isLogin) {
            activity.startActivity<ChangePasswordActivity>()
        } else {
            activity.startActivity<LoginActivity>()
        }
    }
}
