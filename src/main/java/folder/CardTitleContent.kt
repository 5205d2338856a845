package folder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color

/** Slot content built from [titleResId], used by the title field of [ElevatedCardContent]. */
class CardTitleContent(val titleResId: MutableIntState) {

    // The folder icon, tinted with the folder's colour.
    @Composable
    fun Content() {
            Icon(Icons.Filled.Folder, null, tint = Color(titleResId.intValue))
    }
}
