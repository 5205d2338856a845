/*
 * Calls ConsentManager.applyConsent with consent given and reads each ad SDK's privacy settings
 * back through that SDK's own API. It then calls again to show that later calls only run the
 * callback. The test uses a plain Application, so it fills the AdsApplication holders by hand, and
 * it resets ConsentManager's static state because that state lives for the whole process.
 */
package ads.cooling

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.AdsApplication
import com.applovin.sdk.AppLovinPrivacySettings
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.facebook.ads.AdSettings
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import inmobi.InMobiConsentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Applying consent sets each ad SDK's privacy flags, then starts the ads once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentManagerTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // A plain Application does not set these holders, and the consent code reads them.
        AdsApplication.application = app
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
    }

    private fun await(what: String, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun consentSetsEachAdSdksPrivacyFlagsOnceThenStartsTheAds() {
        ConsentManager.consentInformation = UserMessagingPlatform.getConsentInformation(app)
        // Resets the once-only flag, so this first call does the full work even if another test in
        // the same process already applied consent.
        ConsentManager.consentApplied.set(false)
        var started = 0

        // The first call runs asynchronously, so the count is polled rather than checked right
        // away.
        ConsentManager.applyConsent(app, arrayListOf("test-device"), true) { started++ }
        await("the ads to start") { started == 1 }

        // With consent given, every SDK is opted in. The child-directed flags are also on: COPPA
        // true for Vungle and child-directed 1 for PAG.
        assertTrue(AppLovinPrivacySettings.hasUserConsent(app))
        assertFalse(AppLovinPrivacySettings.isDoNotSell(app))
        assertTrue(AdSettings.isMixedAudience())
        assertEquals("opted_in", VunglePrivacySettings.getGDPRStatus())
        assertEquals("opted_in", VunglePrivacySettings.getCCPAStatus())
        assertEquals(true, VunglePrivacySettings.getCOPPAStatus())
        assertEquals(1, MBridgeSDKFactory.getMBridgeSDK().getConsentStatus(app))
        assertEquals("1", InMobiConsentHolder.consent!!.getString("gdpr"))
        assertEquals(1, PAGConfig.getGDPRConsent())
        assertEquals(0, PAGConfig.getDoNotSell())
        assertEquals(1, PAGConfig.getChildDirected())

        // A second start only reports back: the flags are not set again.
        AdSettings.setMixedAudience(false)
        ConsentManager.applyConsent(app, arrayListOf(), true) { started++ }
        // No await here: the second call runs the callback before it returns.
        assertEquals(2, started)
        assertFalse(AdSettings.isMixedAudience())
    }
}
