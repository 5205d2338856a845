/*
 * Handles a tap at a character offset in annotated consent text: for each "policy" or "terms"
 * annotation covering that offset, it logs the matching analytics event and opens the annotation's
 * link.
 */
package app.ads2

import app.ads.AnalyticsEvents
import app.drawing.AppHolder
import app.view.LinkOpener
import android.content.Context
import androidx.compose.ui.text.AnnotatedString

class PolicyLinkHandler(val consentStore: AnnotatedString, val context: Context) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val linkResult = consentStore.getStringAnnotations("policy", index, index).firstOrNull()

        if (linkResult != null) {
            val firebaseAnalytics = AppHolder.firebaseAnalytics

            firebaseAnalytics.logEvent(AnalyticsEvents.policyClicked, null)
            LinkOpener.open(context, linkResult.item)
        }

        // Checked on its own, not as an else branch, so an offset covered by both tags opens both
        // links.
        val termsResult = consentStore.getStringAnnotations("terms", index, index).firstOrNull()

        if (termsResult != null) {
            val firebaseAnalytics = AppHolder.firebaseAnalytics

            firebaseAnalytics.logEvent(AnalyticsEvents.termsClicked, null)
            LinkOpener.open(context, termsResult.item)
        }
    }
}
