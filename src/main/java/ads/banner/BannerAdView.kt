/*
 * Hosts one ad SDK banner inside the auto-refresh frame, sized by placement. The constructor adds
 * the AdView and starts the first reloadAd. loadWhenLaidOut waits until this view has a settled
 * layout, so an adaptive width can be measured, then applies the size once and requests an ad.
 * Each request installs a new BannerAdListener tied to that cycle's onFinished. Detaching destroys
 * the AdView, and visibility changes pause or resume it along with the frame's timer.
 */
package ads.banner

import app.ads.AdLoadListener
import app.ads.nativead.PaidEventReporter
import app.util.BundleUtil
import kotlin.jvm.internal.Ref

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdView(
    private val activity: Activity, 
    adUnitId: String, 
    private val placement: BatchScanDialogs, 
    refreshIntervalSeconds: Int?,
    private val refreshSeconds: Int,
    val listener: AdLoadListener,
    val callback: PaidEventReporter,
): AutoRefreshFrame(activity, refreshIntervalSeconds) {
    /**
     * Written by BannerAdListener and read by requestAd. While it is still 0, the first
     * collapsible request always passes the interval check.
     */
    var lastLoadTime = 0L
    /**
     * Set once the ad size has been applied, so later reloads skip sizing and request at once.
     */
    private var hasLoaded = false
    private val adView = AdView(activity).also { 
        it.adUnitId = adUnitId
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        addView(it, layoutParams)
        // A newly built view has never been laid out, so this call only registers a layout
        // listener. adView is not read until that listener fires.
        reloadAd()
    }

    override fun loadWhenLaidOut(onFinished: () -> Unit) {
        if (hasLoaded) {
            requestAd(onFinished)
        } else if (isLaidOut && !isLayoutRequested) {
            val adSize = adSize
            adView.setAdSize(adSize)
            // The wrapper's layout params are set to the ad's pixel size, so the centred AdView
            // takes exactly the banner's footprint.
            val params = (adView.layoutParams as ViewGroup.LayoutParams).apply {
                width = adSize.getWidthInPixels(activity)
                height = adSize.getHeightInPixels(activity)
            }
            adView.layoutParams = params
            hasLoaded = true
            requestAd(onFinished)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed before retrying, so each listener fires once. The retry runs once
                    // this layout pass is over, and may add a new one if layout is still pending.
                    removeOnLayoutChangeListener(this)
                    post { loadWhenLaidOut(onFinished) }
                }
            })
        }
    }
    
    
    private fun requestAd(onFinished: () -> Unit) {
        val recordLoadTime = Ref.BooleanRef()
        val builder = AdRequest.Builder()
        when (placement) {
            BatchScanDialogs.CollapsibleTop, BatchScanDialogs.CollapsibleBottom -> {
                val now = System.currentTimeMillis()
                // With refreshSeconds 60 and a last load 45 s ago, 45000 < 60000, so the request
                // goes out without the collapsible extra and the load time is not recorded.
                if (System.currentTimeMillis() - lastLoadTime >= refreshSeconds * 1000L) {
                    val extras = BundleUtil.createBundle("collapsible", if (placement == BatchScanDialogs.CollapsibleTop) "top" else "bottom")
                    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    recordLoadTime.element = true
                }
            }
            else -> {}
        }
        // Each request gets a new listener, so its completion calls this cycle's onFinished.
        adView.adListener = BannerAdListener(this, recordLoadTime, onFinished)
        adView.setOnPaidEventListener(callback)
        adView.loadAd(builder.build())
    }
    
    /**
     * Three placements use fixed sizes. The adaptive placements use this view's width in dp, or
     * the screen width while the view's width is 0. For example, 1080 px at density 2.75 gives 392
     * dp.
     */
    private val adSize get() = when (placement) {
        BatchScanDialogs.TopSmall -> AdSize.BANNER
        BatchScanDialogs.TopBig -> AdSize.MEDIUM_RECTANGLE
        BatchScanDialogs.Bottom -> AdSize.LARGE_BANNER
        BatchScanDialogs.CollapsibleTop, BatchScanDialogs.CollapsibleBottom, BatchScanDialogs.Announcement1 -> {
            val displayMetrics = activity.resources.displayMetrics
            val adWidthPixels = if (width == 0) displayMetrics.widthPixels.toFloat() else width.toFloat()
            val adWidth = (adWidthPixels / displayMetrics.density).toInt()
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is replaced before destroy, so late callbacks no longer reach listener or
        // onFinished.
        adView.adListener = object : AdListener() {}
        adView.destroy()
    }

   /**
    * super runs first so the frame's refresh timer changes with the AdView's pause or resume.
    */
   override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isVisible) {
            adView.resume()
        } else {
            adView.pause()
        }
    }
}
