/*
 * Runs everything on Robolectric's main looper. The wait helpers run the looper every 20 ms of
 * real time so that work posted from background threads can arrive. Started screens are taken from
 * the application's queue and built through create, start and resume. The text and screenshot
 * helpers read a window that has been laid out.
 */
package com.cyvevo.cinema

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Shared by the tests and the start command: the backend stand-in, the main looper, started screens, texts, PNGs. */
object TestSupport {

    /** Starts the backend stand-in and points the app's base URL setting at it. */
    fun startBackend(port: Int = 0): BackendServer {
        val server = BackendServer.start(port)
        // Has to be set before any screen that reads the base URL setting is built.
        System.setProperty("cinema.baseUrl", server.baseUrl())
        return server
    }

    /** Runs the main looper until [done] holds (network replies arrive from Rx's io threads). */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            // The looper runs before the check, so done is checked at least once, even with a zero
            // timeout.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Checked after done, so a condition that is met at the deadline still passes.
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [ms] milliseconds of real time, so that replies in flight arrive. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    fun nextStarted(timeoutMs: Long = 10000): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call gets the next screen
        // that was started.
        waitUntil(timeoutMs) { next = app.nextStartedActivity; next != null }
        return next!!
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        // Needs an explicit component; an intent without one fails here.
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts of the visible TextViews, in layout order. */
    fun texts(view: View): List<String> = when {
        // INVISIBLE and GONE views are both skipped, along with everything inside them.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // Children are visited in index order, depth-first.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the window out at 480x800 and saves it as a PNG. */
    fun screenshot(activity: Activity, file: File): Bitmap {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // The quality argument has no effect for PNG, which is lossless.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }
}
