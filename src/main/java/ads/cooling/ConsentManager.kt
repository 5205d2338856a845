/*
 * Pushes fixed consent and privacy values into each mediated ad SDK once per process, then starts
 * MobileAds initialization. consentInformation must be assigned before applyConsent runs.
 * consentApplied makes every later call skip straight to the callback, so the callback reaches
 * AdInitListener only on the first call.
 */
package ads.cooling

import android.content.Context
import app.ads2.ConsentCallback
import com.applovin.sdk.AppLovinPrivacySettings
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentInformation
import com.inmobi.sdk.InMobiSdk
import com.unity3d.mediation.LevelPlay
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import inmobi.InMobiConsentHolder
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object ConsentManager {

    @JvmField
    var consentInformation: ConsentInformation? = null

    /**
     * Stays true for the life of the process, since nothing here resets it.
     */
    @JvmField
    val consentApplied = AtomicBoolean(false)

    @JvmStatic
    fun applyConsent(
        context: Context,
        testDeviceIds: ArrayList<String>,
        childDirected: Boolean,
        callback: ConsentCallback
    ) {
        consentInformation!!.canRequestAds()
        if (consentApplied.get()) {
            callback.invoke()
            return
        }
        // Set before the SDK calls, so if one of them throws, later calls still return early and
        // invoke the callback.
        consentApplied.set(true)

        // AppLovinPrivacySettings
        AppLovinPrivacySettings.hasUserConsent(context)
        AppLovinPrivacySettings.setHasUserConsent(true, context)
        AppLovinPrivacySettings.hasUserConsent(context)
        AppLovinPrivacySettings.isDoNotSell(context)
        AppLovinPrivacySettings.setDoNotSell(false, context)
        AppLovinPrivacySettings.isDoNotSell(context)

        // Facebook.AdSettings
        AdSettings.setMixedAudience(childDirected)

        // Vungle
        VunglePrivacySettings.getGDPRStatus()
        VunglePrivacySettings.setGDPRStatus(true, "1.0.0")
        VunglePrivacySettings.getGDPRStatus()
        VunglePrivacySettings.getCCPAStatus()
        VunglePrivacySettings.setCCPAStatus(true)
        VunglePrivacySettings.getCCPAStatus()
        VunglePrivacySettings.getCOPPAStatus()
        VunglePrivacySettings.setCOPPAStatus(childDirected)
        VunglePrivacySettings.getCOPPAStatus()

        // Mintegral
        val instance = MBridgeSDKFactory.getMBridgeSDK()
        instance.getConsentStatus(context)
        instance.setConsentStatus(context, 1) //  MBridgeConstans.IS_SWITCH_ON
        instance.getConsentStatus(context)

        // inmobi

        val jsonObject = JSONObject()
        try {
            jsonObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
            jsonObject.put("gdpr", "1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // If InMobi is already initialized the consent is applied now; in either case the object
        // is also stored in InMobiConsentHolder.
        if (InMobiSdk.isSDKInitialized()) {
            InMobiSdk.updateGDPRConsent(jsonObject)
        }
        InMobiConsentHolder.consent = jsonObject

        // Unity
        val gdprMetaData = MetaData(context)
        // Each MetaData object holds one key and is committed separately.
        gdprMetaData.set("gdpr.consent", true)
        gdprMetaData.commit()
        val privacyMetaData = MetaData(context)
        privacyMetaData.set("privacy.consent", true)
        privacyMetaData.commit()

        // iron source

        LevelPlay.setConsent(true)
        LevelPlay.setMetaData("do_not_sell", "false")

        // MobileAds

        val timestamp = Date()
        // Test device ids go into the request configuration before initialize is called, so they
        // are in place when initialization begins.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build()
        )
        MobileAds.initialize(context, AdInitListener(timestamp, context, childDirected, callback))
    }
}
