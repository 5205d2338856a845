package app.social

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button content showing the entry of PaymentModule.paypalUrls at the given index
fun LabelledButton(index: Int): @Composable RowScope.() -> Unit = {
    Text(paypalUrls[index])
}
