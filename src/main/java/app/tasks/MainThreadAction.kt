/*
 * A Runnable that starts the TikTok SDK from the remote config when kind is 8; every other kind
 * does nothing. For kind 8, state must be a FirebaseRemoteConfig or the cast throws. The SDK's app
 * id is this app's package name, while the TikTok id comes from the config string.
 */
package app.tasks

import android.app.Application
import app.ads.AdConfigKey
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tiktok.TikTokBusinessSdk
import com.tiktok.TikTokBusinessSdk.TTConfig

/**
 * Work posted to the main thread once the remote config is active. Kind 8 starts the TikTok SDK
 * with the TikTok app ids of the config (TT_APP_IDS), which nothing else reads.
 */
class MainThreadAction(private val kind: Int, private val state: Any?, private val application: Application) : Runnable {
    override fun run() {
        if (kind == 8) {
            val remoteConfig = state as FirebaseRemoteConfig
            TikTokBusinessSdk.initializeSdk(
                TTConfig(application)
                    .setAppId(application.packageName)
                    .setTTAppId(remoteConfig.getString(AdConfigKey.TT_APP_IDS.toString()))
            )
        }
    }
}
