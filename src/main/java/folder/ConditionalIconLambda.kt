/*
 * Draws an outlined icon with no content description, choosing History when variant is 0 and
 * QrCodeScanner for any other value, negative values included.
 */
package folder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class ConditionalIconLambda(val variant: Int) {
    @Composable
    operator fun invoke() {
        run {
            val icon = if (variant == 0) Icons.Outlined.History else Icons.Outlined.QrCodeScanner
            Icon(icon, null)
        }
    }
}
