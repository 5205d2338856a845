/*
 * Draws a 170 dp square surface card with corners rounded at 10 percent, holding a spinning
 * progress indicator above a label. Both are centered, and the label comes from the string
 * resource id the caller passes.
 */
package app.admob.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun TextCardContent(
    textResId: Int
) {
    // The 20 dp padding inside the 170 dp size leaves 130 dp square for the spinner and the text.
    Column(
        modifier = Modifier
            .size(170.dp)
            .background(
                MaterialTheme.colorScheme.surface,
                RoundedCornerShape(10))
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding inside the 100 dp size shrinks the spinner's area to 60 dp square.
        Box(
            modifier = Modifier
                .size(100.dp)
                .padding(20.dp),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is given, so the indicator is indeterminate and spins without end.
            CircularProgressIndicator(modifier = Modifier.fillMaxSize(), strokeWidth = 6.dp)
        }
        Text(
            text = stringResource(textResId)
        )
    }
}
