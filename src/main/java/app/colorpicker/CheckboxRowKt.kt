/*
 * Shows a padded row with a text label on the left and a checkbox pushed to the right end. The
 * checkbox reads and writes a caller-owned MutableState.
 */
@file:JvmName("CheckboxRowKt")

package app.colorpicker

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun CheckboxRow(target: MutableState<Boolean>, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier
            .padding(start = 30.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(2131886300))
        // Weight 1 takes all leftover row width, so the checkbox always sits at the end.
        Spacer(modifier = Modifier.weight(1f))
        Checkbox(
            checked = target.value,
            onCheckedChange = {
                target.value = it
                onCheckedChange(it)
            },
        )
    }
}
