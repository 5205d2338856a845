/*
 * Lays out the dialog body: a close icon, an image, two centered texts and a wide button. Both
 * buttons write false to the shared showDialog flag, which makes showDialog stop composing the
 * dialog. Only the wide button also calls onBack, so the X hides the dialog and leaves the caller
 * where it is.
 */
package app.admob.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.size.Size

/**
 * The caller owns the flag; this composable only ever writes false to it, never true.
 */
@Composable
internal fun DialogCardContent(
    showDialog: MutableState<Boolean>,
    onBack: () -> Unit
) {
    Column(
        modifier = Modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Close button pushed to the end of the row.
        Row {
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = { showDialog.value = false }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        // Size.ORIGINAL makes Coil decode the drawable at its intrinsic pixel size rather than
        // scaling it to the layout bounds.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(data = R.drawable.error_404)
                .size(Size.ORIGINAL)
                .build(),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(text = stringResource(R.string.e_mail), textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(10.dp))
        Text(text = stringResource(R.string.encoded), textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(20.dp))
        // The flag is cleared before onBack runs, so whatever onBack triggers already sees the
        // dialog as hidden; the size is fixed at 320 by 48 dp.
        Button(
            onClick = {
                showDialog.value = false
                onBack()
            },
            modifier = Modifier.size(width = 320.dp, height = 48.dp)
        ) {
        }
        // Bottom spacing that matches the 20 dp gaps above the texts.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
