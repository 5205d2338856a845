/*
 * Drives the settings screen inside a bare ComponentActivity and checks its effects through the
 * preferences DataStore, AppTheme's status bar appearance, the intents the activity starts and the
 * consent form counter. setUp fills the holders and clears the DataStore, so each test starts with
 * nothing saved. startSettings builds the activity and composes the screen, and waitForStored
 * polls the stored preferences because saving runs asynchronously. tearDown resets the
 * privacy-options flag that one test sets.
 */
package app.consent

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.WindowCompat
import androidx.datastore.preferences.core.edit
import app.ads.AdsApplication
import app.base.BaseViewModel
import app.colors.DefaultValues
import app.drawing.AppHolder
import app.preferences.PreferencesKeys
import com.evrovex.codescanner.R
import com.google.android.ump.StubControl
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.AppTheme

/**
 * The settings screen: the theme dialog and dynamic colour stored and applied by AppTheme, the
 * default QR colours taken by the create path's view models, the rating dialog and the links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1400dp")
class SettingsScreenTest {
    /**
     * An empty rule owns no activity, so each test builds its own with startSettings and the rule
     * only finds and taps nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application get() = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    private val store get() = PreferencesKeys.dataStore(app)

    @Before
    fun setUp() {
        AppHolder.application = app
        AdsApplication.application = app
        AdsApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        AppHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        FirebaseRemoteConfig.init(app)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        shadowOf(Looper.getMainLooper()).idle()
        // The DataStore outlives a test; each one starts from no stored settings.
        runBlocking { store.edit { it.clear() } }
    }

    @After
    fun tearDown() {
        StubControl.privacyOptionsRequired = false
    }

    private fun startSettings(onReset: () -> Unit = {}, onDone: () -> Unit = {}): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(activity.window, false, false) { SettingsScreen(null, onReset, onDone) } }
        compose.waitForIdle()
        return activity
    }

    /**
     * Re-reads the first emission of the DataStore on each poll until check passes, and fails
     * after five seconds.
     */
    private fun waitForStored(check: (androidx.datastore.preferences.core.Preferences) -> Boolean) =
        compose.waitUntil(5_000) { runBlocking { check(store.data.first()) } }

    @Test
    fun darkThemeChosenIsStoredAndAppliedByAppThemeWithTheDynamicColourFlagKept() {
        val activity = startSettings()
        val bars = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // With nothing stored the theme starts light, so the status bars use dark icons.
        assertTrue(bars.isAppearanceLightStatusBars)

        compose.onNodeWithText("Dynamic colour").performClick()
        // Turning dynamic colour on writes PreferencesKeys.DARK as true, and the theme choice
        // below must keep it.
        waitForStored { it[PreferencesKeys.DARK] == true }

        compose.onNodeWithText("Theme").performClick()
        compose.onNodeWithText("Dark").performClick()
        // The chosen mode is stored by name, as the string DARK.
        waitForStored { it[PreferencesKeys.THEME_MODE] == "DARK" }
        compose.waitForIdle()

        // The dialog closed, the flag written with the mode is the dynamic-colour flag read back,
        // and AppTheme went dark (dark status bar icons off).
        assertTrue(compose.onAllNodesWithText("System").fetchSemanticsNodes().isEmpty())
        assertEquals(true, runBlocking { store.data.first()[PreferencesKeys.DARK] })
        // AppTheme applies the mode on recomposition, so the test waits for the bars to change
        // instead of reading them at once.
        compose.waitUntil(5_000) { !bars.isAppearanceLightStatusBars }

        compose.onNodeWithText("Theme").performClick()
        compose.onNodeWithText("Light").performClick()
        waitForStored { it[PreferencesKeys.THEME_MODE] == "LIGHT" }
        compose.waitUntil(5_000) { bars.isAppearanceLightStatusBars }
    }

    @Test
    fun savedDefaultColoursReachTheCreatePathAndACancelledPickerRestoresTheDefault() {
        startSettings()
        // The picker offers its colours in rows of four; the tenth is blue.
        val picked = Color.Blue

        compose.onNodeWithText("Foreground colour").performClick()
        pickSwatch(9)
        // Colours are stored as ARGB ints, so the comparison goes through toArgb.
        waitForStored { it[PreferencesKeys.FORE_COLOR] == picked.toArgb() }

        // A view model of the create path, built after the save, draws with the saved colour.
        val next = object : BaseViewModel(0) {}
        assertEquals(picked, runBlocking { next.foregroundColor.first() })
        // Only the foreground was picked, so the background stays at its default.
        assertEquals(DefaultValues.backgroundColor, runBlocking { next.backgroundColor.first() })

        // Cancelling the picker hands null: the default colour is stored back.
        compose.onNodeWithText("Foreground colour").performClick()
        // The picker's cancel button uses the platform's cancel string.
        compose.onNodeWithText(app.getString(android.R.string.cancel)).performClick()
        waitForStored { it[PreferencesKeys.FORE_COLOR] == DefaultValues.foregroundColor.toArgb() }
        // A second view model, built after the reset, reads the default colour back.
        assertEquals(DefaultValues.foregroundColor, runBlocking { object : BaseViewModel(0) {}.foregroundColor.first() })

        compose.onNodeWithText("Background colour").performClick()
        pickSwatch(9)
        // The background colour has its own key and is written the same way.
        waitForStored { it[PreferencesKeys.BACK_COLOR] == picked.toArgb() }
    }

    @Test
    fun rateOpensTheStorePageAndFeedbackAndLanguageCallTheirCallbacks() {
        var feedback = 0
        var language = 0
        // The second argument is counted as the language callback and the third as the feedback
        // callback, matching the rows that fire them below.
        val activity = startSettings(onReset = { language++ }, onDone = { feedback++ })

        compose.onNodeWithText("Rate the app").performClick()
        compose.onNodeWithText("Rate this app").assertExists()
        compose.onNodeWithText("Rate").performClick()
        // The shadow hands back the intent the activity last started and removes it from its
        // queue.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Rate opens the store page for this package through a market URI.
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertTrue(compose.onAllNodesWithText("Rate this app").fetchSemanticsNodes().isEmpty())

        compose.onNodeWithText("Rate the app").performClick()
        // While the dialog is open, both the settings row and the dialog's button read Feedback,
        // and index 1 is the dialog's button.
        compose.onAllNodesWithText("Feedback")[1].performClick()
        assertEquals(1, feedback)
        assertTrue(compose.onAllNodesWithText("Rate this app").fetchSemanticsNodes().isEmpty())

        // The dialog is gone, so only the row matches now, and it calls the same callback.
        compose.onNodeWithText("Feedback").performClick()
        assertEquals(2, feedback)
        compose.onNodeWithText("Language").performClick()
        assertEquals(1, language)
    }

    @Test
    fun privacyPolicyOpensItsLinkAndPrivacyOptionsShowOnlyWhenRequired() {
        val activity = startSettings()
        // With privacyOptionsRequired off, the row is absent.
        assertTrue(compose.onAllNodesWithText("Privacy options").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Privacy policy").performClick()
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(activity).nextStartedActivity.dataString)

        StubControl.privacyOptionsRequired = true
        // The flag and the consent information are both set before the next screen is built, so
        // that screen shows the row.
        ads.cooling.ConsentManager.consentInformation = UserMessagingPlatform.getConsentInformation(app)
        val shown = StubControl.formsShown
        startSettings()
        compose.onNodeWithText("Privacy options").performClick()
        // Runs the pending main-looper work before the counter is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown + 1, StubControl.formsShown)
    }

    /**
     * Collects the clickable nodes inside the dialog in tree order, so index 9 is the tenth
     * swatch.
     */
    private fun pickSwatch(index: Int) =
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[index].performClick()
}
