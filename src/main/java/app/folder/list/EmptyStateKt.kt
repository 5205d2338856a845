/*
 * Draws a centered placeholder: a 240 dp image above an action button whose icon and label depend
 * on tabIndex, with clicks passed straight to onCreateButtonClick.
 */
package app.folder.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.colorpicker.ActionButton
import app.icons.EmptyStateIcons

/**
 * Any tabIndex other than 0 gets the secondary icon and the create-notes label, so tabIndex 1 and
 * tabIndex 5 look the same.
 */
@Composable
fun EmptyState(
    tabIndex: Int,
    onCreateButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = R.drawable.empty_state),
            contentDescription = null,
            modifier = Modifier.size(240.dp)
        )
        Spacer(Modifier.size(20.dp))
        // The first tab gets its own icon and label
        ActionButton(
            modifier = Modifier,
            icon = if (tabIndex == 0) EmptyStateIcons.primary() else EmptyStateIcons.secondary(),
            labelRes = if (tabIndex == 0) R.string.new_folder else R.string.create_notes,
            onClick = onCreateButtonClick
        )
    }
}
