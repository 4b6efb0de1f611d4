/*
 * Drives the app's start screens and main tabs against the local Backend rule's server. Splash
 * either hands the server's start image to StartImgActivity or, with the server stopped, goes
 * straight to MainActivity. The tab test steps through the back-press chain: Mine back to Home,
 * then an exit tip, then finishing. The update test raises the server's latest version so
 * MainActivity shows a prompt whose confirm button opens the server's apk URL.
 */
package com.cyvevo.cinema.account

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.ui.main.MainActivity
import com.cyvevo.cinema.ui.main.fragment.HomeFragment
import com.cyvevo.cinema.ui.main.fragment.MineFragment
import com.cyvevo.cinema.ui.start.activity.SplashActivity
import com.cyvevo.cinema.ui.start.activity.StartImgActivity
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
class StartPathTest {
    @get:Rule
    val backend = Backend()
    /**
     * A getter rather than a stored value, so every use reads whatever server the rule currently
     * holds.
     */
    private val server get() = backend.server

    @Test
    fun splashShowsTheStartImageThenTheMainScreen() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash starts nothing itself, so the test waits for the next started intent and
        // checks that it targets StartImgActivity.
        val img = TestSupport.nextStarted(15000)
        assertEquals(StartImgActivity::class.java.name, img.component!!.className)
        // The image URL must come from the running server, which shows the splash read it from the
        // backend reply.
        assertTrue(img.getStringExtra("url")!!.startsWith(server.baseUrl()))
        // Launching the start image screen by hand stands in for the system acting on the captured
        // intent, so its own hand-off to MainActivity can be observed.
        TestSupport.launch<StartImgActivity>(img)
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted(15000).component!!.className)
    }

    @Test
    fun splashGoesOnToTheMainScreenWithTheBackendDown() {
        // With the server stopped before setup, the splash's request fails and the only expected
        // outcome is MainActivity, with no start image step.
        server.stop()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted(15000).component!!.className)
    }

    @Test
    fun tabsSwitchBackOnMineReturnsHomeAndTwiceOnHomeExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.findViewById<View>(R.id.tvHome)
        val mine = main.findViewById<View>(R.id.tvMine)
        assertTrue(home.isSelected)
        mine.performClick()
        // Switching tabs is asynchronous, so the check waits for MineFragment to become visible
        // before reading selection states.
        TestSupport.waitUntil { fragment<MineFragment>(main)?.isVisible == true }
        assertTrue(mine.isSelected && !home.isSelected && fragment<HomeFragment>(main)!!.isHidden)

        main.onBackPressed()
        TestSupport.waitUntil { fragment<HomeFragment>(main)!!.isVisible }
        assertTrue(home.isSelected && fragment<MineFragment>(main)!!.isHidden)

        // On Home the first back only shows the exit tip and leaves the activity running; the
        // second back finishes it.
        main.onBackPressed()
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aNewerVersionShowsTheUpdatePromptWhoseButtonOpensTheDownload() {
        // Version 2 is reported by the server as the latest, which is what makes MainActivity show
        // the update dialog on setup.
        server.setLatestVersion(2)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = Session.shownDialog()
        Session.click(dialog.findViewById(R.id.tvSure))
        assertEquals(server.baseUrl() + "download/app.apk", Session.viewedUrl(TestSupport.nextStarted()))
        assertFalse(dialog.isShowing)
    }

    /**
     * Returns the first fragment of type T held by the activity's fragment manager, or null when
     * none is attached.
     */
    private inline fun <reified T> fragment(activity: AppCompatActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
}
