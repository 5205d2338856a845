/*
 * Exercises the create flow in Robolectric. The ContentForm tests compose one form at a time
 * against a shared MutableState. After each typed field they assert the exact code text the form
 * writes there, including the cases where it must stay empty. The navigation test chains
 * CreateHomeScreen, CreateProcessScreen and CreateResultScreen through local state, reads the
 * saved row and decodes the rendered QR image with ZXing. The batch tests feed lines from a file
 * or a string and check one saved row per non-blank line, plus the exported files. Every
 * background save is awaited with waitFor, which keeps draining the main looper.
 */
package app.ui.create

import action.ScreenAction
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.room.Room
import app.create.viewmodel.CreateProcessViewModel
import app.preferences.FolderActionLauncher
import app.scanner.AppContainer
import app.social.ContentForm
import app.store.CodeCreatedStore
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.callback.ScanTestSetup
import org.robolectric.annotation.GraphicsMode

/**
 * Creating codes: the forms build their code text from typed fields, CREATE_HOME → the
 * create-process screen → Create saves the code and opens its result screen, and batch create saves
 * one code per non-blank line.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateCodesTest {
    /**
     * An empty rule: each test builds its own activity and calls setContent, and the rule finds
     * the nodes in it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var app: Application

    @Before
    fun start() {
        // Runs before every test so AppContainer's stores exist before any screen or DAO is
        // touched.
        app = ScanTestSetup.start()
    }

    @After
    fun forgetTheStores() {
        // showCounts is shared state that outlives a test; clearing it keeps one test's counts out
        // of the next.
        FolderActionLauncher.showCounts.clear()
        ScanTestSetup.forgetTheStores()
    }

    /**
     * Polls check for up to ten seconds and idles the main looper on each pass so that posted
     * callbacks and flow collectors run. It returns silently on timeout, so the caller's next
     * assertion is what reports a failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * A getter rather than a stored field, so it reads the store as it stands after start() in
     * each test.
     */
    private val dao get() = (AppContainer.lazyRepository.value as CodeCreatedStore).dao

    /**
     * Finds the editable field by its label. Clearing first makes the typed text replace the
     * previous value instead of being appended, and typing "" leaves the field empty.
     */
    private fun type(label: String, text: String) {
        compose.onNode(hasText(label) and hasSetTextAction()).performTextClearance()
        compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)
    }

    @Test
    fun eachFormBuildsItsCodeTextFromTheTypedFields() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The form writes its code text into content, and the test reads it after each edit.
        val content = mutableStateOf("")
        // Keeping form in state lets show() swap forms inside the same composition.
        var form by mutableStateOf(ScreenAction.Contacts)
        activity.setContent { ContentForm(form, content) }
        // Resets the output so that an expected "" cannot be left over from the previous form.
        // waitForIdle lets the new form compose before its fields are looked up.
        fun show(action: ScreenAction) {
            content.value = ""
            form = action
            compose.waitForIdle()
        }

        type("First name", "Ann")
        type("Last name", "Lee")
        type("Phone number", "123")
        type("Note", "hi")
        // MECARD puts the last name first, separated by a comma, and keeps every field, so untyped
        // fields appear as empty keys.
        assertEquals("MECARD:N:Lee,Ann;TEL:123;ORG:;TITLE:;EMAIL:;URL:;ADR:;NOTE:hi;;", content.value)

        show(ScreenAction.VCard)
        // Surrounding spaces are trimmed, as N and FN below show. With only the first name set,
        // the text stays empty.
        type("First name", " Ann ")
        assertEquals("a vCard needs both names", "", content.value)
        type("Last name", "Lee")
        type("Phone number", "123")
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Lee;Ann;;;\nFN:Ann Lee\nTEL:123\nORG:\nTITLE:\nEMAIL:\nURL:\nADR:\nNOTE:\nEND:VCARD", content.value)

        show(ScreenAction.MyCard)
        type("Phone number", "555")
        assertEquals("no name, no card", "", content.value)
        type("First name", "Ann Lee")
        type("E-mail", "a@b.c")
        // This card puts the whole first-name field into N without splitting it, and it carries
        // fewer keys than the contact form.
        assertEquals("MECARD:N:Ann Lee;TEL:555;EMAIL:a@b.c;ADR:;;", content.value)

        show(ScreenAction.Email)
        type("Subject", "Hi")
        assertEquals("no address, no link", "", content.value)
        type("Recipient e-mail", "a@b.c")
        // Once a subject is set, both query parameters appear, even an empty body. With subject
        // and body both empty, the query is dropped entirely.
        assertEquals("mailto:a@b.c?subject=Hi&body=", content.value)
        type("Subject", "")
        assertEquals("mailto:a@b.c", content.value)
        type("Subject", "Q&A?")
        assertEquals("subject and body are URL encoded", "mailto:a@b.c?subject=Q%26A%3F&body=", content.value)

        show(ScreenAction.SMS)
        type("Message", "hello")
        // A message alone gives nothing; the phone number is required.
        assertEquals("", content.value)
        type("Phone number", "123")
        assertEquals("smsto:123:hello", content.value)

        show(ScreenAction.Tel)
        // The number goes in as typed, space included.
        type("Phone number", "+49 30")
        assertEquals("tel:+49 30", content.value)
        type("Phone number", "")
        assertEquals("", content.value)

        show(ScreenAction.Geo)
        type("Latitude", " 1.5")
        assertEquals("one coordinate is not a place", "", content.value)
        // Both coordinates are trimmed before being joined with a comma.
        type("Longitude", "2 ")
        assertEquals("geo:1.5,2", content.value)

        show(ScreenAction.Wifi)
        // WPA is the default security, so a name without a password stays empty.
        type("Network name", "Home")
        assertEquals("a secured network needs its password", "", content.value)
        type("Password", "secret")
        assertEquals("WIFI:T:WPA;S:Home;P:secret;;", content.value)
        // Switching security to NONE hides the password field and drops both T: and P: from the
        // text.
        compose.onNodeWithText("NONE").performClick()
        compose.onNodeWithText("Password").assertDoesNotExist()
        assertEquals("WIFI:S:Home;;", content.value)
        type("Network name", "A;B")
        assertEquals("a special character is escaped", "WIFI:S:A\\;B;;", content.value)

        show(ScreenAction.Viber)
        type("Phone number", "123")
        assertEquals("viber://add?number=123", content.value)

        show(ScreenAction.Whatsapp)
        type("Phone number", "123")
        assertEquals("https://api.whatsapp.com/send?phone=123", content.value)

        show(ScreenAction.Facebook)
        type("User name", "ann")
        assertEquals("https://www.facebook.com/ann", content.value)
        // Link mode takes its code from the link field, which is still empty.
        compose.onAllNodesWithText("Page link").onFirst().performClick()
        assertEquals("an empty link field gives no code", "", content.value)
        type("Page link", "https://fb.me/x")
        assertEquals("https://fb.me/x", content.value)

        show(ScreenAction.Twitter)
        type("User name", "bob")
        assertEquals("https://twitter.com/bob", content.value)
        // Tweet mode puts the text into a query parameter, with spaces encoded as plus signs.
        compose.onAllNodesWithText("Tweet").onFirst().performClick()
        type("Tweet", "hi there")
        assertEquals("https://twitter.com/intent/tweet?text=hi+there", content.value)

        show(ScreenAction.Youtube)
        type("Video id", "abc")
        assertEquals("https://youtube.com/watch?v=abc", content.value)
        compose.onNodeWithText("Channel").performClick()
        assertEquals("an empty channel id still gives the bare prefix", "https://youtube.com/channel/", content.value)
        compose.onNodeWithText("Page link").performClick()
        compose.onNodeWithText("https://youtube.com/watch?v=").performClick()
        type("YouTube link", "https://youtu.be/x")
        assertEquals("https://youtu.be/x", content.value)
        // Open with a link that no app handles (no scheme) leaves the form as it was.
        shadowOf(app).checkActivities(true)
        type("YouTube link", "youtu.be/x")
        // With activity checking on, startActivity throws for an intent that nothing resolves.
        // Reaching the next line therefore shows that Open copes with that case.
        compose.onNodeWithText("Open").performClick()
        shadowOf(app).checkActivities(false)

        show(ScreenAction.Spotify)
        type("Song", "Yesterday")
        assertEquals("spotify:search:Yesterday", content.value)
        // A song alone searches for the song; with an artist as well, the two are joined as
        // artist;song.
        type("Artist", "Beatles")
        assertEquals("spotify:search:Beatles;Yesterday", content.value)

        show(ScreenAction.Website)
        type("URL", "https://example.com")
        assertEquals("https://example.com", content.value)

        val clipboard = app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // The clipboard is filled before the form is shown. The form's text arrives afterwards, so
        // waitFor waits for it.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", "copied words"))
        show(ScreenAction.Clipboard)
        waitFor { content.value.isNotEmpty() }
        assertEquals("the clipboard's text is the code text", "copied words", content.value)
        // Once loaded, the text is editable, and the field rather than the clipboard gives the
        // code.
        type("Clipboard text", "edited")
        assertEquals("edited", content.value)

        show(ScreenAction.Text)
        type("Content", "plain words")
        assertEquals("plain words", content.value)
    }

    @Test
    fun theCalendarFormWritesTheEventOfItsFieldsAndPickedDates() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = mutableStateOf("")
        activity.setContent { ContentForm(ScreenAction.Calendar, content) }
        type("Location", "Room 1")
        assertEquals("no title, no event", "", content.value)
        type("Event title", "Meeting")
        // The start defaults to the time at which the title was typed, so it is read back from the
        // text instead of being predicted.
        val now = content.value.lines().first { it.startsWith("DTSTART:") }.removePrefix("DTSTART:")
        assertEquals("start and end begin equal, and that is an event", "DTEND:$now", content.value.lines().first { it.startsWith("DTEND:") })
        type("Details", "Bring notes")

        // Matches nodes whose text fully matches the pattern. Time buttons read as HH:MM and date
        // buttons as yyyy-MM-dd, with row 0 for the start and row 1 for the end.
        fun button(pattern: String) = SemanticsMatcher(pattern) { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.matches(Regex(pattern)) } == true }
        // Every month has a 28th, and a day next month is always after today, so picking it moves
        // the date forward.
        val day = LocalDate.now().plusMonths(1).withDayOfMonth(28)
        // The clock face's number, not the selector above it, which also says it when it is the time now.
        fun face(description: String) = hasContentDescription(description) and !hasContentDescription("Select", substring = true)
        // Opens the time picker for one row, picks the given hour at half past with AM or PM, and
        // confirms. When date is true, it also picks the chosen day from next month's calendar.
        fun pick(row: Int, hour: Int, pm: Boolean, date: Boolean) {
            compose.onAllNodes(button("\\d\\d:\\d\\d"))[row].performClick()
            compose.onNode(face("$hour o'clock")).performClick()
            compose.onNode(hasContentDescription("Select minutes", substring = true)).performClick()
            compose.onNode(face("30 minutes")).performClick()
            compose.onNodeWithText(if (pm) "PM" else "AM").performClick()
            compose.onNodeWithText("OK").performClick()
            if (!date) return
            compose.onAllNodes(button("\\d{4}-\\d\\d-\\d\\d"))[row].performClick()
            compose.onNode(hasContentDescription("Change to next month")).performClick()
            // The day cell is found by its long date written in the US pattern.
            compose.onNode(hasText(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US).format(day), substring = true)).performClick()
            compose.onNodeWithText("OK").performClick()
        }
        // Turns a local time on the picked day into the UTC form the event uses. For example, in a
        // zone at UTC+2, 09:30 becomes 073000 with a trailing Z on that day.
        fun utc(time: LocalTime) = day.atTime(time).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
        // UID and DTSTAMP change on every build, so their values are blanked before comparing.
        fun event() = content.value.replace(Regex("UID:\\d+\n"), "UID:\n").replace(Regex("DTSTAMP:\\d{8}T\\d{6}Z\n"), "DTSTAMP:\n")
        // The full expected event: every line ends with a newline, the last one included.
        fun text(start: LocalTime, end: LocalTime) = "BEGIN:VCALENDAR\nVERSION:2.0\nCALSCALE:GREGORIAN\nBEGIN:VEVENT\nUID:\nDTSTAMP:\n" +
            "DTSTART:${utc(start)}\nDTEND:${utc(end)}\nSUMMARY:Meeting\nLOCATION:Room 1\nDESCRIPTION:Bring notes\nEND:VEVENT\nEND:VCALENDAR\n"

        // The start moves to 09:30 on the later day while the end is still today, so the start is
        // after the end.
        pick(0, 9, pm = false, date = true)
        assertEquals("a start after the end gives no event", "", content.value)
        // Setting the end to 21:30 on the same day makes the event valid again.
        pick(1, 9, pm = true, date = true)
        assertEquals("a new date keeps the picked time", text(LocalTime.of(9, 30), LocalTime.of(21, 30)), event())
        // onNode requires a single match, so this is the only checkbox, the all-day one. It keeps
        // the date and replaces the times with the first and last minute of the day.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)).performClick()
        assertEquals("all day runs from the first to the last minute", text(LocalTime.MIN, LocalTime.of(23, 59)), event())
    }

    @Test
    fun thePayPalFormBuildsAPayPalMeLinkOrTakesALinkAndCopiesIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = mutableStateOf("")
        activity.setContent { ContentForm(ScreenAction.PayPal, content) }
        type("PayPal user name", "ann")
        // User-name mode builds a profile link on plain http.
        assertEquals("http://paypal.me/ann", content.value)
        type("PayPal user name", "  ")
        assertEquals("a blank name gives no code", "", content.value)
        type("PayPal user name", "bob")
        compose.onNodeWithText("Page link").performClick()
        assertEquals("the link tab reads the empty link field", "", content.value)
        // Clicking the shown prefix puts it into the link field, and it becomes the code.
        compose.onNodeWithText("https://paypal.com/").performClick()
        assertEquals("https://paypal.com/", content.value)
        type("PayPal link", "https://paypal.me/carl")
        assertEquals("https://paypal.me/carl", content.value)
        // In this form, Share copies the current link to the clipboard.
        compose.onNodeWithText("Share").performClick()
        val clipboard = app.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        assertEquals("https://paypal.me/carl", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Returning to user-name mode brings back the name typed before the switch, so the code is
        // built from bob again.
        compose.onNodeWithText("User name").performClick()
        assertEquals("http://paypal.me/bob", content.value)
    }

    @Test
    fun theInstagramFormBuildsAProfileLinkOrTakesALinkAndOpensIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val content = mutableStateOf("")
        activity.setContent { ContentForm(ScreenAction.Instagram, content) }
        type("Instagram user name", "ann")
        // The profile link puts _u/ before the user name.
        assertEquals("https://instagram.com/_u/ann", content.value)
        type("Instagram user name", " ")
        assertEquals("a blank name gives no code", "", content.value)
        compose.onNodeWithText("Page link").performClick()
        compose.onNodeWithText("https://instagram.com/").performClick()
        assertEquals("https://instagram.com/", content.value)
        type("Instagram link", "https://instagram.com/bob")
        assertEquals("https://instagram.com/bob", content.value)
        // Here Share starts an activity whose data is the link.
        compose.onNodeWithText("Share").performClick()
        assertEquals("https://instagram.com/bob", shadowOf(activity).nextStartedActivity.dataString)
        type("Instagram link", "")
        assertEquals("", content.value)
        // With an empty link, Share is disabled.
        compose.onNodeWithText("Share").assertIsNotEnabled()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createHomeToTheSavedCodeOnItsResultScreen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var screen by mutableStateOf("home")
        var chosen by mutableStateOf(ScreenAction.Text)
        var resultId by mutableStateOf(0)
        // A string state drives the navigation: each screen's callback sets the state for the next
        // screen.
        activity.setContent {
            when (screen) {
                "home" -> CreateHomeScreen({}) { chosen = it; screen = "process" }
                "process" -> CreateProcessScreen(chosen, {}, { resultId = it; screen = "result" }, {})
                else -> CreateResultScreen(resultId, {}, {}, {}, {})
            }
        }
        // Phone may lie outside the visible area, so the list scrolls to it; clicking it chooses
        // ScreenAction.Tel.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Phone"))
        compose.onNodeWithText("Phone").performClick()
        waitFor { screen == "process" }
        assertEquals(ScreenAction.Tel, chosen)
        type("Phone number", "+4930123")
        // Create saves off the main thread, and its callback sets resultId and switches the
        // screen, hence the waitFor.
        compose.onNodeWithText("Create").performClick()
        waitFor { screen == "result" }
        assertEquals("result", screen)

        val saved = runBlocking { dao.getCodeById(resultId).first() }!!
        // Typed text starting with tel: is stored with type TEL and format QR_CODE.
        assertEquals("tel:+4930123", saved.rawText)
        assertEquals("TEL", saved.typeName)
        assertEquals("QR_CODE", saved.formatName)

        // The Star button shows that the result screen has loaded its row, and only then is the
        // image drawn.
        waitFor { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Star")).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        // Draws the whole window into a bitmap and decodes it, so the QR image on screen must
        // encode the same text as the saved row.
        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(shot))
        assertEquals("tel:+4930123", decode(shot))
    }

    @Test
    @Config(shadows = [export.PdfPages::class])
    fun batchCreateFromAPickedFileListsTheSavedCodesAndExportsThem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Three non-blank lines, separated by an empty line and a spaces-only line.
        val file = java.io.File(app.cacheDir, "lines.txt").apply { writeText("alpha\n\n   \nhttps://example.com\nbeta") }
        var ids by mutableStateOf<List<Int>?>(null)
        var opened = 0
        activity.setContent {
            val list = ids
            if (list == null) CreateProcessScreen(ScreenAction.BatchGenerate, {}, {}, { ids = it })
            else BatchGenerateResultScreen(list, {}) { opened = it }
        }
        compose.onNodeWithText("Load from a file").performClick()
        compose.onNodeWithText("TXT").performClick()
        compose.onNodeWithText("Select file").performClick()
        // Select file starts a picker for a result. The test checks that it asks for plain text,
        // then answers with the file's Uri as if it had been picked.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("text/plain", picker.type)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        compose.onNodeWithText("6 lines loaded").assertExists()
        // Create may lie outside the visible area, so it is scrolled to first. The screen's last
        // callback receives the saved ids.
        compose.onNodeWithText("Create").performScrollTo().performClick()
        waitFor { ids != null }
        // Only the three non-blank lines are saved, in file order.
        assertEquals(listOf("alpha", "https://example.com", "beta"), ids!!.map { runBlocking { dao.getCodeById(it).first() }!!.rawText })

        // The result list shows every saved code; waiting for the last one ensures the list is
        // filled.
        waitFor { compose.onAllNodesWithText("beta").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("https://example.com").performClick()
        waitFor { opened != 0 }
        // Tapping the second row reports that row's id.
        assertEquals(ids!![1], opened)

        // Registers export.MediaFiles for the "media" authority so that export writes land in it
        // and can be read back.
        val media = Robolectric.setupContentProvider(export.MediaFiles::class.java, "media")
        compose.onNodeWithText("Export").performClick()
        // The text export reports its saved path with a BatchQRCodes_ prefix, and the file holds
        // one code text per line.
        waitFor { compose.onAllNodes(hasText("Documents/BatchQRCodes_", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("alpha", "https://example.com", "beta"), String(media.bytes(media.files.keys.single())).lines())
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("PDF").performClick()
        waitFor { compose.onAllNodes(hasText("Documents/QRCodes_", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The PDF export adds a second file, so the provider then holds two.
        assertEquals(2, media.files.size)
        compose.onNodeWithText("Open").performClick()
        // Open offers the exported file through a chooser.
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
    }

    /**
     * Copies every pixel as an ARGB int into ZXing's luminance source. TRY_HARDER makes the reader
     * search more thoroughly, which helps because the code fills only part of the window.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
    }

    @Test
    fun batchCreateSavesOneCodePerNonBlankLine() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // One view model serves both batches, so the rows saved by the first batch are still
        // present when the second runs.
        val viewModel = CreateProcessViewModel()
        fun batch(text: String): List<Int>? {
            var ids: List<Int>? = null
            val flags = List(4) { mutableStateOf(false) }
            // The Main dispatcher puts the launcher's coroutine on the looper that waitFor drains.
            val scope = CoroutineScope(Dispatchers.Main)
            // The first argument receives the saved ids as a List<*>, and each element is cast to
            // Int. invoke() starts the save.
            BatchGenerateLauncher({ it: Any? -> ids = (it as List<*>).map { id -> id as Int } }, {}, ScreenAction.BatchGenerate, viewModel, scope,
                mutableStateOf(text), flags[0], flags[1], flags[2], flags[3], activity, activity).invoke()
            waitFor { ids != null }
            return ids
        }

        // Blank lines, whitespace-only lines and the trailing newline give no codes, leaving
        // three.
        val ids = batch("first line\n\n  \nhttps://example.com\ntel:123\n")!!
        assertEquals(3, ids.size)
        assertEquals(listOf("first line", "https://example.com", "tel:123"), ids.map { runBlocking { dao.getCodeById(it).first() }!!.rawText })
        // Each line's type is detected from its text: plain words give TEXT, a link gives URI and
        // a tel: line gives TEL.
        assertEquals(listOf("TEXT", "URI", "TEL"), ids.map { runBlocking { dao.getCodeById(it).first() }!!.typeName })

        // Whitespace-only input still calls back, with an empty list, and saves nothing, so the
        // total stays at the first batch's three.
        assertEquals(emptyList<Int>(), batch(" \n\n\t\n"))
        assertEquals(3, runBlocking { dao.getAllCodes().first() }.size)
    }
}
