/*
 * Keeps the scan screen's fixed pieces of composable UI as lambdas stored in top-level values and
 * exposed through one object, so each field gives back the same lambda instance on every read. The
 * pieces are a title, a cancel icon, the batch-mode icon, three fixed-height spacers and two
 * prompt cards. The receivers decide where each can be used: the spacers need a LazyItemScope and
 * the cards need a ColumnScope, so those lambdas can only be invoked inside list items or columns.
 */
package app.callback

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.icons.BatchModeIcon

object ScanComposables {
    val titleText = TitleText
    val cancelButton = CancelButtonText

    val batchModeIcon = BatchModeIconContent

    /**
     * Vertical gaps of 60, 30 and 20 dp; their LazyItemScope receiver makes them lazy-list item
     * content.
     */
    val spacerSixty = SpacerSixtyDp
    val spacerThirty = SpacerThirtyDp
    val spacerTwenty = SpacerTwentyDp

    /**
     * Both cards share one row layout and differ only in the leading icon and the prompt string.
     */
    val historyCard = HistoryCardContent
    val emptyCard = EmptyCardContent

}

private val TitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.title_activity_main)
    )
}

/**
 * The vector comes from BitPacker.cancelIcon with the active composer; the platform's own cancel
 * string serves as the accessibility label.
 */
private val CancelButtonText: @Composable () -> Unit = {
    Icon(
        imageVector = BitPacker.cancelIcon(currentComposer),
        contentDescription = stringResource(android.R.string.cancel)
    )
}

/**
 * Decorative: a null contentDescription keeps screen readers from announcing it.
 */
private val BatchModeIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = BatchModeIcon.imageVector,
        contentDescription = null
    )
}

private val SpacerSixtyDp: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(60.dp))
}

private val SpacerThirtyDp: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(30.dp))
}

private val SpacerTwentyDp: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
}

/**
 * Padded row with a 24 dp primary-tinted icon, a 16 dp gap, the prompt text, then a trailing icon.
 */
private val HistoryCardContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Outlined.History,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text all width left after both icons, and the ellipsis keeps a long
        // prompt from pushing the trailing icon out of the row.
        Text(
            text = stringResource(R.string.prompt_need_histories),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium
        )
        // Same trailing icon as the empty card, obtained from BitPacker with the current composer.
        Icon(
            imageVector = BitPacker.trailingIcon(currentComposer),
            contentDescription = null
        )
    }
}

/**
 * Mirrors the history card with the batch-mode icon and the batch prompt; a layout change to one
 * card needs the same change in the other.
 */
private val EmptyCardContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = BatchModeIcon.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(R.string.prompt_need_batch),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium
        )
        Icon(
            imageVector = BitPacker.trailingIcon(currentComposer),
            contentDescription = null
        )
    }
}
