/*
 * Opens VideoDetailActivity the way the app's lists do and checks the detail screen against the
 * local Backend server. The helpers share one flow: open() builds the intent and waits for the
 * reply, click() and clickRow() act and settle the looper, and playing() and player() read what
 * the AGVideo player was handed. The tests cover episode tabs, the next button, the episode and
 * source dialogs, history restore and save, speed and fullscreen popups, in-place switching to a
 * related video, and the locked-video panel. tearDown releases every Jzvd player so no playback
 * state carries into the next test.
 */
package com.cyvevo.cinema.detail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.angcyo.tablayout.DslTabLayout
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.account.Backend
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.account.LoginActivity
import com.cyvevo.cinema.ui.main.VideoDetailActivity
import com.cyvevo.cinema.ui.vip.VipActivity
import com.cyvevo.cinema.utils.HistoryUtils
import com.cyvevo.cinema.widget.BigUIChangeAG.AGVideo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class VideoDetailTest {
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server

    @After
    fun tearDown() {
        // Jzvd keeps its current player in static state, so every player is released after each
        // test.
        Jzvd.releaseAllVideos()
    }

    /** Opens the detail as the lists do (id, TYPEID, INDEX, POSITION, Source) and waits for the detail reply (or [until]). */
    private fun open(id: String, typeId: String, index: Int = 1, position: Long = 0, source: String = "",
                     until: (Activity) -> Boolean = { text(it, R.id.tvVideoName).isNotEmpty() }): ActivityController<VideoDetailActivity> {
        // The extras mirror what the lists send: video id, type id, 1-based episode INDEX, saved
        // POSITION in ms, and the saved source name.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity::class.java)
            .putExtra("id", id).putExtra("TYPEID", typeId).putExtra("INDEX", index)
            .putExtra("POSITION", position).putExtra("Source", source)
        val controller = Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup()
        // The default wait ends once tvVideoName is filled, meaning the detail reply has been
        // bound; callers whose load fails pass their own condition.
        TestSupport.waitUntil { until(controller.get()) }
        return controller
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun player(a: Activity) = a.findViewById<AGVideo>(R.id.jzVideoPlayer)
    /**
     * The URL currently handed to the player, or null when no data source is set, as on a locked
     * video.
     */
    private fun playing(a: Activity) = player(a).jzDataSource?.currentUrl?.toString()
    /**
     * Episode URLs for video 24 follow this pattern, so episode 3 is baseUrl + "media/24/3.mp4".
     */
    private fun media(episode: Int) = "${server.baseUrl()}media/24/$episode.mp4"

    /** Runs the looper until the click's coroutine ran. */
    private fun click(v: View) {
        v.performClick()
        // Click handlers launch work on the main looper, so it is settled for 100 before the
        // caller reads any state.
        TestSupport.settle(100)
    }

    /** Starts what the player has set up, as the device does once its surface is ready, and lets [ms] of it play. */
    private fun watch(a: Activity, ms: Long) {
        // Every media file reports a length of 600000, long enough for the 90000 that the
        // related-video test watches.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600000, 0) }
        val engine = player(a).mediaInterface as JZMediaSystem
        // Handing the engine a surface is what makes it prepare and start the MediaPlayer, as a
        // real device does once the texture view is ready.
        engine.onSurfaceTextureAvailable(SurfaceTexture(0), 480, 270)
        TestSupport.waitUntil { engine.mediaPlayer?.let { shadowOf(it).state == ShadowMediaPlayer.State.STARTED } == true }
        // The player only reaches STATE_PLAYING after the rendering-start info event, so the test
        // fires it by hand.
        shadowOf(engine.mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        TestSupport.waitUntil { player(a).state == Jzvd.STATE_PLAYING }
        // Advancing the main looper clock by ms makes that much playback time pass for the
        // progress the player records.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Lays the list out (as a shown dialog would) and clicks row [position]. */
    private fun clickRow(list: RecyclerView, position: Int) {
        // A RecyclerView creates no view holders until it is measured and laid out, so a fixed
        // 480×800 layout is forced before looking up the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Clicks the view showing [label] in the popups shown over the activity. */
    private fun clickInPopup(a: Activity, label: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == label -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        // Window views are searched newest first, so the topmost popup's matching TextView wins;
        // firstNotNullOf throws if no popup shows the label.
        click(Shadow.extract<ShadowWindowManagerImpl>(a.windowManager).views.asReversed().firstNotNullOf { find(it) })
    }

    @Test
    fun openingAVideoShowsItsDetailInfoAndRelatedVideosAndPlaysTheFirstEpisode() {
        val a = open("24", "2").get()
        assertEquals("大陆", text(a, R.id.tvDetailArea))
        // The release date is 1613088000 seconds, formatted as a local yyyy-MM-dd day.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date(1613088000L * 1000)), text(a, R.id.tvTime))
        assertEquals("高清线路", text(a, R.id.tvSourse))
        // Video 24 has six episodes, one tab each.
        assertEquals(6, a.findViewById<DslTabLayout>(R.id.ctlArea).childCount)
        assertEquals(media(1), playing(a))
        assertEquals("城市之光 第1集", player(a).jzDataSource.title)
        TestSupport.waitUntil { a.findViewById<RecyclerView>(R.id.rvVideoList).adapter!!.itemCount > 0 }

        click(a.findViewById(R.id.llInfo))
        val info: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(info.isShowing)
        assertEquals("城市之光", info.findViewById<TextView>(R.id.tvVideoTitle).text.toString())
        assertEquals("导演：刘思", info.findViewById<TextView>(R.id.tvDirector).text.toString())
    }

    @Test
    fun episodeTabsAndNextPlayTheirEpisodeAndNextIsOffOnTheLastOne() {
        val a = open("24", "2").get()
        val tabs = a.findViewById<DslTabLayout>(R.id.ctlArea)
        // Tab child 1 is episode 2, so the strip is 0-based while the media URLs are 1-based.
        click(tabs.getChildAt(1))
        assertEquals(media(2), playing(a))
        assertEquals("城市之光 第2集", player(a).jzDataSource.title)
        assertTrue(player(a).nextView.isEnabled)

        click(player(a).nextView)
        assertEquals(media(3), playing(a))

        click(tabs.getChildAt(5))
        assertEquals(media(6), playing(a))
        // On tab 5, episode 6, the last one, the next button is disabled.
        assertFalse(player(a).nextView.isEnabled)
    }

    @Test
    fun theEpisodeDialogPlaysThePickedEpisodeAndMovesTheStripSoNextPlaysTheOneAfter() {
        val a = open("24", "2").get()
        val tabs = a.findViewById<DslTabLayout>(R.id.ctlArea)
        // The strip is moved to episode 3 first, so the dialog pick must move it back to index 1
        // for next to play episode 3.
        click(tabs.getChildAt(2))
        click(a.findViewById(R.id.llVideoList))
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rvVideoItem), 1)
        assertEquals(media(2), playing(a))
        assertEquals("城市之光 第2集", player(a).jzDataSource.title)
        assertEquals(1, tabs.currentItemIndex)

        click(player(a).nextView)
        assertEquals(media(3), playing(a))
        assertEquals(2, tabs.currentItemIndex)
    }

    @Test
    fun switchingSourceKeepsTheEpisodeAndPlaysAPlayPageThroughTheParseCall() {
        // index = 2 starts on episode 2, the episode that must survive the source switch.
        val a = open("24", "2", index = 2).get()
        assertEquals(media(2), playing(a))
        click(a.findViewById(R.id.tvSourse))
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rvVideoSourse), 1)
        assertEquals("备用线路", text(a, R.id.tvSourse))
        // The second source plays through a parse call, so the test waits until the same episode
        // URL and title come back and the loading view is gone.
        TestSupport.waitUntil { playing(a) == media(2) && player(a).jzDataSource.title == "城市之光 第2集" && a.findViewById<View>(R.id.loadingPlayer).visibility == View.GONE }
    }

    @Test
    fun aSavedSourceNameThatNoLongerMatchesPlaysTheFirstSource() {
        // A saved source name that matches no source falls back to the first source while still
        // using the saved episode.
        val a = open("24", "2", index = 2, source = "蓝光线路").get()
        assertEquals("高清线路", text(a, R.id.tvSourse))
        assertEquals(media(2), playing(a))
    }

    @Test
    fun aDetailThatFailsToLoadSaysWhyAndCanBeLeftOrSwitchedToARelatedVideo() {
        fun failing(): ActivityController<VideoDetailActivity> {
            ShadowToast.reset()
            // Id 999 fails with this toast, but the related list still loads, so the wait needs
            // both.
            return open("999", "2") { ShadowToast.getTextOfLatestToast() == "视频不存在" && it.findViewById<RecyclerView>(R.id.rvVideoList).adapter!!.itemCount > 0 }
        }
        // The first failing screen is only torn down, which checks that a screen whose detail
        // never loaded can still be left.
        failing().pause().stop().destroy()

        val controller = failing()
        val a = controller.get()
        clickRow(a.findViewById(R.id.rvVideoList), 0)
        // Clicking a related row starts an intent that the test delivers back through newIntent,
        // as the system does for a singleTop screen.
        controller.newIntent(shadowOf(a).nextStartedActivity)
        TestSupport.waitUntil { text(a, R.id.tvVideoName) == "宫墙柳" }
        assertEquals("${server.baseUrl()}media/26/1.mp4", playing(a))
    }

    @Test
    fun openingFromHistorySeeksToTheSavedPositionAndLeavingSavesTheRow() {
        val controller = open("24", "2", index = 3, position = 120000L, source = "备用线路")
        val a = controller.get()
        TestSupport.waitUntil { playing(a) == media(3) }
        // The saved position is not played at once; it is handed to the player as seekToInAdvance
        // for when playback starts.
        assertEquals(120000L, player(a).seekToInAdvance)

        controller.pause().stop().destroy()
        // Destroying the screen writes exactly one history row for the video, holding the episode,
        // source and name it was opened with.
        val row = HistoryUtils.getHistoryByVodId("24").single()
        assertEquals(3, row.play_index)
        assertEquals("备用线路", row.source)
        assertEquals("城市之光", row.vod_name)
    }

    @Test
    fun theSpeedPopupSetsAndShowsTheSpeed() {
        val a = open("24", "2").get()
        click(player(a).speedView)
        clickInPopup(a, "1.5X")
        assertEquals("1.5X", player(a).speedView.text.toString())
        // Picking 1.5X updates the speed label and shows a toast with the same value.
        assertEquals("正在以1.5X倍速播放", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fullscreenOffersTheEpisodePopupAndBackLeavesFullscreenBeforeTheScreen() {
        val a = open("24", "2").get()
        click(player(a).fullscreenButton)
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player(a).screen)
        // Only in fullscreen does the player show the episode-picker button.
        assertEquals(View.VISIBLE, player(a).selectPartsView.visibility)

        click(player(a).selectPartsView)
        clickInPopup(a, "城市之光第2集")
        assertEquals(media(2), playing(a))
        // Picking an episode in fullscreen plays it without leaving fullscreen.
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player(a).screen)

        // The first back only leaves fullscreen and keeps the activity; the second back finishes
        // it.
        a.onBackPressed()
        assertEquals(Jzvd.SCREEN_NORMAL, player(a).screen)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun aRelatedVideoSwitchesTheScreenInPlaceAtEpisodeOneAndTheLeftVideoKeepsItsPlaceInHistory() {
        val controller = open("24", "2")
        val a = controller.get()
        click(a.findViewById<DslTabLayout>(R.id.ctlArea).getChildAt(1))
        // Episode 2 plays for 90000 before leaving, so the history row has a known position to
        // check.
        watch(a, 90000)
        val list = a.findViewById<RecyclerView>(R.id.rvVideoList)
        TestSupport.waitUntil { list.adapter!!.itemCount > 0 }
        clickRow(list, 0)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, next.component!!.className)
        // The manifest declares singleTop, which is why the test hands the intent to this same
        // activity instead of building a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, a.packageManager.getActivityInfo(next.component!!, 0).launchMode)

        // the system hands a singleTop screen's intent to the one on top
        controller.newIntent(next)
        TestSupport.waitUntil { text(a, R.id.tvVideoName) == "宫墙柳" }
        // The related video always starts at episode 1.
        assertEquals("${server.baseUrl()}media/26/1.mp4", playing(a))
        assertEquals("宫墙柳 第1集", player(a).jzDataSource.title)
        val row = HistoryUtils.getHistoryByVodId("24").single()
        assertEquals(2, row.play_index)
        // The range allows for extra looper time beyond the 90000 watched.
        assertTrue(row.play_position in 90000L..91000L)
    }

    @Test
    fun aLockedVideoShowsTheUnlockPanelWhoseButtonLeadsToLoginOrVipAndAResultReloads() {
        val controller = open("23", "2")
        val a = controller.get()
        // Locked video 23 shows the unlock panel, hides the player container, and never hands the
        // player a source.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.video_detail_unlock_container).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.video_detail_player_container).visibility)
        assertEquals(null, player(a).jzDataSource)

        click(a.findViewById(R.id.video_detail_unlock_bt))
        val login = shadowOf(a).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // While logged out, the unlock button starts LoginActivity for result with request code
        // 99.
        assertEquals(99, login.requestCode)

        AccountPrefs.isLogin = true
        click(a.findViewById(R.id.video_detail_unlock_bt))
        // Once logged in, the same button starts VipActivity for result instead.
        assertEquals(VipActivity::class.java.name, shadowOf(a).nextStartedActivityForResult.intent.component!!.className)

        // The name is cleared so the wait below only passes after a fresh detail reload triggered
        // by the login result.
        a.findViewById<TextView>(R.id.tvVideoName).text = ""
        shadowOf(a).receiveResult(login.intent, 99, Intent())
        TestSupport.waitUntil { text(a, R.id.tvVideoName) == "长安旧梦" }
        // After the reload the video is still locked, so the panel stays visible.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.video_detail_unlock_container).visibility)
        controller.pause().stop().destroy()
    }
}
