/*
 * Runs once the mobile ads SDK reports that its mediation adapters have finished starting up. It
 * logs the total start-up time and each adapter's status to Firebase Analytics, then sets consent
 * and child-directed flags on the PAGConfig and MBridge SDKs, and then invokes the callback. The
 * start time passed to the constructor must be taken before initialization begins, because the
 * elapsed time is measured from it.
 */
package ads.cooling

import android.content.Context
import android.os.Bundle
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.ads2.ConsentCallback
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.mbridge.msdk.out.MBridgeSDKFactory
import java.util.Date
import java.util.concurrent.TimeUnit

class AdInitListener(
    private var strat: Date,
    private var context: Context,
    private var tagForChildDirectedTreatment: Boolean,
    private var callback: ConsentCallback
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // Elapsed milliseconds since strat. For example, a start 4,700 ms ago gives 4700, which is
        // logged as 4 seconds because toSeconds truncates.
        val endt = Date().time - strat.time

        val adRequest = AdRequest.Builder().build()
        adRequest.isTestDevice(context)

        var bundle = Bundle()
        bundle.putLong("param1", TimeUnit.MILLISECONDS.toSeconds(endt))
        AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.onEndInitializeAdapters, bundle)


        // Log each adapter's initialization state, latency and description.
        val statusMap = initializationStatus.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            val status = statusMap[adapterClass]
            val state = status?.initializationState
            val latency = status?.latency
            val des = status?.description
            // Each adapter gets a fresh Bundle, so no parameter from the previous adapter carries
            // over into its event.
            bundle = Bundle()
            bundle.putString("param1", adapterClass)
            // param2 is true only for READY. A missing status also logs false.
            bundle.putBoolean("param2", state == AdapterStatus.State.READY)
            // latency is null only when the map returned no status for this key, and in that case
            // the !! throws NullPointerException.
            bundle.putInt("param3", latency!!)
            bundle.putString("param4", des)
            AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.onAdapterStatus, bundle)
        }


        PAGConfig.debugLog(false)
        PAGConfig.getGDPRConsent()
        // GDPR consent is set to 1 and do-not-sell to 0 as constants. Only the child-directed
        // value follows the constructor flag.
        PAGConfig.setGDPRConsent(1)
        PAGConfig.getGDPRConsent()
        PAGConfig.getDoNotSell()
        PAGConfig.setDoNotSell(0)
        PAGConfig.getDoNotSell()
        PAGConfig.getChildDirected()
        PAGConfig.setChildDirected(if (tagForChildDirectedTreatment) 1 else 0)
        PAGConfig.getChildDirected()


        val sdk = MBridgeSDKFactory.getMBridgeSDK()

        sdk.setDoNotTrackStatus(false)
        // The COPPA status uses the same child-directed flag that was given to PAGConfig, so both
        // SDKs agree.
        sdk.setCoppaStatus(context, tagForChildDirectedTreatment)

        // The callback runs last, after every SDK flag is set, so whatever it triggers sees them
        // applied.
        callback.invoke()
    }
}
