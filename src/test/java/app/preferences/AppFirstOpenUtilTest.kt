/*
 * Checks that AppFirstOpenUtil.appFirstOpen writes the first-open value on its first call and
 * leaves it alone on later calls, reading it back through the app's preferences DataStore.
 */
package app.preferences

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.drawing.AppHolder
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppFirstOpenUtilTest {
    @Test
    fun theFirstOpenDateIsStoredOnceAndKeptOnLaterStarts() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // appFirstOpen takes no context, so AppHolder's application and analytics must be set
        // before it is called.
        AppHolder.application = app
        AppHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val store = PreferencesKeys.dataStore(app)

        AppFirstOpenUtil.appFirstOpen()
        val first = store.data.first()[FirstOpenKeys.FIRST_OPEN]
        assertNotNull(first)
        // The pause lets the clock move on, so a second write would store a different value and
        // fail the equality below.
        Thread.sleep(5)
        AppFirstOpenUtil.appFirstOpen()
        assertEquals(first, store.data.first()[FirstOpenKeys.FIRST_OPEN])
    }
}
