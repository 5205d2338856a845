/*
 * Renders a security settings form for one code entity, chosen by codeId, and saves the edited
 * fields back through the view model. Nothing is composed until the view model's state holds the
 * entity; local form state is then seeded once from it and edited through switches, text fields,
 * date pickers and a color picker. The check button copies the entity with the form values, calls
 * update and then runs launchSecureAction, which the back arrow also runs without saving.
 * launchSecureAction builds an action from FolderActionLauncher.createInterstitialAction, keyed on
 * createSecurityAd with onBack as the action, and invokes it. The state holders passed to it
 * decide whether this screen shows the loading indicator, the placeholder or the form, and whether
 * the info dialog is open.
 */
package app.ui.create

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.create.viewmodel.CreateSecurityViewModelFactory
import app.create.viewmodel.CreateSecurityViewModel
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import app.colorpicker.ColorPickerDialog
import app.scanner.AdEventKeys
import app.preferences.FolderActionLauncher
import app.ads.AdConfigKey
import app.ads.AdPreferences
import kotlinx.coroutines.launch
import app.ui.dialog.InfoDialog
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateSecurityScreen(codeId: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    // The cast requires LocalContext to be the Activity itself; any other Context type here throws
    // ClassCastException.
    val activity = context as Activity
    val scope = rememberCoroutineScope()

    // A new factory is built on every recomposition, but viewModel() returns the instance already
    // held for this owner, so the factory and its codeId only matter when that instance is first
    // created.
    val factory = CreateSecurityViewModelFactory(codeId)
    val viewModel: CreateSecurityViewModel = viewModel(factory = factory)
    val state by viewModel.uiState.collectAsState()

    // Returning early composes an empty screen until uiState carries a code, so every remember
    // below first runs with a non-null entity.
    val codeEntity = state.code ?: return

    // These remember calls have no keys, so each field reads the entity once; later emissions of
    // state.code do not reset them. They use remember rather than rememberSaveable, so after
    // activity recreation they are re-seeded from whatever entity the view model then holds.
    // biometricEnabled holds useExpirable and autoLockEnabled holds useWatermark.
    val passwordEnabled = remember { mutableStateOf(codeEntity.useEncryption) }
    val biometricEnabled = remember { mutableStateOf(codeEntity.useExpirable) }
    val autoLockEnabled = remember { mutableStateOf(codeEntity.useWatermark) }
    val password = remember { mutableStateOf(codeEntity.encryptionPassword) }
    // warningShown starts false even when the stored password is empty, so the error styling only
    // appears after an edit leaves the field empty.
    val warningShown = remember { mutableStateOf(false) }
    val validFromDate = remember { mutableStateOf(codeEntity.validFromDate ?: OffsetDateTime.now(ZoneId.systemDefault())) }
    // Without a stored end date the default is exactly seven days after now, keeping the current
    // time of day until a date is picked.
    val validUntilDate = remember { mutableStateOf(codeEntity.validUntilDate ?: OffsetDateTime.now(ZoneId.systemDefault()).plusDays(7)) }
    // An empty stored watermark text falls back to the localized string used for the watermark row
    // label.
    val watermarkText = remember { mutableStateOf(codeEntity.watermarkText.ifEmpty { context.getString(R.string.watermark) }) }
    val watermarkColor = remember { mutableStateOf(Color(codeEntity.watermarkColor)) }
    val showColorPicker = remember { mutableStateOf(false) }

    // The stored Int is read as ARGB by Color(...) and written back with toArgb() on save, so the
    // color round-trips; a null from the picker callback is stored as black.
    ColorPickerDialog(showColorPicker, watermarkColor.value, { color -> watermarkColor.value = color ?: Color.Black })

    val showStartDatePicker = remember { mutableStateOf(false) }
    val showEndDatePicker = remember { mutableStateOf(false) }

    if (showStartDatePicker.value) {
        // The picker is seeded with the current value's date at UTC midnight, as it reads millis;
        // confirming starts the chosen day in the device zone, so the stored offset is the system
        // default's offset for that day.
        val datePickerState = rememberDatePickerState(validFromDate.value.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        DatePickerDialog(
            onDismissRequest = { showStartDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let {
                        // A null selection leaves validFromDate unchanged. Otherwise the chosen
                        // day's UTC-midnight millis are turned back into that calendar day, so the
                        // time of day is dropped: in a device zone of UTC-05:00, picking day D
                        // stores D 00:00-05:00.
                        validFromDate.value = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                            .atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
                    }
                    showStartDatePicker.value = false
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showStartDatePicker.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        ) {
            DatePicker(datePickerState)
        }
    }
    if (showEndDatePicker.value) {
        // This uses the same UTC-midnight seeding and device-zone conversion as the start picker,
        // so a confirmed end date is also the start of the chosen day, not its end.
        val datePickerState = rememberDatePickerState(validUntilDate.value.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        DatePickerDialog(
            onDismissRequest = { showEndDatePicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    datePickerState.selectedDateMillis?.let {
                        validUntilDate.value = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate()
                            .atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
                    }
                    showEndDatePicker.value = false
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showEndDatePicker.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
        ) {
            DatePicker(datePickerState)
        }
    }

    // The pattern is purely numeric, so the shown text is the same in every locale.
    val dateFormatter = remember { DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    // These flags use rememberSaveable, unlike the form fields, so the pending action, info dialog
    // and overlay states survive activity recreation.
    val actionPending = rememberSaveable { mutableStateOf(false) }
    val infoDialog = rememberSaveable { mutableStateOf(false) }
    if (infoDialog.value) InfoDialog(2131886197) { infoDialog.value = false }

    val showLoadingIndicator = rememberSaveable { mutableStateOf(false) }
    val showPlaceholder = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, this runs once each time the screen enters composition with a loaded entity
    // and loads the interstitial only when the SHOW_INTERSTITIAL_AD preference is true.
    LaunchedEffect(Unit) {
        if (AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
            AdEventKeys.createSecurityAd.load(activity)
        }
    }

    // The loading indicator takes precedence over the placeholder, and either one replaces the
    // whole scaffold, including the top bar.
    if (showLoadingIndicator.value) LoadingIndicator()
    else if (showPlaceholder.value) PlaceholderScreen()
    else {
        // The lambda is rebuilt only when one of the keys changes; the MutableState holders keep
        // their identity across recompositions, so in practice activity, lifecycle or onBack drive
        // rebuilds.
        val handleSecureAction = remember(activity, lifecycle, actionPending, infoDialog, showLoadingIndicator, showPlaceholder, onBack) {
            {
                launchSecureAction(
                    0, onBack,
                    actionPending,
                    infoDialog,
                    showLoadingIndicator,
                    showPlaceholder,
                    activity,
                    lifecycle
                )
            }
        }
        BackHandler(enabled = false, onBack = handleSecureAction)

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.create_security)) },
                    navigationIcon = {
                        IconButton(onClick = {
                            launchSecureAction(
                                0, onBack,
                                actionPending,
                                infoDialog,
                                showLoadingIndicator,
                                showPlaceholder,
                                activity,
                                lifecycle
                            )
                        }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = {
                            scope.launch {
                                // update runs in the launched coroutine before launchSecureAction,
                                // so the copy is handed to the view model before the back
                                // navigation is started. Fields not listed keep the entity's
                                // values.
                                viewModel.update(
                                    codeEntity.copy(
                                        useEncryption = passwordEnabled.value,
                                        encryptionPassword = password.value,
                                        useExpirable = biometricEnabled.value,
                                        validFromDate = validFromDate.value,
                                        validUntilDate = validUntilDate.value,
                                        useWatermark = autoLockEnabled.value,
                                        watermarkText = watermarkText.value,
                                        watermarkColor = watermarkColor.value.toArgb()
                                    )
                                )
                                // The same call is made by the back arrow, but only this path
                                // saves first.
                                launchSecureAction(
                                    0, onBack,
                                    actionPending,
                                    infoDialog,
                                    showLoadingIndicator,
                                    showPlaceholder,
                                    activity,
                                    lifecycle
                                )
                            }
                        }) {
                            Icon(Icons.Filled.Check, contentDescription = null)
                        }
                    }
                )
            },
            contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)
        ) { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues).padding(horizontal = 16.dp)) {
                item {
                    // Tapping the row and flipping the Switch both write passwordEnabled, so
                    // either toggles encryption and shows or hides the password field below.
                    ClickableRow(
                        labelRes = R.string.encryption,
                        onClick = { passwordEnabled.value = !passwordEnabled.value },
                        trailing = {
                            Switch(checked = passwordEnabled.value, onCheckedChange = { passwordEnabled.value = it })
                        }
                    )
                }
                if (passwordEnabled.value) {
                    item {
                        // The error flag is recomputed on each change and only drives the field's
                        // error styling.
                        OutlinedTextField(
                            value = password.value,
                            onValueChange = {
                                password.value = it
                                warningShown.value = it.isEmpty()
                            },
                            isError = warningShown.value,
                            singleLine = true
                        )
                    }
                }
                item {
                    ClickableRow(
                        labelRes = R.string.expiration,
                        onClick = { biometricEnabled.value = !biometricEnabled.value },
                        trailing = {
                            Switch(checked = biometricEnabled.value, onCheckedChange = { biometricEnabled.value = it })
                        }
                    )
                }
                // The date rows exist only while expiration is on, but the dates stay in state and
                // are saved even when it is off.
                if (biometricEnabled.value) {
                    item {
                        ClickableRow(
                            labelRes = R.string.valid_from,
                            onClick = { showStartDatePicker.value = true },
                            trailing = { Text(validFromDate.value.format(dateFormatter)) }
                        )
                    }
                    item {
                        ClickableRow(
                            labelRes = R.string.valid_until,
                            onClick = { showEndDatePicker.value = true },
                            trailing = { Text(validUntilDate.value.format(dateFormatter)) }
                        )
                    }
                }
                item {
                    ClickableRow(
                        labelRes = R.string.watermark,
                        onClick = { autoLockEnabled.value = !autoLockEnabled.value },
                        trailing = {
                            Switch(checked = autoLockEnabled.value, onCheckedChange = { autoLockEnabled.value = it })
                        }
                    )
                }
                // As with the dates, the watermark text and color are kept and saved whatever the
                // switch says; the switch only decides whether their rows are listed.
                if (autoLockEnabled.value) {
                    item {
                        OutlinedTextField(
                            value = watermarkText.value,
                            onValueChange = { watermarkText.value = it },
                            singleLine = true
                        )
                    }
                    item {
                        ClickableRow(
                            labelRes = R.string.watermark_color,
                            onClick = { showColorPicker.value = true },
                            trailing = { Box(Modifier.size(24.dp).background(watermarkColor.value)) }
                        )
                    }
                }
                item {
                    // This row has an icon and no trailing content, and tapping it opens the same
                    // info dialog that launchSecureAction receives.
                    ClickableRow(
                        icon = Icons.Outlined.Info,
                        labelRes = R.string.security_info,
                        onClick = { infoDialog.value = true },
                        trailing = null
                    )
                }
            }
        }
    }
}

/**
 * Every call site passes 0 for flags and onBack as the action, and the four state holders are the
 * same ones this screen reads to switch between overlays and form.
 */
fun launchSecureAction(flags: Int,
    action: (() -> Unit)? = null,
    actionPending: MutableState<Boolean>,
    infoDialog: MutableState<Boolean>,
    showLoadingIndicator: MutableState<Boolean>,
    showPlaceholder: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle
) {
    // createInterstitialAction only builds the action; the trailing invoke() runs it at once, tied
    // to createSecurityAd and the given lifecycle.
    FolderActionLauncher.createInterstitialAction(
        action,
        actionPending,
        infoDialog,
        showLoadingIndicator,
        showPlaceholder,
        activity,
        lifecycle,
        AdEventKeys.createSecurityAd,
        false
    ).invoke()
}

/**
 * The whole ListItem is clickable, and because padding follows clickable in the modifier chain,
 * the vertical padding lies inside the tap area. A leading icon appears only when icon is non-null
 * and reuses the label text as its content description; a null trailing leaves the trailing slot
 * empty.
 */
@Composable
fun ClickableRow(
    icon: ImageVector? = null,
    labelRes: Int,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)?
) = ListItem(
    headlineContent = { Text(stringResource(labelRes)) },
    modifier = Modifier.clickable { onClick() }.padding(vertical = 5.dp),
    leadingContent = icon?.let { { Icon(it, contentDescription = stringResource(labelRes)) } },
    trailingContent = trailing
)
