/*
 * Covers LanguageScreen and getUserSelectedLanguage against the DataStore from PreferencesKeys.
 * The first test clears the store, taps German, waits for the asynchronous write, then checks the
 * JVM default locale, the activity's configuration, the stored country and the value read back.
 * The second test writes the keys directly and checks how the lookup falls back. Choosing a
 * language changes the process-wide Locale.getDefault, so restoreLocale puts the starting one back
 * after every test.
 */
package app.ads2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.drawing.AppHolder
import app.preferences.PreferencesKeys
import app.preferences.getUserSelectedLanguage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The language screen: a language tapped becomes the app locale and is stored; a stored language
 * is read back as the closest supported locale.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1400dp")
class LanguageScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so every use asks ApplicationProvider for the Application of the test now running.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Read when the instance is built; JUnit builds one instance per test method, so this is the
     * locale from before that test.
     */
    private val startLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(startLocale)

    @Test
    fun aLanguageChosenIsStoredAndBecomesTheAppLocale() {
        AppHolder.application = app
        val store = PreferencesKeys.dataStore(app)
        // Cleared so no language stored by another test can decide what the screen shows or the
        // lookup returns.
        runBlocking { store.edit { it.clear() } }
        var back = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LanguageScreen { back++ } }

        val german = Locale("de", "DE")
        // The row is found by German's display name in German itself, the form the list is
        // expected to show.
        compose.onNodeWithText(german.getDisplayName(german)).performClick()
        // The store write is asynchronous, so the store's current snapshot is polled for up to
        // 5000 ms until the language is "de".
        compose.waitUntil(5_000) { runBlocking { store.data.first()[PreferencesKeys.LANGUAGE] } == "de" }

        assertEquals(german, Locale.getDefault())
        // The activity's own resources are updated too, not only the JVM default.
        assertEquals(german, activity.resources.configuration.locales[0])
        assertEquals("DE", runBlocking { store.data.first()[PreferencesKeys.COUNTRY] })
        // Reading back what was just stored yields the same locale, country included.
        assertEquals(german, runBlocking { getUserSelectedLanguage() })

        // The back control is found by its content description; pressing it calls the lambda once.
        compose.onNodeWithContentDescription("Back").performClick()
        assertEquals(1, back)
    }

    @Test
    fun aStoredLanguageIsReadBackAsASupportedLocale() {
        AppHolder.application = app
        val store = PreferencesKeys.dataStore(app)
        runBlocking {
            store.edit {
                it[PreferencesKeys.LANGUAGE] = "ja"
                // The stored country matches no supported entry, so the lookup falls back to the
                // language alone and returns ja_JP.
                it[PreferencesKeys.COUNTRY] = "XX"
                it[PreferencesKeys.VARIANT] = ""
            }
        }
        // A stored language matches a supported one by language when the country differs.
        assertEquals(Locale("ja", "JP"), runBlocking { getUserSelectedLanguage() })

        // Only the language changes, and the country and variant keep their earlier values; a
        // language with no supported match falls back to plain English.
        runBlocking { store.edit { it[PreferencesKeys.LANGUAGE] = "xx" } }
        assertEquals(Locale("en"), runBlocking { getUserSelectedLanguage() })
    }
}
