/*
 * Walks from the splash screen to the main screen by building each screen the app starts, in turn.
 * Each step waits up to 15 seconds for the next started intent and fails with a timeout if none
 * arrives.
 */
package com.cyvevo.cinema

import android.app.Activity
import com.cyvevo.cinema.ui.main.MainActivity
import com.cyvevo.cinema.ui.start.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the backend stand-in, launches SplashActivity under Robolectric, follows the
 * screens it starts until MainActivity, prints the texts the screen shows and saves a screenshot.
 * Not a test (its name doesn't match Surefire's patterns); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // The port comes from the cinema.backendPort system property and defaults to 0.
        val server = TestSupport.startBackend(Integer.getInteger("cinema.backendPort", 0))
        println("backend stand-in: ${server.baseUrl()}")
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (screen !is MainActivity) {
            println("screen: ${screen.javaClass.simpleName}")
            screen = TestSupport.launch(TestSupport.nextStarted(15000))
        }
        // Three seconds of looper time let replies still in flight fill the main screen before its
        // texts are read.
        TestSupport.settle(3000)
        println("screen: ${screen.javaClass.simpleName}")
        TestSupport.texts(screen.window.decorView).forEach { println("  text: $it") }
        val png = File("target/screenshots/main.png")
        TestSupport.screenshot(screen, png)
        println("screenshot: ${png.absolutePath}")
        // Reached only when every step above succeeds.
        server.stop()
    }
}
