/*
 * Builds an editor for a YouTube link. Tabs choose between a video id, a channel id and a free
 * URL, and each field rewrites the shared content state through onChange. A button opens the
 * result with an ACTION_VIEW intent. The free URL tab also lists link prefixes, and picking one
 * replaces the URL field and rebuilds content.
 */
@file:JvmName("YoutubeUrlScreen")

package app.social

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.colorpicker.LabeledButton

/**
 * Order matters, because VideoUrlContent joins index 0 to video ids and index 1 to channel ids.
 * The shorts entry appears only as a suggestion.
 */
@JvmField
val YOUTUBE_PREFIXES: List<String> = listOf(
    "https://youtube.com/watch?v=",
    "https://youtube.com/channel/",
    "https://youtube.com/shorts/",
)

@Composable
fun SuggestionList(onSelect: (String) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(20.dp)
    ) {
        items(YOUTUBE_PREFIXES.size) { index ->
            TextButton(onClick = { onSelect(YOUTUBE_PREFIXES[index]) }) {
                Text(text = YOUTUBE_PREFIXES[index])
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

@Composable
fun VideoUrlContent(content: MutableState<String>) {

    val context = LocalContext.current
    // onChange reads selectedItem while the field shown below follows type. The tab click sets
    // both together, so they stay paired through that click.
    val selectedItem = remember { mutableStateOf(SocialItem.VIDEO_ID) }
    val videoId = remember { mutableStateOf("") }
    val channelId = remember { mutableStateOf("") }

    val url = remember { mutableStateOf("") }
    // Rebuilds the link from the field of the selected input type
    val onChange: () -> Unit = {
        content.value = when (selectedItem.value.ordinal) {
            0 -> YOUTUBE_PREFIXES[0] + videoId.value
            1 -> YOUTUBE_PREFIXES[1] + channelId.value
            else -> url.value
        }
    }
    // type is an index into SocialItem.entries. Any value past 1 shows the free URL field.
    var type by remember { mutableIntStateOf(0) }

    TabRow(selectedTabIndex = type, modifier = Modifier.padding(20.dp)) {
        // A tab click calls onChange at once, so content switches to the stored value of the newly
        // chosen field. The other fields keep their text while tabs change.
        SocialItem.entries.forEachIndexed { index, item ->
            Tab(
                selected = type == index,
                onClick = {
                    type = index
                    selectedItem.value = item
                    onChange()
                },
                text = { EnumLabelContent(item)() }
            )
        }
    }
    when (type) {
        0 -> {
            LabeledButton(
                texto = videoId,
                metalabel = 2131886357,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                singleLine = true,
                onChange = onChange
            )
        }
        1 -> {
            LabeledButton(
                texto = channelId,
                metalabel = 2131886353,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                singleLine = true,
                onChange = onChange
            )
        }
        else -> {
            LabeledButton(
                texto = url,
                metalabel = 2131886358,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
                singleLine = true,
                onChange = onChange
            )
            // Picking a suggestion replaces whatever URL was typed and does not append to it.
            SuggestionList(onSelect = { prefix ->
                url.value = prefix
                onChange()
            })
        }
    }

    // The button stays disabled while content is blank, including before onChange first runs.
    Button(
        onClick = {
            try {
                // Uri.parse does not check the text. If no app can handle the link, the launch
                // fails and the error is caught and ignored, while any other exception still
                // propagates.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(content.value)))
            } catch (_: ActivityNotFoundException) {
                // No installed app can handle this link.
            }
        },
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth(),
        enabled = content.value.isNotBlank()
    ) {
        Text(text = "Open")
    }
}
