/*
 * Runs CrossroadConsentCoroutine against the consent library, whose answers are steered by the
 * static StubControl flags, then checks how many forms were shown, the consent status and
 * guideShown. setUp points AdsApplication at the test app and stores the crossroad flag, then
 * builds a fresh activity and zeroes the form counter. tearDown resets the flags, so every test
 * starts from consent not required and no update error. runConsent awaits the coroutine and then
 * pumps the main looper until ready turns true, because the ads start through queued main-thread
 * work.
 */
package app.ads2

import ads.cooling.ConsentManager
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.ads.AdsApplication
import app.preferences.PreferencesKeys
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.StubControl
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The crossroad's consent step: whatever the consent update gives, the ads start and the stored
 * crossroad flag is read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrossroadConsentTest {
    private lateinit var activity: ComponentActivity
    /**
     * A SupervisorJob keeps one failed child from cancelling the other work the coroutine launches
     * in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Both states are handed to the coroutine; the tests expect it to set guideShown and use ready
     * as the signal that the ads started.
     */
    private val guideShown = mutableStateOf(false)
    private val ready = mutableStateOf(false)

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AdsApplication.application = app
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        // Written under runBlocking so the value is in the store before the coroutine reads it.
        runBlocking { PreferencesKeys.dataStore(app).edit { it[PreferencesKeys.crossroadShown] = true } }
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The counter is static and survives between tests, so each test resets it to count only
        // its own forms.
        StubControl.formsShown = 0
    }

    @After
    fun tearDown() {
        // These flags are static and outlive the test; resetting them gives the next test the
        // default path of no form and no error.
        StubControl.consentRequired = false
        StubControl.nextUpdateError = null
    }

    private fun runConsent() {
        // run() returning does not mean the ads are up, so the loop below keeps draining the main
        // looper.
        runBlocking { CrossroadConsentCoroutine(activity, arrayListOf(), scope, guideShown, ready).run() }
        // 800 rounds with a 25 ms sleep give about 20 seconds; the sleep lets work on other
        // threads post back to the main looper before the next idle.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ready.value) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for the ads to start")
    }

    @Test
    fun whenConsentIsRequiredTheFormIsShownThenTheAdsStart() {
        StubControl.consentRequired = true
        runConsent()
        // Exactly one form shown, and the stubbed form leaves the status OBTAINED afterwards.
        assertEquals(1, StubControl.formsShown)
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, ConsentManager.consentInformation!!.consentStatus)
        assertEquals(true, guideShown.value)
    }

    @Test
    fun aFailedConsentUpdateStillStartsTheAds() {
        // The consent update fails, so no form is shown, yet the ads must still start.
        StubControl.nextUpdateError = FormError(2, "No network.")
        runConsent()
        assertEquals(0, StubControl.formsShown)
        assertEquals(true, guideShown.value)
    }

    @Test
    fun withConsentObtainedNoFormIsShown() {
        // With the flags at their defaults the update reports no form needed, so the counter stays
        // at zero.
        runConsent()
        assertEquals(0, StubControl.formsShown)
        assertEquals(true, guideShown.value)
    }
}
