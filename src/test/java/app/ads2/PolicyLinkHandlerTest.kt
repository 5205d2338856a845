/*
 * Builds an annotated string with two string annotations tagged policy and terms, gives it to
 * PolicyLinkHandler with the app context, and calls the handler with character offsets.
 * Robolectric's shadow application records the activities that are started, so each tap is checked
 * by the next recorded intent, or by null when nothing was started.
 */
package app.ads2

import android.app.Application
import android.content.Intent
import androidx.compose.ui.text.buildAnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.drawing.AppHolder
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tap on the consent text opens the link annotated "policy" or "terms" at that offset; a tap
 * elsewhere opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolicyLinkHandlerTest {
    @Test
    fun aTapOnAnAnnotatedWordOpensItsLink() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val text = buildAnnotatedString {
            append("Read the ")
            pushStringAnnotation("policy", "https://example.com/privacy")
            append("privacy policy")
            pop()
            append(" and the ")
            pushStringAnnotation("terms", "https://example.com/terms")
            append("terms")
            pop()
        }
        val handler = PolicyLinkHandler(text, app)

        // Offset 2 falls inside the plain "Read the " prefix, outside both annotated ranges.
        handler(2)
        assertNull(shadowOf(app).nextStartedActivity)

        // "Read the " is 9 characters long, so "privacy" starts at offset 9, the first character
        // of the policy span.
        handler(text.indexOf("privacy"))
        // nextStartedActivity removes the intent it returns, so the next check sees only the
        // following tap.
        val policy = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://example.com/privacy", policy.dataString)

        // 9 + 14 for "privacy policy" + 9 for " and the " puts "terms" at offset 32.
        handler(text.indexOf("terms"))
        assertEquals("https://example.com/terms", shadowOf(app).nextStartedActivity.dataString)
    }
}
