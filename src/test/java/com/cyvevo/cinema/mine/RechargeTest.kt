/*
 * Drives the card-redeem screen and the trade-record screen against a backend that starts logged
 * in. The tests expect every card to be refused as unpaid until a test calls setPaid(true). redeem
 * fills both fields, clicks the button and waits for one toast text. The tests then check the
 * order of the validation messages, the shown points, the form after a refusal or a success, the
 * shop link, and how records appear after a redemption made straight through the server.
 */
package com.cyvevo.cinema.mine

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.account.Backend
import com.cyvevo.cinema.account.Session
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.recharge.RechargeActivity
import com.cyvevo.cinema.ui.recharge.TradeRecordActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    @get:Rule
    val backend = Backend(loggedIn = true)
    private val server get() = backend.server

    private fun open() = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()

    /** Types the card (blank fields stay blank), clicks redeem and waits for the toast. */
    private fun redeem(screen: RechargeActivity, no: String, password: String, toast: String) {
        screen.findViewById<EditText>(R.id.recharge_no)!!.setText(no)
        screen.findViewById<EditText>(R.id.recharge_password)!!.setText(password)
        Session.click(screen.findViewById(R.id.recharge_bt))
        // Because the wait compares the latest toast text, two calls in a row expecting the same
        // message would pass on the earlier toast; each step in the first test expects a different
        // one.
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == toast }
    }

    @Test
    fun redeemChecksNumberThenPasswordAndEndsInTheUnpaidMessage() {
        val screen = open()
        assertEquals("0", screen.findViewById<TextView>(R.id.recharge_points)!!.text.toString())
        // The card number is checked first: a blank number gets its prompt even with a password
        // typed, and only then does a blank password get the password prompt.
        redeem(screen, "", "8888", "请输入卡号")
        redeem(screen, "100001", "", "请输入密码")
        redeem(screen, "100001", "8888", "充值卡未付款，无法充值")
        // A refused card keeps the typed number in its field, and the server still reports 0
        // points afterwards.
        assertEquals("100001", screen.findViewById<EditText>(R.id.recharge_no)!!.text.toString())
        assertEquals("0", Session.userInfo(server).getAsJsonObject("data")["user_points"].asString)
    }

    @Test
    fun whenATestSetsPaidRedeemingSucceedsAndRefreshesThePoints() {
        // With paid set, the same card that the other test sees refused is accepted, expected to
        // raise the points from 0 to 100 and to clear the number field.
        server.setPaid(true)
        val screen = open()
        redeem(screen, "100001", "8888", "充值成功")
        val points = screen.findViewById<TextView>(R.id.recharge_points)!!
        TestSupport.waitUntil { points.text.toString() == "100" }
        assertEquals("", screen.findViewById<EditText>(R.id.recharge_no)!!.text.toString())
    }

    @Test
    fun buyACardOpensTheCardShop() {
        val screen = open()
        // The click only happens once the screen holds a non-empty card_url; the opened page is
        // then expected to be the server's shop.html.
        TestSupport.waitUntil { screen.card_url.isNotEmpty() }
        Session.click(screen.findViewById(R.id.recharge_buy_card))
        assertEquals(server.baseUrl() + "shop.html", Session.viewedUrl(TestSupport.nextStarted()))
    }

    @Test
    fun tradeRecordsShowTheEmptyViewElseTheUsersRecords() {
        var screen = Robolectric.buildActivity(TradeRecordActivity::class.java).setup().get()
        val empty = screen.getString(R.string.empty_data)
        TestSupport.waitUntil { TestSupport.texts(screen.findViewById<RecyclerView>(R.id.trade_list)!!) == listOf(empty) }
        server.setPaid(true)
        // The card is redeemed straight through the server with the saved token, so the record
        // exists without using RechargeActivity; a new screen is built to show it.
        Session.call(server, "user/recharge", "no" to "100002", "password" to "6666", "token" to AccountPrefs.token)
        screen = Robolectric.buildActivity(TradeRecordActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.trade_list)!!
        TestSupport.waitUntil { TestSupport.texts(list).firstOrNull() == "充值卡 100002" }
    }
}
