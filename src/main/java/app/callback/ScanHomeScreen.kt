/*
 * Builds the scan home. ScanHomeScreen owns the view model, the four gate flags and the gallery
 * and permission launchers, and passes them to ScanHomeContent and to the effect collector.
 * CameraPreview runs each camera frame through ML Kit and hands the codes it finds to a consumer
 * built from the current ui state. Screen actions go through launchScanFlow or launch, which wrap
 * them in FolderActionLauncher.createInterstitialAction so the interstitial shows first. All
 * actions share the same four MutableState flags, so they must come from one screen instance.
 */
package app.callback

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageAnalysis
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.ads.lifecycle.CompositePlacementWorker
import app.preferences.FolderActionLauncher
import app.scan.viewmodels.ScanHomeViewModel
import app.scan.viewmodels.ScanResultRepository
import app.scanner.AdEventKeys
import app.scanner.AppContainer
import app.social.ExportAction
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * The scan home (route SCAN_HOME): the camera preview with its overlays and mode cards under a top
 * bar. A code scanned in single mode opens its result; the batch banner opens the batch results.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScanHomeScreen(
    onBack: () -> Unit,
    gotoBatchScanResult: () -> Unit,
    gotoScanResult: (Int) -> Unit
) {
    // The cast requires the screen to be hosted in an Activity; any other Context throws
    // ClassCastException.
    val activity = LocalContext.current as Activity
    val lifecycleOwner = LocalLifecycleOwner.current
    // The factory runs only when no view model exists yet for this owner, so the lazy config and
    // the repository are read once per owner.
    val viewModel: ScanHomeViewModel = viewModel {
        ScanHomeViewModel(AppContainer.lazyConfig.value, AppContainer.provideService() as ScanResultRepository)
    }
    // Seeded with the current value and then kept in step by the collector below; ScanHomeContent
    // reads this copy rather than the flow.
    val uiState = remember { mutableStateOf(viewModel.state.value) }
    // The interstitial gate's four flags, shared by every action of the screen.
    val flashlightOnState = remember { mutableStateOf(false) }
    val isBatchModeState = remember { mutableStateOf(false) }
    val isProcessingState = remember { mutableStateOf(false) }
    val isCooldownState = remember { mutableStateOf(false) }
    // ScanTargetCallback receives the picked image's Uri, or null when the user backs out of the
    // picker.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        ScanTargetCallback(viewModel, 0) as (Uri?) -> Unit
    )
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}

    LaunchedEffect(viewModel) {
        // The permission is requested only when it is missing, once per view model.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
    // Keyed on the view model like the other effects, so these effects restart only when a
    // different view model is supplied.
    LaunchedEffect(viewModel) {
        viewModel.state.collect { uiState.value = it }
    }
    // The scan home's interstitial, when the remote flag has it on.
    LaunchedEffect(Unit) {
        interstitialAdEffect(activity)
    }
    // Gets the navigation callbacks and the four flags so it can route the view model's events; it
    // runs until the screen leaves composition.
    LaunchedEffect(viewModel) {
        scanHomeEffectCollector(
            viewModel, activity, gotoScanResult, lifecycleOwner,
            flashlightOnState, isBatchModeState, isProcessingState, isCooldownState,
            gotoBatchScanResult
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.scanner)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Gets the lifecycle itself, not its owner, because the interstitial action takes a
            // Lifecycle.
            ScanHomeContent(
                viewModel, activity, lifecycleOwner.lifecycle,
                flashlightOnState, isBatchModeState, isProcessingState, isCooldownState,
                galleryLauncher, uiState
            )
        }
    }
}

/**
 * The camera's preview; each frame goes through the ML Kit barcode detector to the consumer, which
 * hands the decoded codes to onResultCallback.
 */
@Composable
fun CameraPreview(
    uiState: ScanHomeState,
    onResultCallback: (Barcode) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one controller and one ML Kit client for the whole composition, so
    // recomposition does not rebuild the camera.
    val cameraController = remember { LifecycleCameraController(context) }
    val scanner = remember { BarcodeScanning.getClient() }
    // Frame analysis and result delivery both run on the main-thread executor.
    val executor = remember { ContextCompat.getMainExecutor(context) }

    // Set again with each state, so the consumer sees the current processing and cooldown flags.
    SideEffect {
        // SideEffect runs after every successful recomposition. The analyzer is replaced each time
        // because the consumer captures uiState by value and would otherwise keep stale flags.
        cameraController.setImageAnalysisAnalyzer(
            executor,
            MlKitAnalyzer(
                listOf(scanner),
                ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL,
                executor,
                ResultsConsumer(uiState, scanner, onResultCallback)
            )
        )
        // The torch follows the flashlight flag on every recomposition.
        cameraController.enableTorch(uiState.isFlashlightEnabled)
    }
    DisposableEffect(lifecycleOwner) {
        // Binding makes the camera start and stop with the owner's lifecycle. onDispose unbinds
        // it, so a new owner or leaving the screen releases the camera.
        cameraController.bindToLifecycle(lifecycleOwner)
        onDispose { cameraController.unbind() }
    }
    // The factory runs only once, so later recompositions reuse the same PreviewView.
    AndroidView(
        factory = { ExportAction(1, PreviewView(it), cameraController).invoke(it) as PreviewView },
        modifier = Modifier.fillMaxSize()
    )
}

/**
 * The banner over the preview counting the codes collected in batch mode; a click opens them.
 */
@Composable
fun showAnimatedBanner(
    isVisible: Boolean,
    amt: Int,
    onClick: () -> Unit
) {
    // The banner animates in and out and is removed when hidden; amt fills the batch_count format
    // argument.
    AnimatedVisibility(visible = isVisible) {
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
        ) {
            Text(
                text = stringResource(R.string.batch_count, amt),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}

/**
 * The three cards at the bottom: flashlight, batch mode and a picture from the gallery.
 */
@Composable
fun ScanModeCards(
    uiState: ScanHomeState,
    onBatchClick: () -> Unit,
    onFullClick: () -> Unit,
    onSampleClick: () -> Unit
) {
    // The row sits at the bottom of a full-size box that overlays the preview, and weight(1f)
    // gives the three cards equal widths.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The flashlight card's icon and highlight both follow isFlashlightEnabled.
            ModeCard(
                if (uiState.isFlashlightEnabled) Icons.Filled.FlashOn else Icons.Filled.FlashOff,
                R.string.flashlight, uiState.isFlashlightEnabled, onBatchClick, Modifier.weight(1f)
            )
            ModeCard(Icons.Filled.Layers, R.string.batch_mode, uiState.isBatchMode, onFullClick, Modifier.weight(1f))
            // The gallery card is never highlighted.
            ModeCard(Icons.Filled.Image, R.string.gallery, false, onSampleClick, Modifier.weight(1f))
        }
    }
}

/**
 * A selected card takes the primary container colour and the others take the surface colour; the
 * icon and label stack centred.
 */
@Composable
private fun ModeCard(icon: ImageVector, labelRes: Int, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Card(
        onClick = onClick,
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(icon, contentDescription = null)
            Text(text = stringResource(labelRes), style = MaterialTheme.typography.labelMedium)
        }
    }
}

/**
 * Runs action behind the scan home's interstitial. Bit 0x40 of flags leaves the action out, as the
 * Java callers pass it.
 */
fun launchScanFlow(
    flags: Int,
    action: (() -> Unit)?,
    flashlightOnState: MutableState<Boolean>,
    isBatchModeState: MutableState<Boolean>,
    isProcessingState: MutableState<Boolean>,
    isCooldownState: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle
) {
    // The built action is invoked at once, unlike in launch, which returns it. Flags 0x41 drop the
    // action so only the interstitial runs, while 0x01 keeps the action. Uses the scan home worker
    // with the dialog enabled.
    FolderActionLauncher.createInterstitialAction(
        if ((flags and 0x40) != 0) null else action,
        flashlightOnState, isBatchModeState, isProcessingState, isCooldownState,
        activity, lifecycle, AdEventKeys.scanHomeAd, false
    ).invoke()
}

/**
 * The action that shows the given interstitial, then runs action.
 */
fun launch(
    action: () -> Any?,
    flashlightOnState: MutableState<Boolean>,
    isBatchModeState: MutableState<Boolean>,
    isProcessingState: MutableState<Boolean>,
    isCooldownState: MutableState<Boolean>,
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    adWorker: CompositePlacementWorker,
    isDialogDisabled: Boolean
): () -> Unit {
    // The action is wrapped so its return value is discarded. The interstitial action is built
    // once, here, and every call of the returned lambda invokes that same instance.
    val interstitial = FolderActionLauncher.createInterstitialAction(
        { action() }, flashlightOnState, isBatchModeState, isProcessingState, isCooldownState,
        activity, lifecycleOwner.lifecycle, adWorker, isDialogDisabled
    )
    return { interstitial.invoke() }
}
