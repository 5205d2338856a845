package app.util

import app.ads.AdConfigKey
import app.ads.AdPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as Continuation

/**
 * Each key is registered by its type only; values come from the remote config.
 */
fun setAdRemoteDefaults(remoteConfig: Continuation) {
    remoteConfig.addString(AdConfigKey.BANNER_AD_SIZE.toString())
    remoteConfig.addFlag(AdConfigKey.ENABLE_COLLAPSIBLE_BANNER_AD.toString())
    remoteConfig.addFlag(AdConfigKey.ONLY_FIRST_COLLAPSIBLE_BANNER_AD.toString())
    remoteConfig.addInt(AdConfigKey.BANNER_MANUAL_REFRESH_RATE.toString())
    remoteConfig.addInt(AdConfigKey.BANNER_MANUAL_CB_FETCH_INTERVAL.toString())
    remoteConfig.addFlag(AdConfigKey.REJECT_BY_INSTALLER.toString())
    remoteConfig.addInt(AdConfigKey.LIMIT_UNIQUE_CLICKS.toString())
    remoteConfig.addInt(AdConfigKey.LIMIT_UNIQUE_COUNT.toString())
    remoteConfig.addInt(AdConfigKey.LIMIT_UNIQUE_PERIOD.toString())
    remoteConfig.addInt(AdConfigKey.LIMIT_CLICK_COUNT.toString())
    remoteConfig.addInt(AdConfigKey.LIMIT_CLICK_PERIOD.toString())
    remoteConfig.addInt(AdConfigKey.LIMIT_LOAD_COUNT.toString())
    remoteConfig.addInt(AdConfigKey.LIMIT_LOAD_PERIOD.toString())
    remoteConfig.addString(AdConfigKey.START_FULLSCREEN_FLOOR.toString())
    remoteConfig.addFlag(AdConfigKey.ALLOW_MEDIUM_FULLSCREEN_FLOOR_RETRY.toString())
    remoteConfig.addFlag(AdConfigKey.ALLOW_LOWER_FULLSCREEN_FLOOR_RETRY.toString())
    remoteConfig.addString(AdConfigKey.START_BANNER_FLOOR.toString())
    remoteConfig.addFlag(AdConfigKey.ALLOW_MEDIUM_BANNER_FLOOR_RETRY.toString())
    remoteConfig.addFlag(AdConfigKey.ALLOW_LOWER_BANNER_FLOOR_RETRY.toString())
    remoteConfig.addFloat(AdConfigKey.FB_MOBILE_PURCHASE_RATE.toString())
    remoteConfig.addString(AdConfigKey.FB_MOBILE_PURCHASE_CURRENCY.toString())
    remoteConfig.addInt(AdConfigKey.FB_MOBILE_PURCHASE_OFFSET.toString())
    remoteConfig.addFlag(AdConfigKey.FB_MOBILE_PURCHASE_SUMMARY.toString())
    remoteConfig.addString(AdConfigKey.TT_APP_IDS.toString())
}

private fun Continuation.addString(key: String) = AdPreferences.getInstance().registerKey(key)

private fun Continuation.addFlag(key: String) = AdPreferences.getInstance().registerKey(key)

private fun Continuation.addInt(key: String) = AdPreferences.getInstance().registerKey(key)

private fun Continuation.addFloat(key: String) = AdPreferences.getInstance().registerKey(key)
