/*
 * Tests the splash in its two modes: the guide on a first run and the timer or app-open ad on
 * later runs. The Application config is plain, so setUp fills in the statics that the ad and app
 * code read and loads the remote-config defaults. Each test sets remote values with activate and
 * sets the guide flag with storeGuideShown. It then builds the activity and drives it through
 * Compose nodes. Work arrives from Rx timers and IO, so await alternates Compose idling with
 * main-looper idling until a condition holds.
 */
package com.evrovex.codescanner.activity

import ads.appopen.ShowState
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ads.AdsApplication
import app.config.AdSlots
import app.drawing.AppHolder
import app.preferences.PreferencesKeys
import com.evrovex.codescanner.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import common.AdHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The splash as the lifecycle observer starts it: consent, the ads start-up, then the guide on the
 * first run or the splash (timer or app-open ad) on later runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var app: Application

    /**
     * These statics stand in for what the real application would set before any splash runs.
     */
    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        AppHolder.application = app
        AdsApplication.application = app
        AdsApplication.limitAdPackageName = app.packageName
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        FirebaseRemoteConfig.init(app)
        // Defaults from the XML resource must be applied synchronously; the task is checked at
        // once, not awaited.
        assertTrue(FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults).isSuccessful)
    }

    /**
     * Fake fetched values are activated and the looper is idled so that listeners see them before
     * the activity starts.
     */
    private fun activate(values: Map<String, String>) {
        FirebaseRemoteConfig.setFetchedValuesForTest(values)
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The crossroadShown flag decides the mode: false gives the first-run guide and true gives the
     * later-run splash.
     */
    private fun storeGuideShown(shown: Boolean) = runBlocking {
        PreferencesKeys.dataStore(app).edit { it[PreferencesKeys.crossroadShown] = shown }
    }

    private fun guideShown() = runBlocking { PreferencesKeys.dataStore(app).data.first()[PreferencesKeys.crossroadShown] }

    /**
     * Tries up to 800 times with at least 25 ms between tries, so it gives up after no less than
     * 20 s and names the awaited state.
     */
    private fun await(what: String, condition: () -> Boolean) {
        repeat(800) {
            // Lets Compose draw its frames, then runs what the Rx timers and IO work posted to the main looper.
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun theFirstRunShowsTheGuideAndGetStartedStoresTheFlagAndFinishes() {
        // An empty map leaves every value at its default.
        activate(emptyMap())
        storeGuideShown(false)
        val activity = start()

        // Consent comes first, with the continue prompt; the guide appears only after it is
        // pressed.
        compose.waitUntil(10_000) { compose.onAllNodesWithTextExists(app.getString(R.string.prompt_continue)) }
        compose.onNodeWithText(app.getString(R.string.prompt_continue)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextExists(app.getString(R.string.guide_title_1)) }
        // Showing the guide does not finish the activity.
        assertFalse(activity.isFinishing)

        // The button's own click action (a pointer click is not delivered to it under Robolectric).
        compose.onNodeWithText(app.getString(R.string.skip)).performSemanticsAction(SemanticsActions.OnClick)
        await("the guide to finish") { activity.isFinishing }
        await("the flag to be stored") { guideShown() == true }
    }

    @Test
    fun withInterstitialsOnGetStartedShowsTheGuideAdBeforeItFinishes() {
        // Interstitials are switched on, installer rejection is off and the load limit is 0.
        activate(mapOf("SHOW_INTERSTITIAL_AD" to "true", "REJECT_BY_INSTALLER" to "false", "LIMIT_LOAD_COUNT" to "0"))
        storeGuideShown(false)
        val activity = start()

        compose.waitUntil(10_000) { compose.onAllNodesWithTextExists(app.getString(R.string.prompt_continue)) }
        compose.onNodeWithText(app.getString(R.string.prompt_continue)).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextExists(app.getString(R.string.skip)) }
        // Skip is clicked only after the guide slot reports a loaded ad.
        await("the guide ad to load") { AdSlots.guide.isAdAvailable() }

        compose.onNodeWithText(app.getString(R.string.skip)).performSemanticsAction(SemanticsActions.OnClick)
        await("the guide ad to be shown and the guide to finish") { activity.isFinishing }
        // Showing the ad used it up, so the slot no longer holds one.
        assertFalse(AdSlots.guide.isAdAvailable())
        await("the flag to be stored") { guideShown() == true }
    }

    @Test
    fun aLaterRunWithoutTheAppOpenAdFinishesAfterTheTimer() {
        // With the app-open ad off, only the timer can end the splash.
        activate(mapOf("SHOW_OPEN_AD" to "false"))
        storeGuideShown(true)
        val started = System.currentTimeMillis()
        val activity = start()

        compose.waitUntil(10_000) { compose.onAllNodesWithTextExists(app.getString(R.string.splash_loading_ad)) }
        assertFalse(activity.isFinishing)
        await("the timer to finish the splash") { activity.isFinishing }
        // The finish comes at least 1000 ms after the activity was built.
        assertTrue(System.currentTimeMillis() - started >= 1000)
    }

    @Test
    fun aLaterRunWithTheAppOpenAdFinishesOnceTheAdIsShownAndDismissed() {
        activate(mapOf("SHOW_OPEN_AD" to "true", "REJECT_BY_INSTALLER" to "false", "LIMIT_LOAD_COUNT" to "0"))
        storeGuideShown(true)
        val activity = start()

        await("the ad to be shown and dismissed") { activity.isFinishing }
        // The controller has recorded that the ad was both shown and dismissed.
        assertEquals(ShowState.SHOWED_AND_DISMISSED, AdHolder.controller.loadState)
        assertFalse(AdHolder.controller.isAdAvailable())
    }
}

/**
 * Reports whether any node has the text without asserting, so it can serve as a waitUntil
 * condition.
 */
private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextExists(text: String): Boolean =
    onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
