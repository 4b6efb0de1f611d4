/*
 * Checks three request rules against LoginActivity and the app repository. LoginSubscriber.onError
 * turns each failure kind into a toast, shows none for a 404, and for a 401 clears the login flag
 * and opens LoginActivity. Repository calls against the local backend show that the stored token
 * is only honoured while AccountPrefs marks the user logged in. A banner reply fetched once online
 * is served again with no active network.
 */
package com.cyvevo.cinema.core

import android.net.ConnectivityManager
import android.os.Looper
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.mvp.presenter.LoginSubscriber
import com.cyvevo.cinema.ui.account.LoginActivity
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

/** How BaseSubscriber judges a failed request, which token requests carry, and what answers offline. */
@RunWith(RobolectricTestRunner::class)
class ReplyRulesTest {

    /**
     * Wraps a Retrofit error Response with the given status and raw body in HttpException, the
     * type the subscriber receives for non-2xx replies.
     */
    private fun httpError(status: Int, body: String) =
        HttpException(Response.error<Any>(status, ResponseBody.create(null, body)))

    @Test
    fun aFailedRequestShowsTheTipForItsKindAndA401LogsOutAndOpensLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Feeds one error to a fresh subscriber, idles the main looper so the posted toast
        // appears, and returns the latest toast text.
        fun shown(error: Throwable): String? {
            LoginSubscriber(login.presenter, login).onError(error)
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals(login.getString(R.string.http_tip1), shown(SocketTimeoutException()))
        assertEquals(login.getString(R.string.http_tip3), shown(ConnectException()))
        // A 500 with a JSON message shows that message; an empty body or a non-JSON HTML body
        // falls back to http_tip3.
        assertEquals("维护中", shown(httpError(500, """{"message":"维护中"}""")))
        assertEquals(login.getString(R.string.http_tip3), shown(httpError(500, "")))
        assertEquals(login.getString(R.string.http_tip3), shown(httpError(502, "<html>Bad Gateway</html>")))
        // A 404 must show no toast at all, so the toast count is compared before and after instead
        // of the latest text.
        val toasts = ShadowToast.shownToastCount()
        shown(httpError(404, """{"message":"未找到"}"""))
        assertEquals(toasts, ShadowToast.shownToastCount())

        // The flag is set first so the test can see the 401 handling clear it.
        AccountPrefs.isLogin = true
        shown(httpError(401, """{"message":"expired"}"""))
        assertFalse(AccountPrefs.isLogin)
        assertEquals(LoginActivity::class.java.name, TestSupport.nextStarted().component!!.className)
    }

    @Test
    fun requestsCarryTheStoredTokenOnlyWhileLoggedIn() {
        val server = TestSupport.startBackend()
        try {
            val repository = App.instance.appComponent.getRepository()
            AccountPrefs.isLogin = false
            // The same token is stored in both cases; only the login flag changes between the two
            // requests.
            AccountPrefs.token = "unknown-token"
            // While logged out the reply carries the message shown here, even though a token is
            // stored.
            assertEquals("请先登录", repository.getUserInfo().blockingFirst().msg)
            AccountPrefs.isLogin = true
            // Once logged in, the unknown token reaches the server, which answers with code 99.
            assertEquals(99, repository.getUserInfo().blockingFirst().code)
        } finally {
            // Logging out and stopping the server run even on failure, so neither the login state
            // nor the port carries into other tests.
            AccountPrefs.logout()
            server.stop()
        }
    }

    @Test
    fun offlineARequestSeenBeforeIsAnsweredFromTheCache() {
        val server = TestSupport.startBackend()
        val connectivity = shadowOf(App.instance.getSystemService(ConnectivityManager::class.java))
        // The current network info is saved so the finally block can put it back.
        val online = App.instance.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        try {
            val repository = App.instance.appComponent.getRepository()
            val seen = repository.getBanner().blockingFirst().list!!.map { it.vod_name }
            // Clearing the active network makes the device look offline; the second banner request
            // must still return the same names in the same order.
            connectivity.setActiveNetworkInfo(null)
            assertEquals(seen, repository.getBanner().blockingFirst().list!!.map { it.vod_name })
        } finally {
            connectivity.setActiveNetworkInfo(online)
            server.stop()
        }
    }
}
