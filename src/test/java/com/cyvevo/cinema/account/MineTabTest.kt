/*
 * Checks MainActivity's mine tab both logged out and logged in, opening the tab with its bottom
 * button and asserting which screen each row starts. The logged-in case registers while the
 * activity is stopped and then restarts it. The tab then shows the new session without the
 * activity being rebuilt.
 */
package com.cyvevo.cinema.account

import android.view.View
import android.widget.TextView
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.account.Session.opens
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.account.LoginActivity
import com.cyvevo.cinema.ui.main.MainActivity
import com.cyvevo.cinema.ui.mine.SettingsActivity
import com.cyvevo.cinema.ui.msg.activity.HistoryListActivity
import com.cyvevo.cinema.ui.recharge.RechargeActivity
import com.cyvevo.cinema.ui.vip.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun loggedOutTheMineTabOffersLogInAndSendsRechargeAndVipToLogIn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tvMine).performClick()
        // The safe call is needed because the tab's views may not exist until the click has been
        // handled.
        TestSupport.waitUntil { main.findViewById<View>(R.id.mine_unlogin_container)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.mine_login_container).visibility)
        // opens takes each started intent off the queue, so the next check sees only what its own
        // click started.
        assertEquals(LoginActivity::class.java.name, opens(main.findViewById(R.id.mine_login)))
        assertEquals(LoginActivity::class.java.name, opens(main.findViewById(R.id.recharge_central)))
        assertEquals(LoginActivity::class.java.name, opens(main.findViewById(R.id.vip_central)))
        // Settings opens without logging in, unlike recharge and VIP.
        assertEquals(SettingsActivity::class.java.name, opens(main.findViewById(R.id.settings)))
    }

    @Test
    fun afterLoggingInTheMineTabShowsTheUserAndOpensItsRows() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.tvMine).performClick()
        // Waiting for the logged-out view first makes sure the tab is built before the session
        // changes.
        TestSupport.waitUntil { main.findViewById<View>(R.id.mine_unlogin_container)?.visibility == View.VISIBLE }

        controller.pause().stop()
        Session.register(backend.server, "viewer@example.com")
        controller.restart().resume()
        TestSupport.waitUntil { main.findViewById<TextView>(R.id.mine_email).text.toString() == "viewer@example.com" }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mine_login_container).visibility)
        // The points text has to match the stored user's points exactly.
        assertEquals(AccountPrefs.userInfo!!.user_points, main.findViewById<TextView>(R.id.mine_points).text.toString())
        // A new account shows the non-VIP avatar.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mine_unvip_avatar).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.mine_vip_avatar).visibility)

        assertEquals(HistoryListActivity::class.java.name, opens(main.findViewById(R.id.llHistory)))
        assertEquals(RechargeActivity::class.java.name, opens(main.findViewById(R.id.recharge_central)))
        assertEquals(VipActivity::class.java.name, opens(main.findViewById(R.id.vip_central)))
    }
}
