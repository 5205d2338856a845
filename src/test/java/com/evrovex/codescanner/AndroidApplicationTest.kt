/*
 * Tests the application's real start under Robolectric, where TestAndroidApplication stands in for
 * AndroidApplication. One test checks what onCreate leaves behind: the database at schema version
 * 3, remote-config defaults readable through AdPreferences, and a SplashActivity start once any
 * activity is up. The other stores a language and a country in the DataStore and checks that
 * MainActivity opens with that locale.
 */
package com.evrovex.codescanner

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ads.AdPreferences
import app.preferences.PreferencesKeys
import app.scanner.AppContainer
import com.evrovex.codescanner.activity.MainActivity
import com.evrovex.codescanner.activity.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * The app's own start: AndroidApplication.onCreate as the process runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AndroidApplicationTest {
    @Test
    fun theStartOpensTheDatabaseActivatesTheRemoteDefaultsAndStartsTheSplashOnEachAppStart() {
        // The running application is the test subclass, so reading it as AndroidApplication works.
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // Work that onCreate posted to the main looper runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, AppContainer.database.openHelper.writableDatabase.version)
        assertEquals("BANNER", AdPreferences.getInstance().getString("BANNER_AD_SIZE"))
        assertEquals("USD", AdPreferences.getInstance().getString("FB_MOBILE_PURCHASE_CURRENCY"))

        // Bringing any activity up starts the app, and the splash start is recorded rather than
        // launched.
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aLanguageStoredInAnEarlierStartIsTheLanguageOfTheNextStart() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // Language and country are written before MainActivity is built, so its resources must
        // pick them up.
        runBlocking { PreferencesKeys.dataStore(app).edit { it[PreferencesKeys.LANGUAGE] = "de"; it[PreferencesKeys.COUNTRY] = "DE" } }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertEquals(Locale("de", "DE"), main.resources.configuration.locales[0])
    }
}
