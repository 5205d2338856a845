package app.ads2

import app.ads.AnalyticsEvents
import app.drawing.AppHolder
import app.view.LinkOpener
import android.content.Context

/**
 * Handles a tap on a character offset by looking up the "policy" and "terms" annotations at that
 * offset.
 */
class PolicyLinkHandler(val consentStore: N1.b, val context: Context) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Only the first annotation at the offset is used; no match means nothing is logged or
        // opened.
        val linkResult = consentStore.c(index, index, "policy").firstOrNull() as N1.b.b_2?

        if (linkResult != null) {
            val firebaseAnalytics = AppHolder.firebaseAnalytics

            firebaseAnalytics.a(null, AnalyticsEvents.policyClicked)
            LinkOpener.open(context, linkResult.a as String)
        }

        // Both lookups run for each tap, so an offset carrying both annotations logs and opens
        // both links.
        val termsResult = consentStore.c(index, index, "terms").firstOrNull() as N1.b.b_2?

        if (termsResult != null) {
            val firebaseAnalytics = AppHolder.firebaseAnalytics

            firebaseAnalytics.a(null, AnalyticsEvents.termsClicked)
            LinkOpener.open(context, termsResult.a as String)
        }
    }
}
