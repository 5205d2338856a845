/*
 * Forwards each paid-ad event from the ads SDK to AdImpressionTracker, tagged with the placement
 * of the wrapped InterstitialController. The delegate is typed Any but is cast on every event, so
 * any other object throws ClassCastException there.
 */
package app.events

import ads.appopen.InterstitialController
import ads.cooling.AdImpressionTracker
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class PaidEventForwarder(
    @JvmField val delegate: Any
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        val controller = delegate as InterstitialController
        controller.placement.toString()
        adValue.precisionType
        adValue.valueMicros
        adValue.currencyCode
        val placement = controller.placement.toString()
        val precisionType = adValue.precisionType
        val valueMicros = adValue.valueMicros
        val currencyCode: String = adValue.currencyCode
        AdImpressionTracker.logAdImpression(valueMicros, placement, currencyCode, precisionType)
    }
}
