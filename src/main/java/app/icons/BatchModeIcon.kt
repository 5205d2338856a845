package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Layers
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The batch mode icon, the same layers icon as the scan home's batch mode card.
 */
object BatchModeIcon {
    val imageVector: ImageVector get() = Icons.Filled.Layers
}
