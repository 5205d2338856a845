/*
 * Holds static fields only. Each lateinit field throws UninitializedPropertyAccessException if it
 * is read before being set, so start-up must assign all of them before any ad or analytics call.
 */
package app.ads

import android.app.Application
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * What the ad code needs from the app; AndroidApplication sets it at start.
 */
class AdsApplication {
    companion object {
        lateinit var application: Application
        lateinit var sharedPrefsName: String
        /** The package the ads are limited to: any other package name is rejected. */
        lateinit var limitAdPackageName: String
        lateinit var firebaseAnalytics: FirebaseAnalytics
        lateinit var fbAppEventsLogger: AppEventsLogger
    }
}
