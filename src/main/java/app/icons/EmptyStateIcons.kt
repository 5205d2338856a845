package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The icons of the empty history's button: primary for the first tab (a new folder), secondary
 * for the others (create).
 */
object EmptyStateIcons {
    fun primary(): ImageVector = Icons.Filled.CreateNewFolder

    fun secondary(): ImageVector = Icons.Filled.Add
}
