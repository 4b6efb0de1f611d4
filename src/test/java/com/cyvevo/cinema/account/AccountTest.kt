/*
 * Runs the account screens against a new BackendServer for each test: login, the password eye
 * icons, registration with a mailed code, resetting and changing a password, and an expired
 * session. Checks that need no network read the latest toast right after the click. Checks that
 * wait on the backend poll the main looper with TestSupport.waitUntil. Tests that need an account
 * register one first, which also logs in.
 */
package com.cyvevo.cinema.account

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.account.Session.click
import com.cyvevo.cinema.account.Session.login
import com.cyvevo.cinema.account.Session.register
import com.cyvevo.cinema.account.Session.submit
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.account.ChangePasswordActivity
import com.cyvevo.cinema.ui.account.LoginActivity
import com.cyvevo.cinema.ui.account.RegActivity
import com.cyvevo.cinema.ui.account.ResetPasswordActivity
import com.cyvevo.cinema.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server
    private val email = "reader@example.com"

    @Test
    fun logInRefusesEmptyFieldsAndWrongPasswordsAndStoresTheSessionOnSuccess() {
        register(server, email, "secret1")
        // Registering logs in, so logging out here opens the screen logged out while the account
        // stays on the server.
        AccountPrefs.logout()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // Empty fields are refused before any request is made, so the toast is already there after
        // the click.
        submit(login, R.id.login_bt, R.id.login_email to "", R.id.login_password to "secret1")
        assertEquals("请输入账号/邮箱", ShadowToast.getTextOfLatestToast())
        submit(login, R.id.login_bt, R.id.login_email to email, R.id.login_password to "")
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())

        // Only the password is set; the account typed in the previous submit stays in its field.
        submit(login, R.id.login_bt, R.id.login_password to "wrong")
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        // A refused password neither logs in nor closes the screen.
        assertFalse(AccountPrefs.isLogin || login.isFinishing)

        submit(login, R.id.login_bt, R.id.login_password to "secret1")
        TestSupport.waitUntil { login.isFinishing }
        assertTrue(AccountPrefs.isLogin)
        assertEquals(email, AccountPrefs.userInfo!!.user_email)
        assertNotEquals("1", AccountPrefs.token)
        // Result code 99 matches the request code that LoginActivity uses when it starts
        // RegActivity in the test below.
        assertEquals(99, shadowOf(login).resultCode)
    }

    @Test
    fun eachEyeIconShowsAndHidesThePassword() {
        // Each triple holds the password field, the icon that shows the password and the icon that
        // hides it.
        val screens = listOf(
            build(LoginActivity::class.java) to intArrayOf(R.id.login_password, R.id.login_password_visible, R.id.login_password_hidden),
            build(RegActivity::class.java) to intArrayOf(R.id.reg_password, R.id.reg_password_visible, R.id.reg_password_hidden),
            build(ResetPasswordActivity::class.java) to intArrayOf(R.id.reset_password_password,
                R.id.reset_password_password_visible, R.id.reset_password_password_hidden),
            build(ChangePasswordActivity::class.java) to intArrayOf(R.id.change_password_new_pwd,
                R.id.change_password_visible, R.id.change_password_hidden))
        for ((screen, ids) in screens) {
            val (field, visible, hidden) = ids.map { screen.findViewById<View>(it) }
            click(visible)
            // Showing the password switches the field to plain text input and brings up the hide
            // icon.
            assertEquals(InputType.TYPE_CLASS_TEXT, (field as EditText).inputType)
            assertEquals(View.VISIBLE, hidden.visibility)
            click(hidden)
            // Hiding it brings back the text-password input type and the show icon.
            assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, field.inputType)
            assertEquals(View.VISIBLE, visible.visibility)
        }
    }

    private fun <T : Activity> build(cls: Class<T>): Activity = Robolectric.buildActivity(cls).setup().get()

    @Test
    fun registerSendsTheCodeWithACountdownThenRegistersAndLogsInOnce() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The register link starts RegActivity for a result with request code 99, and the result
        // later closes this screen.
        click(login.findViewById(R.id.login_reg))
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(99, started.requestCode)
        val reg = TestSupport.launch<RegActivity>(started.intent)

        submit(reg, R.id.reg_send_email, R.id.reg_email to "")
        assertEquals("请输入注册邮箱", ShadowToast.getTextOfLatestToast())
        // A successful send replaces the send button with a countdown whose text is digits
        // followed by s, for example 59s.
        submit(reg, R.id.reg_send_email, R.id.reg_email to email)
        TestSupport.waitUntil { reg.findViewById<View>(R.id.reg_send_email).visibility == View.GONE }
        val countdown = reg.findViewById<TextView>(R.id.reg_send_email_cutdown)
        assertTrue(countdown.visibility == View.VISIBLE && countdown.text.matches(Regex("\\d+s")))

        submit(reg, R.id.reg_bt, R.id.reg_email_code to "", R.id.reg_password to "secret1")
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        // A wrong code is refused after the request and logs nobody in.
        submit(reg, R.id.reg_bt, R.id.reg_email_code to "000000x")
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(AccountPrefs.isLogin)

        // The code is read from the server's outbox for this address.
        submit(reg, R.id.reg_bt, R.id.reg_email_code to server.lastCode(email))
        TestSupport.waitUntil { reg.isFinishing }
        assertEquals(99, shadowOf(reg).resultCode)
        assertTrue(AccountPrefs.isLogin)
        assertEquals(email, AccountPrefs.userInfo!!.user_email)

        // Passing the result back to the login screen makes it close, as it does after a real
        // registration.
        shadowOf(login).receiveResult(started.intent, 99, null)
        assertTrue(login.isFinishing)
    }

    @Test
    fun forgotPasswordResetsItWithTheMailedCode() {
        register(server, email, "old-pass")
        AccountPrefs.logout()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.login_forgot).performClick()
        val reset = TestSupport.launch<ResetPasswordActivity>(TestSupport.nextStarted())

        submit(reset, R.id.reset_password_send_email, R.id.reset_password_email to email)
        // The countdown appears once the code has been sent, so lastCode has a value after this.
        TestSupport.waitUntil { reset.findViewById<View>(R.id.reset_password_send_email_cutdown).visibility == View.VISIBLE }
        submit(reset, R.id.reset_password_bt, R.id.reset_password_email_code to server.lastCode(email),
            R.id.reset_password_password to "new-pass")
        TestSupport.waitUntil { reset.isFinishing }

        assertFalse(login(email, "old-pass"))
        assertTrue(login(email, "new-pass"))
    }

    @Test
    fun changePasswordRefusesAMismatchAndChangesItOnTheBackend() {
        register(server, email, "old-pass")
        // Unlike the other tests, this one keeps the login that register made before opening the
        // screen.
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        submit(change, R.id.change_password_bt, R.id.change_password_origin_password to "old-pass",
            R.id.change_password_new_pwd to "new-pass", R.id.change_password_confirm_new_pwd to "other")
        // The mismatch is caught before any request is made, so the toast is read right away.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast())
        // Only the confirmation changes; the old and new passwords stay from the previous submit.
        submit(change, R.id.change_password_bt, R.id.change_password_confirm_new_pwd to "new-pass")
        TestSupport.waitUntil { change.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())

        // Logging out and back in with the new password shows that the change reached the backend.
        AccountPrefs.logout()
        assertTrue(login(email, "new-pass"))
    }

    @Test
    fun anExpiredSessionLogsOutAndOpensTheLoginScreen() {
        // The server never issued this token, so the first request that uses it is refused.
        AccountPrefs.isLogin = true
        AccountPrefs.token = "expired-token"
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Starting the main screen is enough: it starts the login screen and clears the stored
        // login.
        assertEquals(LoginActivity::class.java.name, TestSupport.nextStarted().component!!.className)
        assertFalse(AccountPrefs.isLogin)
    }
}
