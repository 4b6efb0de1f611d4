/*
 * Checks the membership screen for a logged-in account that is not yet a member. openWithPlans
 * waits for the three plans, and payChosenPlan confirms the pay dialog and returns its question.
 * The tests expect the first plan chosen by default and the pay button to follow the chosen plan.
 * Paying is expected to fail as unpaid until a test calls setPaid(true); after that, paying must
 * switch the screen to the member panel. The server's user_type is checked after each attempt.
 */
package com.cyvevo.cinema.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.account.Backend
import com.cyvevo.cinema.account.Session
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.recharge.RechargeActivity
import com.cyvevo.cinema.ui.vip.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipTest {

    @get:Rule
    val backend = Backend(loggedIn = true)
    private val server get() = backend.server

    private fun openWithPlans(): VipActivity {
        val screen = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        // Three plans must be loaded and at least two rows laid out, because a test clicks the
        // second row's view.
        TestSupport.waitUntil { screen.findViewById<RecyclerView>(R.id.vip_list)!!.run { adapter!!.itemCount == 3 && childCount >= 2 } }
        return screen
    }

    private fun visible(screen: VipActivity, id: Int) = screen.findViewById<View>(id)!!.visibility == View.VISIBLE

    /** Confirms paying for the chosen plan and returns the dialog's question. */
    private fun payChosenPlan(screen: VipActivity): String {
        Session.click(screen.findViewById(R.id.vip_pay_bt))
        val dialog = Session.shownDialog()
        val question = dialog.findViewById<TextView>(R.id.tvInfo)!!.text.toString()
        Session.click(dialog.findViewById(R.id.tvOK))
        return question
    }

    @Test
    fun nonMemberSeesThePlansWithTheFirstChosenAndPickingUpdatesThePayButton() {
        val screen = openWithPlans()
        assertTrue(visible(screen, R.id.unvip_container))
        assertFalse(visible(screen, R.id.vip_container))
        val pay = screen.findViewById<TextView>(R.id.vip_pay_bt)!!
        // The first plan starts chosen, so the button quotes its price of 30; tapping row 1 is
        // expected to switch it to the 80 plan.
        assertEquals("支付30元开通", pay.text.toString())
        Session.click(screen.findViewById<RecyclerView>(R.id.vip_list)!!.getChildAt(1))
        assertEquals("支付80元开通", pay.text.toString())
    }

    @Test
    fun payingEndsInTheUnpaidMessageAndChangesNothing() {
        val screen = openWithPlans()
        assertEquals("支付30元开通会员？", payChosenPlan(screen))
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成，未开通VIP" }
        // After the unpaid message the loading view must be hidden again, the plans panel stays,
        // and the server still reports user_type 1.
        assertEquals(View.GONE, screen.loadingView!!.visibility)
        assertTrue(visible(screen, R.id.unvip_container))
        assertEquals(1, Session.userInfo(server).getAsJsonObject("data")["user_type"].asInt)
    }

    @Test
    fun whenATestSetsPaidThePaymentSucceedsAndTheMemberPanelShows() {
        // With paid set, the same 30 plan is expected to succeed, swap the panels, show the saved
        // account's email, turn the button into a renewal and raise user_type from 1 to 2.
        server.setPaid(true)
        val screen = openWithPlans()
        payChosenPlan(screen)
        TestSupport.waitUntil { visible(screen, R.id.vip_container) }
        assertFalse(visible(screen, R.id.unvip_container))
        assertEquals(AccountPrefs.userInfo!!.user_email, screen.findViewById<TextView>(R.id.vip_email)!!.text.toString())
        assertEquals("支付30元续费", screen.findViewById<TextView>(R.id.vip_pay_bt)!!.text.toString())
        assertEquals(2, Session.userInfo(server).getAsJsonObject("data")["user_type"].asInt)
    }

    @Test
    fun topUpOpensTheRechargeScreen() {
        // Built without openWithPlans: the top-up button is expected to work before any plans have
        // loaded.
        val screen = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        assertEquals(RechargeActivity::class.java.name, Session.opens(screen.findViewById(R.id.vip_recharge_bt)))
    }
}
