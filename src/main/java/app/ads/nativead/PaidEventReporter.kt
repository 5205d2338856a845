/*
 * Forwards each AdMob paid event to AdImpressionTracker with the value in micros, the constructor
 * string, the currency code and the precision type.
 */
package app.ads.nativead

import ads.cooling.AdImpressionTracker
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class PaidEventReporter(val adUnitId: String) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        AdImpressionTracker.logAdImpression(
            value.valueMicros,
            adUnitId, value
                .currencyCode,
            value.precisionType
        )
    }
}
