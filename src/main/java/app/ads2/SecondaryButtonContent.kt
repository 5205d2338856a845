/*
 * Fills a button's row with a bold back-navigation label and, while the passed flag is true, a 24
 * dp spinner after it. Reading the flag's value here makes the row recompose when it changes.
 */
package app.ads2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.SecondaryButtonContent(
    isButtonVisible: MutableState<Boolean>
) {
    // A lineHeight equal to the 18 sp font size keeps the label line tight; SkipButtonContent has
    // no such setting.
    Text(
        text = stringResource(app.language.R.string.navigate_back),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 18.sp
    )
    if (isButtonVisible.value) {
        Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
