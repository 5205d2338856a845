/*
 * Picks the input form for a create type and keeps the code text in content current while the user
 * types. Most branches remember their field states and build one builder over those states and
 * content. Every field's onChange then calls that builder, so content is rebuilt from all fields
 * after each edit. Some types hand the whole form to another composable that receives content.
 * Tabs reports a clicked index to the two-mode forms, which switch mode and rebuild content.
 */
package app.social

import action.ScreenAction
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import app.colorpicker.LabeledButton
import com.evrovex.codescanner.R

/**
 * The form of one create type: its fields write the code text into [content] through the type's
 * builder (MeCardAction, EmailLinkUpdater, ...).
 */
@Composable
fun ContentForm(action: ScreenAction, content: MutableState<String>) {
    // Column stacks the children in call order, so a form's tab row sits above its fields.
    Column {
        // With no else branch, adding a ScreenAction entry stops this when from compiling until
        // the new type gets a branch.
        when (action) {
            ScreenAction.Contacts -> ContactFields(content)
            ScreenAction.VCard -> {
                val first = remember { mutableStateOf("") }
                val last = remember { mutableStateOf("") }
                // Seven extra vCard inputs; index i matches label i in the list below and the
                // order they are passed to VCardAction.
                val fields = remember { List(7) { mutableStateOf("") } }
                // Remembered so the builder and the fields hold the same MutableState objects
                // across recompositions.
                val onChange = remember { VCardAction(first, last, content, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6]) }
                LabeledButton(texto = first, metalabel = 2131886336, onChange = { onChange() })
                LabeledButton(texto = last, metalabel = 2131886337, onChange = { onChange() })
                // A longer label list would index past fields and throw; a shorter one would leave
                // the last fields with no input.
                listOf(2131886341, 2131886339, 2131886342, 2131886335, 2131886343, 2131886334, 2131886338).forEachIndexed { i, label ->
                    LabeledButton(texto = fields[i], metalabel = label, onChange = { onChange() })
                }
            }
            ScreenAction.MyCard -> {
                val name = remember { mutableStateOf("") }
                val phone = remember { mutableStateOf("") }
                val email = remember { mutableStateOf("") }
                val address = remember { mutableStateOf("") }
                // Argument order differs per builder: here content comes second, while
                // EmailLinkUpdater takes it last.
                val onChange = remember { MeCardAction(name, content, phone, email, address) }
                LabeledButton(texto = name, metalabel = 2131886336, onChange = { onChange() })
                LabeledButton(texto = phone, metalabel = 2131886341, keyboardType = KeyboardType.Phone, onChange = { onChange() })
                LabeledButton(texto = email, metalabel = 2131886335, keyboardType = KeyboardType.Email, onChange = { onChange() })
                LabeledButton(texto = address, metalabel = 2131886334, onChange = { onChange() })
            }
            ScreenAction.Email -> {
                val email = remember { mutableStateOf("") }
                val subject = remember { mutableStateOf("") }
                val body = remember { mutableStateOf("") }
                val onChange = remember { EmailLinkUpdater(email, subject, body, content) }
                // Only the address is single-line; subject and body may span lines.
                LabeledButton(texto = email, metalabel = 2131886306, keyboardType = KeyboardType.Email, singleLine = true, onChange = { onChange() })
                LabeledButton(texto = subject, metalabel = 2131886307, onChange = { onChange() })
                LabeledButton(texto = body, metalabel = 2131886308, onChange = { onChange() })
            }
            ScreenAction.SMS -> {
                val number = remember { mutableStateOf("") }
                val message = remember { mutableStateOf("") }
                val onChange = remember { SmsLinkAction(number, content, message) }
                LabeledButton(texto = number, metalabel = 2131886341, keyboardType = KeyboardType.Phone, onChange = { onChange() })
                LabeledButton(texto = message, metalabel = R.string.form_message, onChange = { onChange() })
            }
            ScreenAction.Tel -> {
                val number = remember { mutableStateOf("") }
                val onChange = remember { PhoneActionLauncher(number, content) }
                LabeledButton(texto = number, metalabel = 2131886341, keyboardType = KeyboardType.Phone, onChange = { onChange() })
            }
            ScreenAction.Geo -> {
                val latitude = remember { mutableStateOf("") }
                val longitude = remember { mutableStateOf("") }
                val onChange = remember { GeoLinkUpdater(latitude, longitude, content) }
                LabeledButton(texto = latitude, metalabel = R.string.form_latitude, keyboardType = KeyboardType.Decimal, onChange = { onChange() })
                LabeledButton(texto = longitude, metalabel = R.string.form_longitude, keyboardType = KeyboardType.Decimal, onChange = { onChange() })
            }
            ScreenAction.Viber -> {
                val number = remember { mutableStateOf("") }
                val onChange = remember { ViberLinkUpdater(number, content) }
                LabeledButton(texto = number, metalabel = 2131886341, keyboardType = KeyboardType.Phone, onChange = { onChange() })
            }
            ScreenAction.Whatsapp -> {
                val number = remember { mutableStateOf("") }
                val onChange = remember { WhatsAppLinkUpdater(0, number, content) }
                LabeledButton(texto = number, metalabel = 2131886341, keyboardType = KeyboardType.Phone, onChange = { onChange() })
            }
            ScreenAction.Facebook -> {
                // Both user and link stay remembered, so switching tabs keeps what was typed in
                // each; only which field is shown changes.
                val type = remember { mutableStateOf(ShareLabel.USERNAME) }
                val user = remember { mutableStateOf("") }
                val link = remember { mutableStateOf("") }
                val onChange = remember { FacebookLinkUpdater(type, user, content, link) }
                // The selected tab is derived from type, so the row always matches the mode.
                // onChange runs after the switch, so content is rebuilt for the new mode at once.
                Tabs(ShareLabel.entries.map { it.labelRes }, ShareLabel.entries.indexOf(type.value)) { type.value = ShareLabel.entries[it]; onChange() }
                if (type.value == ShareLabel.USERNAME) LabeledButton(texto = user, metalabel = R.string.form_username, singleLine = true, onChange = { onChange() })
                else LabeledButton(texto = link, metalabel = R.string.form_link, keyboardType = KeyboardType.Uri, singleLine = true, onChange = { onChange() })
            }
            ScreenAction.Twitter -> {
                // Unlike Facebook, the shown tab comes from a separate index state, while the
                // field below follows target. A click hands both to IndexedActionTask.
                val target = remember { mutableStateOf(TwitterTarget.PROFILE) }
                val index = remember { mutableIntStateOf(0) }
                val user = remember { mutableStateOf("") }
                val text = remember { mutableStateOf("") }
                val onChange = remember { TwitterShareAction(target, user, content, text) }
                Tabs(TwitterTarget.entries.map { it.labelRes }, index.intValue) { IndexedActionTask(it, target, TwitterTarget.entries[it], onChange, index).invoke() }
                if (target.value == TwitterTarget.PROFILE) LabeledButton(texto = user, metalabel = R.string.form_username, singleLine = true, onChange = { onChange() })
                else LabeledButton(texto = text, metalabel = R.string.form_tweet, onChange = { onChange() })
            }
            // These types own their whole form and only receive content.
            ScreenAction.Instagram -> LinkSuggestionList.UsernameScreen(content)
            ScreenAction.PayPal -> PaymentPanel(content)
            ScreenAction.Spotify -> {
                val artist = remember { mutableStateOf("") }
                val song = remember { mutableStateOf("") }
                val onChange = remember { SpotifySearchAction(artist, song, content) }
                LabeledButton(texto = artist, metalabel = R.string.form_artist, onChange = { onChange() })
                LabeledButton(texto = song, metalabel = R.string.form_song, onChange = { onChange() })
            }
            ScreenAction.Calendar -> CalendarModule(content)
            ScreenAction.Wifi -> QrResultContent(content)
            ScreenAction.Website -> {
                val url = remember { mutableStateOf("") }
                // Here content is the first argument and url the second, the reverse of most
                // builders above.
                val onChange = remember { ValueCopyAction(content, url) }
                LabeledButton(texto = url, metalabel = 2131886343, keyboardType = KeyboardType.Uri, singleLine = true, onChange = { onChange() })
            }
            // Text and BatchGenerate share one form.
            ScreenAction.Text, ScreenAction.BatchGenerate -> ExportContent(content)
            ScreenAction.Clipboard -> ClipboardModule(content)
            ScreenAction.Youtube -> VideoUrlContent(content)
        }
    }
}

/** The tabs of a form with two kinds of input; a click hands the tab's index to [onSelect]. */
@Composable
private fun Tabs(labels: List<Int>, selected: Int, onSelect: (Int) -> Unit) {
    // selected picks the highlighted tab by position in labels, so it must be an index into that
    // list.
    TabRow(selectedTabIndex = selected) {
        labels.forEachIndexed { index, label ->
            Tab(selected = selected == index, onClick = { onSelect(index) }, text = { Text(stringResource(label)) })
        }
    }
}
