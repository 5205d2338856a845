/*
 * Renders a history list of created or scanned codes, where ModelList shows either an empty-state
 * placeholder or a lazy column that hands each matching entry to ModelItem. ModelItem unwraps the
 * wrapper model into its checked flag and entity, then copies the entity's fields into locals so
 * both entity types share one row layout. Each row keeps only its own menu-open flag. Clicks, long
 * presses, checkbox changes and the add-to-folder choice go back through callbacks, so selection
 * and folder state stay with the caller.
 */
package app.folder.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.entity.CodeCreatedEntity
import app.entity.CodeScannedEntity
import app.folder.viewmodel.CreateHistoryModel
import app.folder.viewmodel.ScanHistoryModel
import app.ui.BarcodeUtils
import app.ui.formatDateTime
import app.ui.toEpochMillis
import java.time.OffsetDateTime

/**
 * The model is taken as a generic T so both history wrapper types can share one row; a model of
 * any other type returns before any UI is emitted, so nothing is drawn.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T : Any> ModelItem(
    model: T,
    showCheckbox: Boolean,
    onItemLongClick: () -> Unit,
    onItemClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
    onAddToFolder: (Int) -> Unit
) {
    // Each branch yields a Pair of the checked flag and the entity, which is destructured here;
    // the entity's type is narrowed again by the when below.
    val (checked, entity) = when (model) {
        is CreateHistoryModel -> model.checked to model.entity
        is ScanHistoryModel -> model.checked to model.entity
        else -> return
    }

    // These locals are declared without values and assigned exactly once in each branch; Kotlin
    // accepts them as definitely assigned because the else branch returns.
    val id: Int
    val typeName: String
    val formatName: String?
    val parsedText: String
    val star: Int
    val createdAt: OffsetDateTime
    // Both entity types expose the same six fields, so the branches copy them the same way; an
    // entity of any other type ends the function without drawing.
    when (entity) {
        is CodeCreatedEntity -> {
            id = entity.id
            typeName = entity.typeName
            formatName = entity.formatName
            parsedText = entity.parsedText
            star = entity.star
            createdAt = entity.createdAt
        }
        is CodeScannedEntity -> {
            id = entity.id
            typeName = entity.typeName
            formatName = entity.formatName
            parsedText = entity.parsedText
            star = entity.star
            createdAt = entity.createdAt
        }
        else -> return
    }

    // Maps the parse-result type name and text to a category that supplies the icon resource and
    // the label string resource used in the row.
    val typeColor = BarcodeUtils.classifyParsedResult(
        parsedResultTypeName = typeName,
        text = parsedText)

    // Remembered per row, so opening the menu in one row leaves the others closed; it is cleared
    // on dismiss or after the folder item is chosen.
    var showDropDownMenu by remember { mutableStateOf(false) }

    // The clickable modifier comes before padding, so the whole padded area reacts to taps, not
    // just the content.
    Row(
        modifier = Modifier
            .combinedClickable(
                // A long press opens the folder menu as well
                onLongClick = {
                    showDropDownMenu = true
                    onItemLongClick()
                },
                onClick = onItemClick,
            )
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 15.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(typeColor.iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
        Spacer(modifier = Modifier.size(15.dp))
        // weight(1f) gives this column the width left over after the icon and the optional
        // checkbox, so long text is ellipsized instead of pushing the checkbox off the row.
        Column(
            modifier = Modifier
                .weight(1f),
        ) {
            Text(
                text = parsedText,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.size(4.dp))
            Row(
                verticalAlignment = Alignment.Bottom,
            ) {
                // The timestamp is converted to epoch milliseconds before formatDateTime, so what is
                // displayed is the local short date and time.
                Text(
                    text = formatDateTime(toEpochMillis(createdAt)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // A middle dot separates the date from the category label.
                Text(text = "·", modifier = Modifier.padding(horizontal = 8.dp))
                Text(
                    text = stringResource(typeColor.labelRes),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Only a star value of exactly 1 adds the dot and star icon; 0 or any other number
                // shows nothing after the label.
                if (star == 1) {
                    Text(text = "·", modifier = Modifier.padding(horizontal = 8.dp))
                    Icon(
                        imageVector = starIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                }
            }
        }
        // The checkbox reflects the wrapper's checked flag rather than row-local state, so it
        // changes only when the caller updates the model after onCheckedChange.
        if (showCheckbox) {
            Checkbox(
                checked = checked, onCheckedChange = onCheckedChange,
            )
        }

        // Declared inside the Row, so the menu anchors to this row when expanded.
        DropdownMenu(
            expanded = showDropDownMenu,
            onDismissRequest = { showDropDownMenu = false }
        ) {
            // Sends the entity id, for example 42, to onAddToFolder and then closes the menu; the
            // id comes from the entity, not from the list position.
            DropdownMenuItem(
                text = {
                    Text(
                        text = addToFolderLabel(),
                    )
                },
                onClick = {
                    onAddToFolder(id)
                    showDropDownMenu = false
                },
                leadingIcon = {
                    Icon(
                        imageVector = addToFolderIcon(),
                        contentDescription = null,
                    )
                }
            )
        }
    }
}

/**
 * kind selects which wrapper type is drawn, 0 for CreateHistoryModel and 1 for ScanHistoryModel,
 * and it is also passed to the empty state as the tab index.
 */
@Composable
fun ModelList(
    kind: Int,
    modelList: List<Any>,
    showCheckbox: Boolean,
    onItemLongClick: () -> Unit,
    onItemClick: (Any) -> Unit,
    onAddToFolder: (Int) -> Unit,
    onCheckedChange: (Boolean, Any) -> Unit,
    onCreateButtonClick:() -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // An empty list shows the placeholder with its create button in place of the column.
        if (modelList.isEmpty()) {
            EmptyState(tabIndex = kind, onCreateButtonClick = onCreateButtonClick)
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Each lambda captures its own item, so click and checkbox callbacks report that
                // row's model; an item whose type does not match kind, such as a ScanHistoryModel
                // when kind is 0, takes a slot but draws nothing.
                items(modelList) { item ->
                    if (kind == 0 && item is CreateHistoryModel) {
                        ModelItem(
                            model = item,
                            showCheckbox = showCheckbox,
                            onItemLongClick = onItemLongClick,
                            onItemClick = { onItemClick(item) },
                            onCheckedChange = { onCheckedChange(it, item) },
                            onAddToFolder = onAddToFolder,
                        )
                    }

                    // Same row setup for scanned history; since kind holds one value, an item can
                    // meet at most one of the two checks.
                    if (kind == 1 && item is ScanHistoryModel) {
                        ModelItem(
                            model = item,
                            showCheckbox = showCheckbox,
                            onItemLongClick = onItemLongClick,
                            onItemClick = { onItemClick(item) },
                            onCheckedChange = { onCheckedChange(it, item) },
                            onAddToFolder = onAddToFolder,
                        )
                    }
                }
            }
        }
    }
}
