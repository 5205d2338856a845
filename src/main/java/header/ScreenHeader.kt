/*
 * Draws one full-width, vertically centred row: the palette's drawable at 40 dp, a 12 dp gap, then
 * the palette's name in the theme's titleMedium style.
 */
package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.ColorPalette

/**
 * Header of an editor: the code type's logo and its name.
 */
@Composable
fun ScreenHeader(palette: ColorPalette) {
    // 8 dp of padding above and below keeps the header off the content around it.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no content description, accessibility services skip the logo, and the name beside
        // it is what gets read.
        Image(painterResource(palette.resId), contentDescription = null, modifier = Modifier.size(40.dp))
        Spacer(Modifier.width(12.dp))
        Text(palette.name, style = MaterialTheme.typography.titleMedium)
    }
}
