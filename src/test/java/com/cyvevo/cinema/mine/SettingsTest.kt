/*
 * Exercises the settings rows one by one, with a backend that is not logged in unless a test
 * registers. The account row is expected to lead to login or to the password change, depending on
 * login state. Clearing the cache is checked twice, once with storage permission granted up front
 * and once granted through the request screen, and in both cases the files in the image cache
 * folder must be deleted. Logout must clear the local login and end the session on the server. The
 * update row is expected to show one dialog while up to date and another, with a download link,
 * after the server reports a newer version.
 */
package com.cyvevo.cinema.mine

import android.Manifest
import android.app.Activity
import android.widget.TextView
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.account.Backend
import com.cyvevo.cinema.account.Session
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.account.ChangePasswordActivity
import com.cyvevo.cinema.ui.account.LoginActivity
import com.cyvevo.cinema.ui.mine.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val backend = Backend()
    private val server get() = backend.server

    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun accountRowOpensLoginWhenLoggedOutElseChangePassword() {
        // Backend is built without loggedIn = true, and the first check expects the login screen;
        // after register, a freshly opened screen is expected to lead to the password change
        // instead.
        assertEquals(LoginActivity::class.java.name, Session.opens(open().findViewById(R.id.settings_account)))
        Session.register(server)
        assertEquals(ChangePasswordActivity::class.java.name, Session.opens(open().findViewById(R.id.settings_account)))
    }

    @Test
    fun clearCacheConfirmsAsksPermissionAndEmptiesTheImageCache() {
        val dir = File(App.instance.cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        // 1572864 bytes is 1.5 × 1024 × 1024, so the size label is expected to read 1.50M before
        // clearing and 0M after.
        File(dir, "0.img").writeBytes(ByteArray(1572864))
        // Granting both storage permissions up front keeps the clear from stopping for a
        // permission request; the next test covers that path.
        shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = open()
        val size = screen.findViewById<TextView>(R.id.cacheSize)
        TestSupport.waitUntil { size.text.toString() == "1.50M" }
        Session.click(screen.findViewById(R.id.settings_clear_cache))
        Session.click(Session.shownDialog().findViewById(R.id.tvOK))
        TestSupport.waitUntil { size.text.toString() == "0M" }
        // The folder itself stays, so listFiles is non-null; only its files are expected gone.
        assertEquals(0, dir.listFiles()!!.size)
    }

    @Test
    fun clearCacheGoesOnOnceThePermissionIsGrantedInTheSystemDialog() {
        val dir = File(App.instance.cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        File(dir, "0.img").writeBytes(ByteArray(1024))
        Session.click(open().findViewById(R.id.settings_clear_cache))
        Session.click(Session.shownDialog().findViewById(R.id.tvOK))
        // Without the permissions, confirming is expected to start a screen that asks for them; it
        // is launched here so its result callback can be driven by hand.
        val ask = TestSupport.launch<Activity>(TestSupport.nextStarted())
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(App.instance).grantPermissions(*storage)
        // The shadow grant comes first so any later permission check sees it; 0 in each result
        // slot is PackageManager.PERMISSION_GRANTED, and the request code is the one the screen
        // asked with.
        ask.onRequestPermissionsResult(shadowOf(ask).lastRequestedPermission.requestCode, storage, intArrayOf(0, 0))
        TestSupport.waitUntil { dir.listFiles()!!.isEmpty() }
    }

    @Test
    fun logoutConfirmsTellsTheBackendAndClearsTheLogin() {
        Session.register(server)
        // The token is read before logging out so the server can be asked about that same token
        // afterwards, when the test expects code 99 for it.
        val token = AccountPrefs.token
        val screen = open()
        Session.click(screen.findViewById(R.id.settings_logout))
        Session.click(Session.shownDialog().findViewById(R.id.tvOK))
        TestSupport.waitUntil { screen.isFinishing }
        assertFalse(AccountPrefs.isLogin)
        assertEquals(99, Session.userInfo(server, token)["code"].asInt)
    }

    @Test
    fun updateCheckShowsLatestDialogElseUpdateDialogOpeningTheDownload() {
        val screen = open()
        Session.click(screen.findViewById(R.id.settings_update))
        val latest = Session.shownDialog()
        assertEquals("已是最新版本", latest.findViewById<TextView>(R.id.tvInfo).text.toString())
        Session.click(latest.findViewById(R.id.tvOK))
        // After the server reports version 2, the same button is expected to show a dialog whose
        // tvSure opens the APK download link.
        server.setLatestVersion(2)
        Session.click(screen.findViewById(R.id.settings_update))
        Session.click(Session.shownDialog().findViewById(R.id.tvSure))
        assertEquals(server.baseUrl() + "download/app.apk", Session.viewedUrl(TestSupport.nextStarted()))
    }
}
