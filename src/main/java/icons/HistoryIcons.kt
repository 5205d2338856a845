package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the created-codes history title. */
val historyIcon: ImageVector = Icons.Filled.History

/** The icon of the scanned-codes history title. */
val scanHistoryIcon: ImageVector = Icons.Filled.QrCodeScanner
