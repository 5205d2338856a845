/*
 * Builds the settings screen. Colours come from SettingsViewModel, theme mode and dynamic colour
 * are read from the preferences DataStore, and four remembered Boolean flags control two colour
 * picker dialogs, a theme dialog and a rating dialog. The same flag objects are handed to
 * ConsentListContent, so list items open a dialog by setting its flag, and the dialog composed
 * here closes by clearing it. Picked colours are logged to Firebase Analytics and then written
 * through the view model on the IO dispatcher.
 */
package app.consent

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.admob.ui.RatingDialog
import app.admob.ui.TitledAction
import app.ads2.ThemeMode
import app.drawing.AppHolder
import app.colorpicker.ColorPickerDialog
import app.preferences.PreferencesKeys
import app.preferences.DynamicColorFlow
import app.preferences.ThemeModeFlow
import app.settings.SettingsViewModel
import app.consent.SettingsComposables.subtitleText as SettingsTitle
import app.consent.SettingsComposables.textButtonContent as ThemeDialogConfirmLabel
import app.consent.SettingsComposables.titleText as ThemeDialogTitle
import app.config.ScreenDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/* -------------------------------------------------------------- */
/*  Helper to read / update a Boolean state in one line          */
/* -------------------------------------------------------------- */

/**
 * Reads the current value of a boolean state.
 */
fun State<Boolean>.readFlag(): Boolean = this.value

/**
 * Updates the value of a boolean state.
 */
fun MutableState<Boolean>.updateFlag(value: Boolean) {
    // Writing a snapshot state value schedules recomposition of every composable that read it, and
    // that is how flag changes show or hide the dialogs.
    this.value = value
}

/* -------------------------------------------------------------- */
/*  Main screen composable                                       */
/* -------------------------------------------------------------- */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onDismiss: (() -> Unit)? = null,
    onReset: () -> Unit = { },
    onDone  : () -> Unit = { }
) {
    // The cast throws ClassCastException unless the composition is hosted in an Activity; ctx is
    // later used for DataStore access and by the click handlers.
    val ctx = LocalContext.current as Activity

    /* ViewModel instance – shared by all composables below */
    val vm: SettingsViewModel = viewModel()
    val colors = vm.colorState.collectAsState()
    // This scope is cancelled when SettingsScreen leaves the composition, which also cancels any
    // colour save still running in it.
    val scope = rememberCoroutineScope()

    /* Color picker visibility flags */
    val forePicker = remember { mutableStateOf(false) }
    // remember keeps each flag across recompositions; a fresh mutableStateOf on every pass would
    // reset the flag to false and close its dialog.
    val backPicker = remember { mutableStateOf(false) }

    // A picked colour is stored on the IO dispatcher
    ColorPickerDialog(forePicker, colors.value.fore) { color ->
        AppHolder.firebaseAnalytics.logEvent("q_settings_screen_fore_color_done", null)
        // The analytics event is logged before the save is launched, so it is recorded even if the
        // save fails; running on Dispatchers.IO keeps the write off the main thread.
        scope.launch(Dispatchers.IO) { vm.setForeColor(color) }
    }

    ColorPickerDialog(backPicker, colors.value.back) { color ->
        AppHolder.firebaseAnalytics.logEvent("q_settings_screen_back_color_done", null)
        scope.launch(Dispatchers.IO) { vm.setBackColor(color) }
    }

    /* UI flow / state */
    val themeMode = ThemeModeFlow(PreferencesKeys.dataStore(ctx).data).collectAsState(ThemeMode.SYSTEM)
    // Until each flow emits for the first time, collectAsState reports the given initial values,
    // so the dialog and list briefly see SYSTEM and false.
    val dynamicColor = DynamicColorFlow(PreferencesKeys.dataStore(ctx).data).collectAsState(false)

    /* ---------- Theme mode dialog ----------------------------- */
    val themeDialog = remember { mutableStateOf(false) }

    // The dialog is composed only while the flag is true; both dismissing it and pressing the
    // confirm button clear the flag and remove it.
    if (themeDialog.readFlag()) {
        AlertDialog(
            onDismissRequest = { themeDialog.updateFlag(false) },
            confirmButton = {
                TextButton(onClick = { themeDialog.updateFlag(false) }) {
                    ThemeDialogConfirmLabel()
                }
            },
            title = { ThemeDialogTitle() },
            text = {
                Column(Modifier.fillMaxWidth()) {
                    // Each option is marked when it equals the current themeMode, and its click
                    // handler receives the scope, the dynamic colour state, the dialog flag and
                    // the activity.
                    TitledAction(
                        stringResource(2131886831),
                        themeMode.value == ThemeMode.SYSTEM,
                        SystemThemeClick(scope, dynamicColor, themeDialog, ctx)
                    )
                    TitledAction(
                        stringResource(2131886826),
                        themeMode.value == ThemeMode.LIGHT,
                        LightThemeClick(scope, dynamicColor, themeDialog, ctx)
                    )
                    TitledAction(
                        stringResource(2131886819),
                        themeMode.value == ThemeMode.DARK,
                        DarkThemeClick(scope, dynamicColor, themeDialog, ctx)
                    )
                }
            }
        )
    }

    /* ---------- Rating dialog --------------------------------- */
    val packageName = ctx.packageName
    // The list receives this same object as ratingState, which is how its rating item can open the
    // dialog.
    val showRating = remember { mutableStateOf(false) }

    if (showRating.readFlag()) {
        RatingDialog(
            { showRating.updateFlag(false) },
            OpenStorePage(ctx, packageName, showRating),
            {
                // The dialog is hidden before onDone is called, so it does not reappear if the
                // caller keeps this screen composed.
                showRating.updateFlag(false)
                onDone()
            }
        )
    }

    // Only the top window inset is applied to the content, and the Scaffold padding is passed to
    // the LazyColumn so the list starts below the app bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { SettingsTitle() },
                navigationIcon = { AlertDialogContent(onDismiss) }
            )
        },
        contentWindowInsets = ScreenDefaults.contentInsets.only(WindowInsetsSides.Top)
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            content = ConsentListContent(
                onReset,
                onDone,
                scope,
                forePicker,
                colors,
                backPicker,
                themeDialog,
                themeMode,
                dynamicColor,
                showRating,
                ctx
            )
        )
    }
}
