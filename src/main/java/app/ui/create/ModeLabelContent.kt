package app.ui.create

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.res.stringResource

internal class ModeLabelContent(
    private val modeState: MutableIntState
) {

    @Composable
    operator fun invoke() {
            val labelRes: Int
            // A mode of 0 picks one label, and every other value, including negatives, picks the
            // other.
            if (modeState.intValue == 0) {
                labelRes = 2131886263
            } else {
                labelRes = 2131886265
            }
            val label = stringResource(labelRes)
            Text(label)
    }
}
