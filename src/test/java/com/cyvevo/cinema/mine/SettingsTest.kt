package com.cyvevo.cinema.mine

import android.Manifest
import android.widget.TextView
import backend.BackendServer
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.account.ChangePasswordActivity
import com.cyvevo.cinema.ui.account.LoginActivity
import com.cyvevo.cinema.ui.mine.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestSupport.startBackend()
        AccountPrefs.logout()
    }

    @After
    fun tearDown() = server.stop()

    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun accountRowOpensLoginWhenLoggedOutElseChangePassword() {
        MineSession.click(open().findViewById(R.id.settings_account))
        assertEquals(LoginActivity::class.java.name, TestSupport.nextStarted().component!!.className)
        MineSession.login(server)
        MineSession.click(open().findViewById(R.id.settings_account))
        assertEquals(ChangePasswordActivity::class.java.name, TestSupport.nextStarted().component!!.className)
    }

    @Test
    fun clearCacheConfirmsAsksPermissionAndEmptiesTheImageCache() {
        val dir = File(App.instance.cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        File(dir, "0.img").writeBytes(ByteArray(1572864))
        shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = open()
        val size = screen.findViewById<TextView>(R.id.cacheSize)
        TestSupport.waitUntil { size.text.toString() == "1.50M" }
        MineSession.click(screen.findViewById(R.id.settings_clear_cache))
        MineSession.click(MineSession.shownDialog().findViewById(R.id.tvOK))
        TestSupport.waitUntil { size.text.toString() == "0M" }
        assertEquals(0, dir.listFiles()!!.size)
    }

    @Test
    fun logoutConfirmsTellsTheBackendAndClearsTheLogin() {
        val token = MineSession.login(server)
        val screen = open()
        MineSession.click(screen.findViewById(R.id.settings_logout))
        MineSession.click(MineSession.shownDialog().findViewById(R.id.tvOK))
        TestSupport.waitUntil { screen.isFinishing }
        assertFalse(AccountPrefs.isLogin)
        assertEquals(99, MineSession.userInfo(server, token)["code"].asInt)
    }

    @Test
    fun updateCheckShowsLatestDialogElseUpdateDialogOpeningTheDownload() {
        val screen = open()
        MineSession.click(screen.findViewById(R.id.settings_update))
        TestSupport.waitUntil { screen.newDialog?.isShowing == true }
        assertEquals("已是最新版本", screen.newDialog!!.findViewById<TextView>(R.id.tvInfo).text.toString())
        MineSession.click(screen.newDialog!!.findViewById(R.id.tvOK))
        server.setLatestVersion(2)
        MineSession.click(screen.findViewById(R.id.settings_update))
        TestSupport.waitUntil { screen.sureDialog?.isShowing == true }
        MineSession.click(screen.sureDialog!!.findViewById(R.id.tvSure))
        assertEquals(server.baseUrl() + "download/app.apk", MineSession.viewedUrl(TestSupport.nextStarted()))
    }
}
