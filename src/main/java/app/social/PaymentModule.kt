/*
 * Builds a PayPal form. A tab row chooses between a user name and a full link, and the visible
 * text field feeds PayPalLinkAction, which holds the chosen type, both inputs and the shared
 * content. On the link tab, PaymentInput adds a lazy list whose clicks reach the same action
 * through ExportAction. A share button runs ClipboardOrToast and is enabled only while content is
 * not blank. PaymentItems draws one list entry per index as a text button with a spacer below it.
 */
@file:JvmName("PaymentModule")

package app.social

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.colorpicker.LabeledButton
import app.openconnect.R

@JvmField
val paypalUrls = listOf("https://paypal.me/", "https://paypal.com/")

@Composable
fun PaymentPanel(content: MutableState<String>) {
    val context = LocalContext.current
    val type = remember { mutableStateOf(PaypalType.USERNAME) }
    val username = remember { mutableStateOf("") }
    val link = remember { mutableStateOf("") }
    // Holds the tab position as a number, while type holds the matching enum; both are handed to
    // each tab's IndexedStateTask.
    val selectedTab = remember { mutableStateOf(0) }
    val linkAction = PayPalLinkAction(type, username, content, link)
    TabRow(
        selectedTabIndex = selectedTab.value,
        modifier = Modifier.padding(20.dp),
        tabs = {
            var index = 0
            for (w in PaypalType.values()) {
                // The index is advanced only at the end of each pass, so the nth tab pairs with
                // the nth PaypalType: USERNAME gets 0 and LINK gets 1.
                val i = index + 1
                val value = (selectedTab.value == index)
                // Keyed on index, ordinal and linkAction, so a tab keeps its click task until one
                // of these changes.
                val task = remember(index, w.ordinal, linkAction) { IndexedStateTask(index, type, w, linkAction, selectedTab) }
                Tab(
                    selected = value, onClick = { task() }, text = {
                        Text(text = stringResource(w.labelId), overflow = TextOverflow.Ellipsis, maxLines = 2)
                    }
                )
                index = i
            }
        }
    )
    // Index 0 is the USERNAME tab because the loop above counts from 0 in values() order; any
    // other index shows the link field and the list.
    if (selectedTab.value == 0) {
        LabeledButton(texto = username, metalabel = R.string.enter_paypal, imeAction = ImeAction.Done, singleLine = true, onChange = linkAction)
    } else {
        LabeledButton(
            texto = link, metalabel = R.string.enter_paypal_link,
            imeAction = ImeAction.Done, singleLine = true, onChange = linkAction
        )
        // Remembered per linkAction; the list's clicks pass through this ExportAction, built with
        // 0 and the link state.
        val generateAction = remember(linkAction) { ExportAction(0, link, linkAction) }
        PaymentInput(action = generateAction)
    }
    // Keyed on context, so recomposition reuses the same share callback.
    val shareAction = remember(context) { ClipboardOrToast(context, content) }
    Button(
        onClick = { shareAction() },
        modifier = Modifier.padding(20.dp).fillMaxWidth(),
        enabled = content.value.isNotBlank(),
        content = SearchButtonContent.searchButton
    )
}

@Composable
fun PaymentInput(action: (String) -> Any?) {
    val modifier = Modifier.fillMaxWidth()
    // The ListItemHandler is cast to the LazyColumn content lambda and rebuilt only when action
    // changes.
    val onTouch = remember(action) { ListItemHandler(action, 0) as LazyListScope.() -> Unit }
    LazyColumn(modifier = modifier, contentPadding = PaddingValues(20.dp), content = onTouch)
}

/**
 * Draws one list entry; invoke is composable, so it can only be called during composition.
 */
class PaymentItems(private val callback: (String) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Binds this entry's index to the callback, so a click reports which entry was pressed.
        val onClick = remember(index, callback) { IndexedCallback(index, callback) }
        TextButton(onClick = { onClick() }) {
            // LabelledButton(index) yields a RowScope lambda, which is applied to the TextButton's
            // own row scope.
            LabelledButton(index)(this)
        }
        Spacer(Modifier.height(10.dp))
    }
}

/** The two ways a PayPal code is given: a paypal.me user name or a full link. */
enum class PaypalType(val labelId: Int) {
    /**
     * Declaration order sets ordinal and tab position, and PaymentPanel treats position 0 as the
     * user name tab.
     */
    USERNAME(R.string.form_username),
    LINK(R.string.form_link),
}
