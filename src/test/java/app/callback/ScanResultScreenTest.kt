/*
 * Inserts one scan row through the DAO, composes ScanResultScreen for its id, and waits for the
 * Details button before acting. The UI tests cover a link's open, star and copy actions, an
 * encrypted payload unlocked by a password, and an expired one. payloadRules calls unwrap and
 * decrypt directly with a fixed day, so the date checks don't depend on the clock. encrypted
 * builds ciphertext the way the screen is expected to read it, so the screen's decryption is
 * exercised against an independent encoder.
 */
package app.callback

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import app.callback.ScanTestSetup.waitFor
import app.entity.CodeScannedEntity
import app.scanner.AppContainer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.time.LocalDate
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The scan result screen: the parsed text with its action, star and copy; the create side's
 * ENCRYPTED: and EXPIRABLE: payloads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScanResultScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: ComponentActivity

    @After
    fun tearDown() = ScanTestSetup.forgetTheStores()

    private fun dao() = AppContainer.lazyConfig.value.dao

    private fun show(rawText: String, typeName: String = "TEXT"): Int {
        ScanTestSetup.start()
        // The parsed text equals the raw text; insertScan returns the new row id as a Long,
        // narrowed to Int for the screen.
        val id = runBlocking { dao().insertScan(CodeScannedEntity(typeName = typeName, formatName = "QR_CODE", rawText = rawText, parsedText = rawText)) }.toInt()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // All four navigation callbacks are no-ops; only the screen's own effects are checked.
        activity.setContent { ScanResultScreen(id, {}, {}, {}, {}) }
        // The Details button appearing shows that the row has loaded and the screen has rendered
        // it.
        waitFor { compose.onAllNodes(hasContentDescription("Details")).fetchSemanticsNodes().isNotEmpty() }
        return id
    }

    /** The payload CreateResultScreen puts in a code with a password. */
    private fun encrypted(text: String, password: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val bytes = password.toByteArray(StandardCharsets.UTF_8)
        digest.update(bytes, 0, bytes.size)
        val cipher = Cipher.getInstance("AES")
        // The key is the first 16 bytes of the password's SHA-256 digest, so a 128-bit AES key;
        // plain "AES" takes the provider's default mode and padding.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(digest.digest(), 0, 16, "AES"))
        // Base64.DEFAULT wraps lines and ends with a newline, so the reading side must accept that
        // form.
        return "ENCRYPTED:" + Base64.encodeToString(cipher.doFinal(text.toByteArray(StandardCharsets.UTF_8)), Base64.DEFAULT)
    }

    @Test
    fun aLinkShowsItsTextOpensStarsAndCopies() {
        val id = show("https://example.com/result", "URI")
        compose.onNodeWithText("https://example.com/result").assertExists()

        compose.onNodeWithText("Open").performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/result", opened.dataString)

        compose.onNodeWithContentDescription("Details").performClick()
        // The Details button sets star to 1 in the stored row; the row is polled because the write
        // is asynchronous.
        waitFor { runBlocking { dao().getScanById(id).first() }!!.star == 1 }

        compose.onNodeWithText("Copy").performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the shown text as the first item of the primary clip.
        assertEquals("https://example.com/result", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun anEncryptedCodeShowsItsTextOnlyAfterTheRightPassword() {
        show(encrypted("the secret text", "open sesame"))
        compose.onNodeWithText("Encrypted code").assertExists()

        // A wrong password gives a toast and leaves the text hidden.
        compose.onNode(hasSetTextAction()).performTextInput("wrong")
        compose.onNodeWithText("Decrypt").performClick()
        compose.waitForIdle()
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("the secret text").assertDoesNotExist()

        // Replacement clears the earlier input instead of appending to it.
        compose.onNode(hasSetTextAction()).performTextReplacement("open sesame")
        compose.onNodeWithText("Decrypt").performClick()
        compose.onNodeWithText("the secret text").assertExists()
        // Once decrypted, the "Encrypted code" header gives way to the text.
        compose.onNodeWithText("Encrypted code").assertDoesNotExist()
    }

    @Test
    fun anExpiredCodeSaysSoAndHidesItsText() {
        // Both dates lie in the past, so the screen shows the valid range instead of the text.
        show("EXPIRABLE:2020-01-01:2020-12-31:old news")
        compose.onNodeWithText("Valid from 2020-01-01 to 2020-12-31").assertExists()
        compose.onNodeWithText("old news").assertDoesNotExist()
        // Dismissing the notice still does not reveal the text.
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Valid from 2020-01-01 to 2020-12-31").assertDoesNotExist()
        compose.onNodeWithText("old news").assertDoesNotExist()
    }

    @Test
    fun payloadRules() {
        // A fixed day keeps every date rule below independent of the clock.
        val today = LocalDate.of(2026, 6, 15)
        assertEquals(Payload.Plain("hi"), unwrap("hi", today))
        // Start and end both equal today, so the range includes both of its ends.
        assertEquals(Payload.Plain("hi"), unwrap("EXPIRABLE:2026-06-15:2026-06-15:hi", today))
        // Empty dates mean no bound on that side.
        assertEquals(Payload.Plain("hi"), unwrap("EXPIRABLE:::hi", today))
        // A start one day after today gives Expired, with that start and an empty end.
        assertEquals(Payload.Expired("2026-06-16", ""), unwrap("EXPIRABLE:2026-06-16::hi", today))
        // An end one day before today gives Expired, with an empty start and that end.
        assertEquals(Payload.Expired("", "2026-06-14"), unwrap("EXPIRABLE::2026-06-14:hi", today))
        // A dated code may also be encrypted; its text keeps any colons.
        assertEquals(Payload.Encrypted("abc"), unwrap("EXPIRABLE:2026-01-01:2026-12-31:ENCRYPTED:abc", today))
        // Everything after the third colon is kept whole, so the text's own colons survive.
        assertEquals(Payload.Plain("a:b:c"), unwrap("EXPIRABLE:::a:b:c", today))
        // Any scanned text may start like the wrapper.
        assertEquals(Payload.Plain("EXPIRABLE:soon:later:hi"), unwrap("EXPIRABLE:soon:later:hi", today))
        // decrypt takes the Base64 part without the prefix.
        val secret = encrypted("x", "pw").removePrefix("ENCRYPTED:")
        assertEquals("x", decrypt(secret, "pw"))
        // A password that differs only in case hashes to a different key, so decrypt returns null.
        assertNull(decrypt(secret, "pW"))
    }
}
