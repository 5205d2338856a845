/*
 * Runs the app's own start-up install-referrer query against an in-process Play Store.
 * installPlayStore registers a vending package whose referrer service binds to the local service
 * object, and records that package as the installer. The test then only waits on the preferences
 * DataStore until the query is marked done, and checks the stored source, the installer and the
 * analytics calls captured by the RecordingAnalytics shadow. A second, direct query with a
 * different referrer shows that an answered query keeps its first result.
 */
package app.preferences

import ads.cooling.RecordingAnalytics
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.AnalyticsEvents
import com.evrovex.codescanner.AndroidApplication
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Install-referrer attribution at the app's start, with the Play Store's referrer service answering
 * a hand-made referrer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics.FirebaseAnalytics"])
class AppInstallReferrerUtilTest {
    /**
     * The field is a var so the service returns whatever value is current at each query, and it
     * stays percent-encoded here, as it would arrive from the store.
     */
    private var referrer = "utm_source%3Dnewsletter%26utm_medium%3Demail%26gclid%3DCj0KEQ"

    /** The Play Store's side of the Install Referrer API. */
    private val service = object : IGetInstallReferrerService.Stub() {
        init {
            // Registering the interface under its class name lets a binder lookup for that
            // descriptor return this object directly rather than a proxy.
            attachInterface(this, IGetInstallReferrerService::class.java.name)
        }

        // c answers any request with the same bundle. The two timestamps are 1_060 − 1_000 = 60
        // seconds apart, which matches the 60 expected in the details event below.
        override fun c(request: Bundle): Bundle = Bundle().apply {
            putString("install_referrer", referrer)
            putLong("referrer_click_timestamp_seconds", 1_000L)
            putLong("install_begin_timestamp_seconds", 1_060L)
        }
    }

    private fun installPlayStore(app: Application) {
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = "com.android.vending"
            @Suppress("DEPRECATION")
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.vending" }
        })
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        packages.addServiceIfNotPresent(component)
        // The bind intent resolves only with this intent filter on the service, and
        // setComponentNameAndServiceForBindService makes binding to that component hand back the
        // local object.
        packages.addIntentFilterForService(component, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)
        // Recording the vending package as the installing package is what the INSTALLER entry is
        // checked against.
        packages.setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    }

    /**
     * Tries up to 800 rounds of 25 ms, about 20 seconds, draining the main looper before each
     * check so posted callbacks can run.
     */
    private fun await(what: String, condition: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun theStartStoresTheReferrersSourceAndInstallerOnceAndReportsItsDetails() {
        // The class sets no application override, so the manifest's AndroidApplication is created,
        // and its start issues the query this test only waits on.
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        installPlayStore(app)
        val store = PreferencesKeys.dataStore(app)
        fun stored() = runBlocking { store.data.first() }

        // HAD_QUERY_INSTALL_REFERRER turning true marks the query as finished, so the entries read
        // after it are complete.
        await("the referrer to be stored") { stored()[ReferrerKeys.HAD_QUERY_INSTALL_REFERRER] == true }
        assertEquals("newsletter", stored()[ReferrerKeys.UTM_SOURCE])
        assertEquals("com.android.vending", stored()[ReferrerKeys.INSTALLER])
        assertEquals("newsletter", RecordingAnalytics.userProperties["utm_source"])
        val details = RecordingAnalytics.named(AnalyticsEvents.INSTALL_REFERRER_DETAILS).last()!!
        assertEquals("Cj0KEQ", details.getString("param1"))
        // param2 joins true, the 60-second gap, the installer and the source with underscores.
        assertEquals("true_60_com.android.vending_newsletter", details.getString("param2"))

        // Asked once: a later start leaves the stored source as it is
        referrer = "utm_source%3Dother"
        // This query is called directly. Five fixed rounds of draining give it time to land before
        // the check, because there is no flag that would change to wait on.
        runBlocking { AppInstallReferrerUtil.queryInstallReferrer(app) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals("newsletter", stored()[ReferrerKeys.UTM_SOURCE])
    }
}
