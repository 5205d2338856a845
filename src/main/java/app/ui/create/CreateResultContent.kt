/*
 * Builds the pieces the create-result screen composes. Two factories return lambdas, a top-bar row
 * and a lazy-list body, that close over the screen's states. Every action in those lambdas reaches
 * runWithPermission or a dedicated action class with the same four loading flags, activity and
 * lifecycle. The remaining classes and objects supply the gated back click, its icon and the star
 * save that runs in a coroutine.
 */
package app.ui.create

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.CreateNewFolder
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material.icons.outlined.TextSnippet
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.colorpicker.ActionButton
import app.create.viewmodel.CreateResultViewModel
import app.entity.CodeCreatedEntity
import app.model.ColorPalette
import com.evrovex.codescanner.R
import kotlinx.coroutines.CoroutineScope

// Written from the calls in CreateResultScreen.kt: the result screen's top-bar actions, its list
// body, the option card, the gated back click and icon of NavSetupContent, and the star save.

/** Top-bar actions of the result screen: the raw-text dialog and the star. */
fun CreateTopBarContent(
    activity: Activity,
    lifecycle: Lifecycle,
    isSaveActionLoading: MutableState<Boolean>,
    isShareActionLoading: MutableState<Boolean>,
    isLoadingScreen: MutableState<Boolean>,
    isLoadingPlaceholder: MutableState<Boolean>,
    code: CodeCreatedEntity,
    scope: CoroutineScope,
    viewModel: CreateResultViewModel,
    isResultDialogShown: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    val onText = remember(activity, lifecycle, isResultDialogShown, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder) {
        // The keys list every value this action captures, so a change to any of them rebuilds it;
        // code, scope and viewModel are not captured here and are left out.
        TextDialogAction(isResultDialogShown, activity, lifecycle, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder)
    }
    IconButton(onClick = { onText.invoke() }) {
        Icon(Icons.Outlined.TextSnippet, contentDescription = stringResource(R.string.raw_text_label))
    }
    val onStar = remember(code, scope, viewModel, activity, lifecycle, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder) {
        // Keyed on code as well, so a new entity instance rebuilds the toggle around it.
        ToggleResultAction(code, scope, viewModel, activity, lifecycle, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder)
    }
    IconButton(onClick = { onStar.invoke() }) {
        // A star of exactly 1 shows the filled icon; any other value, including 0, shows the
        // outline.
        Icon(if (code.star == 1) Icons.Filled.Star else Icons.Outlined.StarBorder, contentDescription = stringResource(R.string.star_label))
    }
}

/** The result screen's list: the code card with its options, then add to folder. */
fun CreateLazyColumnContent(
    onBeautify: () -> Unit,
    onSecurity: () -> Unit,
    gotoAddToFolder: () -> Unit,
    code: CodeCreatedEntity,
    palette: ColorPalette,
    isSaveActionLoading: MutableState<Boolean>,
    isShareActionLoading: MutableState<Boolean>,
    isLoadingScreen: MutableState<Boolean>,
    isLoadingPlaceholder: MutableState<Boolean>,
    imgbitmap: MutableState<Bitmap?>,
    activity: Activity,
    lifecycle: Lifecycle,
): LazyListScope.() -> Unit = {
    item {
        // onEdit leads to onBeautify and onDelete leads to onSecurity, both through
        // runWithPermission with the shared flags. Reading imgbitmap.value inside the item makes
        // this item recompose when a new bitmap is set.
        QRCodeImage(
            code,
            palette,
            onEdit = { runWithPermission(onBeautify, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder, activity, lifecycle) },
            onDelete = { runWithPermission(onSecurity, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder, activity, lifecycle) },
            onSave = ScreenOpenAction(activity, lifecycle, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder),
            imgbitmap = imgbitmap.value,
        )
    }
    item {
        // Add to folder goes through the same runWithPermission path and flags as the card's
        // options.
        ActionButton(
            Modifier.fillMaxWidth().padding(vertical = 10.dp),
            Icons.Outlined.CreateNewFolder,
            R.string.add_to_folder_label,
        ) { runWithPermission(gotoAddToFolder, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder, activity, lifecycle) }
    }
}

/** Option card: icon, title and description in a row. */
@Composable
fun ElevatedCardWithIcon(modifier: Modifier, icon: ImageVector, title: String, description: String) {
    // The caller's modifier comes first, so this 16 dp padding sits inside whatever size or click
    // the caller set.
    Row(modifier = modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null)
        // A square spacer; inside a Row only its 16 dp width counts, separating the icon from the
        // text.
        Spacer(modifier = Modifier.size(16.dp))
        Column {
            Text(title, style = MaterialTheme.typography.titleMedium)
            Text(description, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** Back click of the result screen, through the ad gate. */
class SetupClickAction(
    val onDone: () -> Unit,
    val flagA: MutableState<Boolean>,
    val flagB: MutableState<Boolean>,
    val flagC: MutableState<Boolean>,
    val flagD: MutableState<Boolean>,
    val activity: Activity,
    val lifecycle: Lifecycle,
) : () -> Unit {
    /**
     * Expression body: the Unit result of runWithPermission is returned, which matches the () ->
     * Unit signature.
     */
    override fun invoke() = runWithPermission(onDone, flagA, flagB, flagC, flagD, activity, lifecycle)
}

/**
 * Holds the back-arrow icon as one shared lambda.
 */
object SetupIcons {
    /**
     * contentDescription is null, so accessibility services do not announce the icon itself.
     */
    val actionIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
}

/** Saves the entity after its star flip (started by ToggleResultAction). */
class ToggleResultBlock(
    val viewModel: CreateResultViewModel,
    val entity: CodeCreatedEntity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the entity is written as it stands now, with no re-read
     * before the update.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.codeStore.dao.updateCode(entity)
    }
}
