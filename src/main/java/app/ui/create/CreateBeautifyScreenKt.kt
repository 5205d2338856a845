/*
 * Builds the screen where one stored code is restyled, plus the preview drawing it relies on.
 * CreateBeautifyScreen loads the code through a view model keyed by codeId, seeds local Compose
 * states from its fields once, and passes those same state objects to TopBarSlot,
 * BeautifyScreenContent and the dialogs, so every part reads and writes shared values instead of
 * copies. Picking a custom image sets a uri state, and a change to that uri starts a new bitmap
 * load. updateBackgroundType switches the style string with one alpha adjustment, and
 * showBackgroundPreview picks a QrCodeGenerator call from the style and logo type.
 */
@file:JvmName("CreateBeautifyScreenKt")
@file:JvmMultifileClass
package app.ui.create

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import app.ads.AdConfigKey
import app.ads.AdPreferences
import app.model.ColorPalette
import app.colorpicker.ColorPickerDialog
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import app.create.viewmodel.CreateResultViewModel
import app.create.viewmodel.CreateResultViewModelFactory
import app.ui.create.BeautifyScreenContent
import app.ui.dialog.InfoDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateBeautifyScreen(codeId: Int, onBack: () -> Unit) {
    // The cast requires the screen to be hosted where LocalContext is an Activity, otherwise it
    // throws ClassCastException.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    // The factory is used only when the owner's store has no CreateResultViewModel yet, so codeId
    // takes effect when the view model is first created.
    val viewModel: CreateResultViewModel = viewModel(
        factory = CreateResultViewModelFactory(codeId)
    )
    val state by viewModel.uiState.collectAsState()

    // Nothing is drawn until the code has loaded, and because the remembers follow this return,
    // the states below are created on the first composition that has a non-null code.
    val code = state.code ?: return

    val colorPalette = ColorPalette.codeTypeOf(code.typeName, code.formatName)
    // These remembers have no keys, so they keep the user's edits across recompositions and are
    // not reset if uiState later delivers a different code.
    val backgroundColor = remember { mutableStateOf(Color(code.foregroundColor)) }
    val textColor = remember { mutableStateOf(Color(code.backgroundColor)) }
    // The seeding pairs fields as written: startGradientColor takes logoType, intState takes
    // customLogoSize and sizeValue takes animationType, just as backgroundColor takes
    // foregroundColor.
    val startGradientColor = remember { mutableIntStateOf(code.logoType) }
    val intState = remember { mutableIntStateOf(code.customLogoSize) }
    val backgroundStyle = remember { mutableStateOf(code.styleType) }
    val borderColor = remember { mutableStateOf(Color(code.gradientStartColor)) }
    val accentColor = remember { mutableStateOf(Color(code.gradientEndColor)) }
    val themeType = remember { mutableIntStateOf(code.gradientType) }
    val customAlpha = remember { mutableIntStateOf(code.customAlpha) }
    val sizeValue = remember { mutableIntStateOf(code.animationType) }
    // An empty stored uri string means no custom image, so the state starts as null instead of
    // holding a parsed empty Uri.
    val imageUri = remember {
        mutableStateOf(if (code.customLogoUri.isNotEmpty()) Uri.parse(code.customLogoUri) else null)
    }
    // The bitmap starts empty and is filled only by LoadBitmapJob, so the first frame never shows
    // the custom image.
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }

    // The effect is keyed on the uri value, so it runs once at start and again each time a
    // different image is picked.
    LaunchedEffect(imageUri.value) {
        LoadBitmapJob(imageUri, activity, bitmap).run()
    }

    // GetContent hands back null on cancel, which clears imageUri, and LoadBitmapJob then does
    // nothing, so the last decoded bitmap stays.
    val imagePicker =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            imageUri.value = uri
        }

    // The four flags are passed to BeautifyScreenContent, and each one drives exactly one
    // ColorPickerDialog below.
    val showBackgroundPicker = remember { mutableStateOf(false) }
    val showTextPicker = remember { mutableStateOf(false) }
    val showBorderPicker = remember { mutableStateOf(false) }
    val showAccentPicker = remember { mutableStateOf(false) }

    // A dismissed picker without a selection falls back to a fixed color
    ColorPickerDialog(showBackgroundPicker, backgroundColor.value) { backgroundColor.value = it ?: Color.Black }
    ColorPickerDialog(showTextPicker, textColor.value) { textColor.value = it ?: Color.LightGray }
    ColorPickerDialog(showBorderPicker, borderColor.value) { borderColor.value = it ?: Color.White }
    ColorPickerDialog(showAccentPicker, accentColor.value) { accentColor.value = it ?: Color.Red }

    LaunchedEffect(Unit) {
        // The interstitial is loaded only when the saved ad preference is true, and keying on Unit
        // means this check runs once per entry into composition.
        if (AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
            AdEventKeys.createBeautifyAd.load(activity)
        }
    }

    // The lifecycle is passed through to invokeAction so each action receives the screen's current
    // lifecycle.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // These flags use rememberSaveable, so they survive configuration changes, while the color and
    // style states above use plain remember and do not.
    val showSettings = rememberSaveable { mutableStateOf(false) }
    val showHistory = rememberSaveable { mutableStateOf(false) }
    if (showHistory.value) {
        InfoDialog(2131886229) { showHistory.value = false }
    }
    val showFlashAd = rememberSaveable { mutableStateOf(false) }
    val showGalleryAd = rememberSaveable { mutableStateOf(false) }

    // The branches are exclusive: showFlashAd takes priority over showGalleryAd, and either one
    // replaces the whole Scaffold.
    if (showFlashAd.value) {
        LoadingIndicator()
    } else if (showGalleryAd.value) {
        PlaceholderScreen()
    } else {
        BackHandler(false) {
            invokeAction(0, onBack, showSettings, showHistory, showFlashAd, showGalleryAd, activity, lifecycle)
        }

        // Only the top system-bar inset is applied, so the list's padding does not include the
        // bottom bar inset.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.bottom_nav_create_code)) },
                    navigationIcon = {
                        IconButton(onClick = {
                            invokeAction(
                                0,
                                onBack,
                                showSettings,
                                showHistory,
                                showFlashAd,
                                showGalleryAd,
                                activity,
                                lifecycle
                            )
                        }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        TopBarSlot(
                            onBack,
                            code,
                            viewModel,
                            scope,
                            startGradientColor,
                            intState,
                            themeType,
                            customAlpha,
                            sizeValue,
                            showSettings,
                            showHistory,
                            showFlashAd,
                            showGalleryAd,
                            backgroundColor,
                            textColor,
                            imageUri,
                            backgroundStyle,
                            borderColor,
                            accentColor,
                            activity,
                            lifecycle
                        )(this)
                    }
                )
            },
            contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(horizontal = 20.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // As with TopBarSlot, the returned function is invoked with the LazyListScope
                // receiver so it can add items to this column.
                BeautifyScreenContent(
                    code,
                    colorPalette,
                    startGradientColor,
                    themeType,
                    customAlpha,
                    intState,
                    sizeValue,
                    backgroundStyle,
                    backgroundColor,
                    textColor,
                    borderColor,
                    accentColor,
                    bitmap,
                    showSettings,
                    showHistory,
                    showFlashAd,
                    showGalleryAd,
                    showBackgroundPicker,
                    showTextPicker,
                    showBorderPicker,
                    showAccentPicker,
                    activity,
                    lifecycle,
                    imagePicker
                )(this)
            }
        }
    }
}


/**
 * The style string and intState change only when the requested value differs from the current one,
 * so repeating the same choice leaves intState untouched.
 */
fun updateBackgroundType(
    backgroundType: MutableState<String>,
    intState: MutableIntState,
    value: String
) {
    if (backgroundType.value != value) {
        backgroundType.value = value
        // Example: switching to "transparent" with intState at 255 lowers it to 180, but a value
        // such as 200 stays 200, and no other style touches intState.
        if (value == "transparent" && intState.intValue == 255) {
            intState.intValue = 180
        }
    }
}

/**
 * Draws a 280 dp preview card followed by a 20 dp spacer, building the image on each composition
 * with the QrCodeGenerator call that matches the style in typeState.
 */
@Composable
fun showBackgroundPreview(
    typeState: MutableState<String>,
    logoTypeState: MutableState<Int>,
    text: String,
    startColor: Color,
    endColor: Color,
    colorSource: ColorPalette,
    gradientStart: Color,
    gradientEnd: Color,
    animationDuration: Int,
    spacing: Int,
    paddingDp: Int,
    textSizeDp: Int,
    bitmap: Bitmap?
) {
    val context = LocalContext.current
    // The bundled resource is decoded on every composition, even for styles that never use it.
    val logoBitmap = BitmapFactory.decodeResource(context.resources, colorSource.resId)
    val frame = remember { mutableIntStateOf(0) }

    // The frame counter returns to 0 when the typeState holder or textSizeDp changes, and only the
    // "animated" branch reads it.
    LaunchedEffect(typeState, textSizeDp) {
        frame.intValue = 0
    }

    // Each style passes different arguments: "gradient" uses gradientStart, gradientEnd,
    // animationDuration and endColor, "transparent" uses spacing, and "animated" uses textSizeDp
    // and the frame.
    val previewBitmap = when (typeState.value) {
        "animated" -> QrCodeGenerator.createAnimated(
            text,
            startColor.toArgb(),
            endColor.toArgb(),
            textSizeDp,
            frame.intValue
        )

        "gradient" -> QrCodeGenerator.createGradient(
            text,
            gradientStart.toArgb(),
            gradientEnd.toArgb(),
            animationDuration,
            endColor.toArgb()
        )

        "transparent" -> QrCodeGenerator.createTransparent(
            startColor.toArgb(),
            endColor.toArgb(),
            spacing,
            text
        )

        else -> {
            // Any other style string falls through to the logo-type choice.
            val logoType = logoTypeState.value
            when {
                // Logo type 2 uses the picked bitmap with paddingDp, but falls back to a plain
                // code while that bitmap is null, for example before loading finishes.
                logoType == 2 -> {
                    if (bitmap != null) {
                        QrCodeGenerator.createWithImage(
                            text,
                            startColor.toArgb(),
                            endColor.toArgb(),
                            bitmap,
                            paddingDp
                        )
                    } else {
                        QrCodeGenerator.createPlain(startColor.toArgb(), endColor.toArgb(), text)
                    }
                }

                // Logo type 1 draws the bundled resource for the code's palette, and any other
                // number gives a plain code.
                logoType == 1 -> QrCodeGenerator.createWithLogo(
                    text,
                    startColor.toArgb(),
                    endColor.toArgb(),
                    logoBitmap
                )

                else -> QrCodeGenerator.createPlain(startColor.toArgb(), endColor.toArgb(), text)
            }
        }
    }
    // The card has a fixed size, and the image is stretched to fill it whatever its pixel size.
    Card(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .size(280.dp),
        content = {
            Image(
                bitmap = previewBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    )
    Spacer(modifier = Modifier.size(20.dp))
}

