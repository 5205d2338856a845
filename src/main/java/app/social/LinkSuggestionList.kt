/*
 * Builds the Instagram form: tabs choose user name or link input, a text field edits the matching
 * state, and a button acts on the result. Each field edit, tab click and suggestion tap runs one
 * kind-0 ActionCallback, which rewrites the caller's content from the current input type, user
 * name and link. In link mode a row of suggestion buttons lists urlPrefixes, and tapping one puts
 * that prefix into the link state. The button stays disabled while content is blank.
 */
package app.social

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.colorpicker.LabeledButton
import com.evrovex.codescanner.R

object LinkSuggestionList{
    val urlPrefixes: List<String> = listOf("https://instagram.com/")

    @Composable
    fun UsernameList(onSelect: (String) -> Unit) {
        val contentPadding = PaddingValues(20.dp)

        LazyRow(
            modifier = Modifier.fillMaxWidth(1.0f),
            contentPadding = contentPadding,
            content = remember(onSelect) { NavigationRowAction(onSelect, 0) as LazyListScope.() -> Unit }
        )
    }

    @Composable
    fun UsernameScreen(content: MutableState<String>) {
        val context = LocalContext.current
        val inputTypeState = remember { mutableStateOf(ProfileInputType.USERNAME) }
        val usernameState = remember { mutableStateOf("") }
        val linkState = remember { mutableStateOf("") }

        // The callback reads the states only when invoked, so it always sees the latest input.
        val updateContent = ActionCallback(inputTypeState, usernameState, content, linkState, 0)

        val selectedTabState = remember { mutableStateOf(0) }
        val selectedTab = selectedTabState.value

        val modifier = Modifier.padding(20.dp)

        TabRow(
            selectedTab,
            modifier
        ) {
            // The tab index equals the enum's position, which the check against 0 below relies on
            // to mean USERNAME.
            ProfileInputType.values().forEachIndexed { index, type ->
                val pressed = selectedTabState.value == index
                val onPressed = remember(index, type, updateContent) {
                    InputTypeTabClick(index, inputTypeState, type, updateContent, selectedTabState)
                }

                Tab(
                    selected = pressed,
                    onClick = onPressed,
                    text = { UsernameTypeLabel(type)() }
                )
            }
        }

        // Tab 0 edits the user name; any other tab edits the link and shows the suggestions.
        if (selectedTabState.value == 0) {
            LabeledButton(
                Modifier,
                usernameState,
                2131886319,
                KeyboardType.Text,
                ImeAction.Done,
                true,
                updateContent
            )
        } else {
            LabeledButton(
                Modifier,
                linkState,
                2131886318,
                KeyboardType.Text,
                ImeAction.Done,
                true,
                updateContent
            )

            // A tapped suggestion replaces the link text, then rebuilds content through
            // updateContent.
            val onSuggestionSelected = remember(updateContent) { UsernameChangeHandler(linkState, updateContent) }
            UsernameList(onSuggestionSelected)
        }

        // Kept per context; content is the same state object across recompositions.
        val onClick = remember(context) { ContextAction(0, context, content) }

        Button(
            onClick = { onClick() },
            modifier = Modifier.padding(20.dp).fillMaxWidth(1.0f),
            enabled = !content.value.isBlank(),
            content = SearchButtonContent.searchButton
        )
    }

    /**
     * Draws one suggestion as a tonal button followed by a 10 dp gap before the next one.
     */
    class LinkSuggestionRow(
        private val onSelect: (String) -> Unit
    ) {
        @Composable
        operator fun invoke(
            scope: LazyItemScope,
            index: Int
        ) {
            // Bound to this row's index and onSelect, and rebuilt only when either changes.
            val onClick = remember(index, onSelect) { IndexedValueCallback(index, onSelect) }

            FilledTonalButton(onClick = { onClick() }) {
                ChipLabelContent(index)(this)
            }

            Spacer(Modifier.width(10.dp))
        }
    }
}

/** The two ways an Instagram code is given: a user name or a full profile link. */
enum class ProfileInputType(val labelRes: Int) {
    /**
     * The order of entries sets the tab order; labelRes is shown through stringResource.
     */
    USERNAME(R.string.form_username),
    LINK(R.string.form_link),
}

/** A tab click of the Instagram form: stores the tab's index and input type, then rebuilds the link. */
class InputTypeTabClick(
    private val index: Int,
    private val inputType: MutableState<ProfileInputType>,
    private val type: ProfileInputType,
    private val updateContent: ActionCallback,
    private val selectedTab: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        // The index and type are set before updateContent so the rebuilt link uses the newly
        // chosen type.
        selectedTab.value = index
        inputType.value = type
        updateContent()
    }
}
