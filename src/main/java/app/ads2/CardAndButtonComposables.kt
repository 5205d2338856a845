/*
 * Supplies two fixed composable lambdas: one fills a card column with a drawable resource loaded
 * through Coil at a configured size, and one fills a button row with an 18sp label read from a
 * string resource.
 */
package app.ads2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.f_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.config.PreferencesKeys
import app.compose.AsyncImage
import coil.request.ImageRequest

object CardAndButtonComposables {

    /**
     * The ImageRequest builder needs a Context, so it is read from the composition each time this
     * lambda runs.
     */
    val CardContent: @Composable ColumnScope.() -> Unit = {
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(2131165443)
                .size(PreferencesKeys.imageSize)
                .build(),
            contentDescription = null,
            modifier = f_2.c(Modifier, 1.0f),
            contentScale = C1.h_2.a_2.b
        )
    }

    val ButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886981),
            fontSize = 18.sp,
            fontWeight = S1.A_2.g
        )
    }

}
