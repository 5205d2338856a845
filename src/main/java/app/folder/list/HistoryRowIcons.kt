package app.folder.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.evrovex.codescanner.R

/** The marker of a starred code in a history row. */
fun starIcon(): ImageVector = Icons.Filled.Star

/** The label of the history row menu's "add to folder" item. */
@Composable
fun addToFolderLabel(): String = stringResource(R.string.add_to_folder)

/** The icon of the history row menu's "add to folder" item. */
fun addToFolderIcon(): ImageVector = Icons.Filled.CreateNewFolder
