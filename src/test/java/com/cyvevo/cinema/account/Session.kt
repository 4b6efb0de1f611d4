/*
 * A JUnit rule starts a new backend server for each test and leaves nobody logged in. Helpers act
 * as a user would, by filling fields, clicking and waiting on the main looper, or call the server
 * directly over HTTP. register and login drive the real RegActivity and LoginActivity, so their
 * effects on AccountPrefs come from the app itself.
 */
package com.cyvevo.cinema.account

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.account.LoginActivity
import com.cyvevo.cinema.ui.account.RegActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder

/** The backend stand-in for one test; nobody is logged in after it, nor before it unless [loggedIn]. */
class Backend(private val loggedIn: Boolean = false) : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = TestSupport.startBackend()
        // Clears any login left in the stored prefs before the optional new registration.
        AccountPrefs.logout()
        if (loggedIn) Session.register(server)
    }

    override fun after() {
        AccountPrefs.logout()
        server.stop()
        // Robolectric never destroys the screens, so their timers (the 60-second code countdown) would
        // go on ticking into the next test: stop Rx's threads and start them afresh.
        Schedulers.shutdown()
        Schedulers.start()
    }
}

/** Steps shared by the account and mine tests: fields, clicks, an account on the stand-in, dialogs, started screens. */
object Session {

    /** Clicks [view] and runs the main looper so that its (coroutine) handler runs. */
    fun click(view: View?) {
        view!!.performClick()
        // 100 ms of real time lets the work posted by the click run before the caller checks
        // anything.
        TestSupport.settle(100)
    }

    /** Fills the fields (id to text) of [activity], then clicks [button]. */
    fun submit(activity: Activity, button: Int, vararg fields: Pair<Int, String?>) {
        // Fields not listed keep their text, so a test can change one field between submits.
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
        click(activity.findViewById(button))
    }

    /** Clicks [view] and returns the class name of the screen it starts. */
    fun opens(view: View?): String {
        view!!.performClick()
        // Takes the started intent off the queue; fails if nothing starts within 10 seconds.
        return TestSupport.nextStarted().component!!.className
    }

    /** Registers [email] through RegActivity with the code from the stand-in's outbox; the app is then logged in. */
    fun register(server: BackendServer, email: String = "reader@example.com", password: String = "secret1") {
        val reg = Robolectric.buildActivity(RegActivity::class.java).setup().get()
        submit(reg, R.id.reg_send_email, R.id.reg_email to email)
        // Sending is asynchronous, so this polls until the server holds a code for this address.
        TestSupport.waitUntil { server.lastCode(email) != null }
        submit(reg, R.id.reg_bt, R.id.reg_email_code to server.lastCode(email), R.id.reg_password to password)
        TestSupport.waitUntil { reg.isFinishing }
    }

    /** Logs in through LoginActivity and waits for the reply: true when the screen closed (logged in). */
    fun login(email: String, password: String): Boolean {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val before = ShadowToast.shownToastCount()
        submit(login, R.id.login_bt, R.id.login_email to email, R.id.login_password to password)
        // Waits for any new toast, so it needs both outcomes to show one; otherwise it fails after
        // 10 seconds.
        TestSupport.waitUntil { ShadowToast.shownToastCount() > before }
        return login.isFinishing
    }

    /** Calls the backend stand-in directly and returns its JSON reply. */
    fun call(server: BackendServer, path: String, vararg params: Pair<String, String>): JsonObject {
        // Values are URL-encoded and keys are not, so token paired with "a b" gives token=a+b.
        val query = params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        // A blocking GET on the calling thread.
        return JsonParser.parseString(URL(server.baseUrl() + path + "?" + query).readText()).asJsonObject
    }

    /** The user info the stand-in now holds for the token. */
    fun userInfo(server: BackendServer, token: String = AccountPrefs.token): JsonObject =
        call(server, "user/info", "token" to token)

    /** Waits for a dialog to show and returns it. */
    fun shownDialog(): Dialog {
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** The URL a started VIEW intent opens (directly or through the browser chooser). */
    fun viewedUrl(started: Intent): String =
        (if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else started)
            .data.toString()
}
