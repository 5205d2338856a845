/*
 * Makes content providers exist before the application's own start, as a device would. The
 * AndroidX startup and Facebook providers are set up on every start. The ML Kit provider is set up
 * only when no ML Kit context exists yet. super.onCreate runs last, so the app's start finds those
 * libraries already initialised.
 */
package com.evrovex.codescanner

import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Robolectric

/**
 * Robolectric starts this in place of AndroidApplication (its "Test" + name rule). A device creates
 * the manifest's content providers before Application.onCreate; Robolectric does not, so this does
 * it first, as the platform would.
 */
class TestAndroidApplication : AndroidApplication() {
    override fun onCreate() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "$packageName.FacebookInitProvider")
        // ML Kit's context lives as long as the process; Robolectric keeps it from test to test.
        if (runCatching { MlKitContext.getInstance() }.isFailure) {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "$packageName.mlkitinitprovider")
        }
        // This must come after the providers, because the app's start uses what they set up.
        super.onCreate()
    }
}
