package com.cyvevo.cinema.mine

import android.app.Dialog
import android.content.Intent
import android.view.View
import backend.BackendServer
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.model.UserInfoBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.net.URLEncoder

/** Set-up shared by the mine tests: a session on the backend stand-in, dialogs and started intents. */
object MineSession {

    /** Calls the backend stand-in directly and returns its JSON reply. */
    fun call(server: BackendServer, path: String, vararg params: Pair<String, String>): JsonObject {
        val query = params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        return JsonParser.parseString(URL(server.baseUrl() + path + "?" + query).readText()).asJsonObject
    }

    /** Registers a user on the stand-in and stores its session as the login reply's subscriber does. */
    fun login(server: BackendServer, email: String = "mine@example.com", password: String = "secret"): String {
        AccountPrefs.logout()
        call(server, "user/send_email", "email" to email, "type" to "1")
        call(server, "user/reg", "email" to email, "code" to server.lastCode(email), "password" to password)
        val data = call(server, "user/login", "email" to email, "password" to password).getAsJsonObject("data")
        AccountPrefs.userInfo = Gson().fromJson(data, UserInfoBean::class.java)
        AccountPrefs.token = AccountPrefs.userInfo!!.token
        AccountPrefs.isLogin = true
        return AccountPrefs.token
    }

    /** The user info the stand-in now holds for the token. */
    fun userInfo(server: BackendServer, token: String = AccountPrefs.token): JsonObject =
        call(server, "user/info", "token" to token)

    /** Waits for a dialog to show and returns it. */
    fun shownDialog(): Dialog {
        TestSupport.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Clicks [view] and runs the main looper so that its (coroutine) handler runs. */
    fun click(view: View?) {
        view!!.performClick()
        TestSupport.settle(100)
    }

    /** The URL a started VIEW intent opens (directly or through the browser chooser). */
    fun viewedUrl(started: Intent): String =
        (if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else started)
            .data.toString()
}
