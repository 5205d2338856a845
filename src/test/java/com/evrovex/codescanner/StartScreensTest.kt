/*
 * Starts the app through the launcher intent and writes PNG screenshots of the splash and the home
 * screen under target/screens. Native graphics mode lets drawing produce real pixels. settle
 * advances the main looper in steps so timers and posted work can run, and shot draws an
 * activity's decor view into a bitmap. The splash is built by hand from the intent the app
 * recorded, because Robolectric records started activities instead of launching them.
 */
package com.evrovex.codescanner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evrovex.codescanner.activity.MainActivity
import com.evrovex.codescanner.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as the launcher does and saves each screen it shows under target/screens/
 * (README: the start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreensTest {
    /**
     * Runs 40 rounds that each advance the looper clock by 50 ms and sleep 25 ms, for 2 s of
     * looper time and at least 1 s of wall time.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(25)
    }

    private fun shot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theLauncherStartShowsTheSplashThenTheHomeScreen() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent resolves to MainActivity.
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        settle()

        // The app's lifecycle observer starts the splash on each app start.
        val splashIntent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splashIntent.component!!.className)
        // The splash is built from the recorded intent so that it receives the same extras.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup()
        settle()
        shot(splash.get(), "1-splash")

        // Main was set up before the splash and is captured after it.
        shot(main.get(), "2-home")
    }
}
