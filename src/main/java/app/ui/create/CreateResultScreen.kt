/*
 * Shows the result screen for one created code and renders that code as a QR bitmap.
 * CreateResultScreen gets the code from a view model keyed by codeId and keeps loading flags that
 * pick between a loading indicator, a placeholder and the main scaffold. The same MutableState
 * flags are passed to the top bar, the list content, the result dialog and the back handling, so
 * any of them can switch the whole screen. QRCodeImage builds the payload from the raw text, adds
 * optional encryption and expiry prefixes, picks a generator by style and draws an optional
 * watermark. The save and share buttons appear only when that bitmap exists.
 */
package app.ui.create

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import app.ads.AdConfigKey
import app.ads.AdPreferences
import app.colorpicker.ActionButton
import app.create.viewmodel.CreateResultViewModel
import app.create.viewmodel.CreateResultViewModelFactory
import app.entity.CodeCreatedEntity
import app.model.ColorPalette
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import app.ui.dialog.InfoDialog
import com.evrovex.codescanner.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.time.format.DateTimeFormatter
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateResultScreen(
    codeId: Int,
    onBack: () -> Unit,
    onBeautify: () -> Unit,
    onSecurity: () -> Unit,
    gotoAddToFolder : ()->Unit
) {
    val scope = rememberCoroutineScope()
    val viewModel = viewModel<CreateResultViewModel>(factory = CreateResultViewModelFactory(codeId))
    val state by viewModel.uiState.collectAsState()
    // Until the view model has a code, the screen composes nothing and returns early.
    val code = state.code ?: return
    val palette = ColorPalette.codeTypeOf(code.typeName, code.rawText)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Requires the composition's context to be an Activity; any other context makes this cast
    // throw.
    val activity = LocalContext.current as Activity
    // Keyed on Unit, so this runs once each time the screen enters composition, and loads the
    // interstitial only when the preference flag is true.
    LaunchedEffect(Unit) {
        if (AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
            AdEventKeys.createResultAd.load(activity)
        }
    }


    val isSaveActionLoading = rememberSaveable { mutableStateOf(false) }
    val isShareActionLoading = rememberSaveable { mutableStateOf(false) }
    // While the share flag is set, this info dialog is shown, and dismissing it clears the flag.
    if (isShareActionLoading.value)
        InfoDialog(2131886197) { isShareActionLoading.value = false }
    val isLoadingScreen = rememberSaveable { mutableStateOf(false) }
    val isLoadingPlaceholder = rememberSaveable { mutableStateOf(false) }
    // Unlike the saveable flags above, this one uses plain remember, so the result dialog closes
    // after a configuration change.
    val isResultDialogShown = remember { mutableStateOf(false) }

    // The MutableState objects stay the same across recompositions, so this action is built once
    // per activity and lifecycle and then reused by the copy and share buttons in ResultDialog.
    val shareSaveAction = remember(activity, lifecycle, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder) {
        ChooserLaunchAction(activity, lifecycle, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder)
    }

    ResultDialog(isResultDialogShown, code.rawText, shareSaveAction)

    // Holds the decoded custom logo. It stays null until the effect below decodes it, or if
    // decoding fails.
    var imgbitmap = remember{ mutableStateOf<Bitmap?>(null) }

    // Reruns whenever the logo URI changes. An empty URI skips decoding, and any exception is
    // printed and leaves the bitmap unchanged.
    LaunchedEffect(code.customLogoUri) {
        if (code.customLogoUri.length > 0) {
            try {
                val inputStream =
                    activity.contentResolver.openInputStream(Uri.parse(code.customLogoUri))
                imgbitmap.value = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
            } catch (ex:Exception) {
                ex.printStackTrace()
            }
        }
    }

    // The loading indicator takes priority over the placeholder, which takes priority over the
    // scaffold. While either is showing, the BackHandler below is not in composition.
    if (isLoadingScreen.value)
        LoadingIndicator()
    else if(isLoadingPlaceholder.value)
        PlaceholderScreen()
    else {
        // A back press goes through the same interstitial path as the navigation icon, which
        // receives the same arguments.
        BackHandler(onBack = {
            runWithPermission(onBack, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder, activity, lifecycle)
        })

        Scaffold(topBar = {
            TopAppBar(title = { Text(stringResource(R.string.qr_result_screen_title)) }, navigationIcon = { NavSetupContent(
                onBack,
                isSaveActionLoading,
                isShareActionLoading,
                isLoadingScreen,
                isLoadingPlaceholder,
                activity,
                lifecycle,
            )() },
                actions = CreateTopBarContent(
                activity,
                lifecycle,
                isSaveActionLoading,
                isShareActionLoading,
                isLoadingScreen,
                isLoadingPlaceholder,
                code,
                scope,
                viewModel,
                isResultDialogShown
            )
            )
        }, contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)){
            // The list content is remembered, so it is rebuilt only when a key changes. imgbitmap
            // is passed as a state holder, so a logo decoded later reaches the content without
            // being a key.
            paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = remember(palette, code, activity, lifecycle, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder, onBeautify, onSecurity, gotoAddToFolder) {
                    CreateLazyColumnContent(onBeautify, onSecurity, gotoAddToFolder, code, palette, isSaveActionLoading, isShareActionLoading, isLoadingScreen, isLoadingPlaceholder, imgbitmap, activity, lifecycle)
                }
            )
        }
    }
}



/**
 * Builds an interstitial action through FolderActionLauncher with the create-result ad key and
 * immediately invokes it. onDone, the two loading flags and the screen flags are passed through
 * unchanged.
 */
fun runWithPermission(onDone: (() -> Unit)?, showA: MutableState<Boolean>, showB: MutableState<Boolean>, isLoadingScreen: MutableState<Boolean>, isLoadingPlaceholder: MutableState<Boolean>, activity:Activity, lifecycle: Lifecycle) {
    FolderActionLauncher.createInterstitialAction(onDone, showA, showB, isLoadingScreen,isLoadingPlaceholder, activity, lifecycle, AdEventKeys.createResultAd, false).invoke()
}


/**
 * Renders the code image inside a card, with a tap-to-enlarge dialog, two option cards and
 * save/share buttons. The bitmap is rebuilt on every recomposition, so for animated codes each
 * frame tick re-runs encoding and watermarking.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun QRCodeImage(code: CodeCreatedEntity, palette: ColorPalette, onEdit: () -> Unit, onDelete: () -> Unit, onSave:()->Unit, imgbitmap: Bitmap?) {

    val context = LocalContext.current
    // Decoded again from the palette's drawable on each recomposition.
    val paletteBitmap: Bitmap = BitmapFactory.decodeResource(context.resources, palette.resId)
    val frame = remember { mutableIntStateOf(0) }
    // When the style or animation type changes, the running loop is cancelled. A non-animated code
    // leaves frame at whatever value it last had.
    LaunchedEffect(code.styleType, code.animationType) {
        // animated codes cycle through 20 frames, one every 100 ms
        if (code.styleType == "animated") {
            while (true) {
                delay(100L)
                // After 19 the counter wraps: (19 + 1) % 20 = 0.
                frame.intValue = (frame.intValue + 1) % 20
            }
        }
    }

    val frameIndex = frame.intValue
    // Only logoType 2 uses the decoded custom image, which may still be null. Every other type
    // uses the palette bitmap.
    val logoBitmap = if (code.logoType == 2) imgbitmap else paletteBitmap
    // A null date becomes an empty string, so an expirable code with no dates gets the prefix
    // "EXPIRABLE:::" before its content.
    val validFrom = code.validFromDate?.format(DateTimeFormatter.ISO_LOCAL_DATE) ?: ""
    val validUntil = code.validUntilDate?.format(DateTimeFormatter.ISO_LOCAL_DATE) ?: ""

    // Every failure in building the payload, generating or watermarking is caught here and gives
    // null. A null bitmap hides the image and the save/share row.
    val bitmap: Bitmap? = try {
        var content = code.rawText
        if (code.useEncryption) {
            val password = code.encryptionPassword
            // With useEncryption set but a null or empty password, the content stays as the raw
            // text.
            if (password != null && password.isNotEmpty()) {
                val encrypted: String? = try {
                    val digest = MessageDigest.getInstance("SHA-256")
                    val charset: Charset = StandardCharsets.UTF_8
                    val bytes = password.toByteArray(charset)
                    digest.update(bytes, 0, bytes.size)
                    // The SHA-256 digest is 32 bytes, and only its first 16 bytes are used, which
                    // gives a 128-bit AES key.
                    val keySpec = SecretKeySpec(digest.digest(), 0, 16, "AES")
                    val cipher = Cipher.getInstance("AES")
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec)
                    Base64.encodeToString(cipher.doFinal(content.toByteArray(charset)), Base64.DEFAULT)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                content = "ENCRYPTED:$encrypted"
            }
        }
        // Expiry wraps the content after encryption, so with both options the payload reads
        // "EXPIRABLE:<from>:<until>:ENCRYPTED:<base64>".
        if (code.useExpirable) {
            content = "EXPIRABLE:$validFrom:$validUntil:$content"
        }
        // Style types are checked before logo types, so a gradient, transparent or animated code
        // never gets a logo even when logoType is set.
        val generated = if (code.styleType == "gradient") {
            QrCodeGenerator.createGradient(content, code.gradientStartColor, code.gradientEndColor, code.gradientType, code.backgroundColor)
        } else if (code.styleType == "transparent") {
            QrCodeGenerator.createTransparent(code.foregroundColor, code.backgroundColor, code.customAlpha, content)
        } else if (code.styleType == "animated") {
            QrCodeGenerator.createAnimated(content, code.foregroundColor, code.backgroundColor, code.animationType, frameIndex)
        } else if (code.logoType == 1) {
            QrCodeGenerator.createWithLogo(content, code.foregroundColor, code.backgroundColor, logoBitmap)
        } else if (code.logoType == 2 && logoBitmap != null) {
            QrCodeGenerator.createWithImage(content, code.foregroundColor, code.backgroundColor, logoBitmap, code.customLogoSize)
        } else {
            QrCodeGenerator.createPlain(code.foregroundColor, code.backgroundColor, content)
        }
        if (code.useWatermark) {
            val text = code.watermarkText
            if (text != null && text.isNotEmpty()) {
                // Draws straight onto the generated bitmap. If the generator returned an immutable
                // bitmap, the Canvas constructor throws and the outer catch yields null.
                val canvas = Canvas(generated)
                val paint = Paint()
                paint.color = code.watermarkColor
                // 128 out of 255 draws the text at about half opacity.
                paint.alpha = 128
                // 1024 / 18 gives a text size of about 56.9 px.
                paint.textSize = 1024 / 18.0F
                paint.isAntiAlias = true
                val textWidth = paint.measureText(text)
                // tile the watermark text over a 5x5 grid of the 1024 px image
                for (column in 0 until 5) {
                    for (row in 0 until 5) {
                        // Column offsets use integer division (0, 204, 409, 614, 819), and the
                        // text is centred in a 204 px cell. For a text width of 100 in column 1, x
                        // = (204 - 100) / 2 + 204 = 256. The baselines run from y = 102 in row 0
                        // to y = 921 in row 4.
                        canvas.drawText(text, (204 - textWidth) / 2.0F + column * 1024 / 5, (row * 1024 / 5 + 102).toFloat(), paint)
                    }
                }
            }
        }
        generated
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    // This permission state is handed to the save action below.
    val permissionState = rememberPermissionState("android.permission.WRITE_EXTERNAL_STORAGE")

    // Controls the enlarged preview dialog. The dialog shows nothing if the bitmap is null.
    val isShown = remember { mutableStateOf<Boolean>(false) }
    if (isShown.value) {
        Dialog(
            onDismissRequest = {
                isShown.value = false
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                decorFitsSystemWindows = true
            )
        ) {
            if (bitmap != null) {
                Image(bitmap = bitmap.asImageBitmap(), contentDescription = null)
            }
        }
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

        ElevatedCard(modifier = Modifier.padding(vertical = 20.dp).size(280.dp)) {
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // Tapping the image both opens the enlarged preview and calls onSave.
                        isShown.value = true
                        onSave()
                    }
                )
            }
        }
        // The first card calls onEdit and the second calls onDelete, whatever their labels say.
        ElevatedCard(modifier = Modifier.padding(0.dp, 0.dp).fillMaxWidth().clickable { onEdit() }) {
            ElevatedCardWithIcon(
                modifier = Modifier.fillMaxWidth(),
                icon = Icons.Outlined.CreditCard,
                title = stringResource(R.string.card_label),
                description = stringResource(R.string.card_description),
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        ElevatedCard(modifier = Modifier.padding(0.dp, 0.dp).fillMaxWidth().clickable { onDelete() }) {
            ElevatedCardWithIcon(
                modifier = Modifier.fillMaxWidth(),
                icon = Icons.Outlined.Lock,
                title = stringResource(R.string.security_label),
                description = stringResource(R.string.security_description),
            )
        }
        Spacer(modifier = Modifier.size(20.dp))

        if (bitmap != null) {
            Row(verticalAlignment = Alignment.Top) {
                ActionButton(
                    modifier = Modifier.weight(1f),
                    Icons.Outlined.Save,
                    R.string.save_label,
                    remember(permissionState, context, bitmap, palette, onSave) {
                        SaveQrCodeAction(permissionState, context, bitmap, palette, onSave)
                    }
                )
                Spacer(modifier = Modifier.size(10.dp))
                ActionButton(
                    modifier = Modifier.weight(1f),
                    Icons.Outlined.Share,
                    R.string.share_label,
                    remember(context, bitmap, palette, onSave) {
                        ShareQrCodeAction(context, bitmap, palette, onSave)
                    }
                )
            }
        }
    }
}


/**
 * Shows the code's raw text in a dismissible dialog with copy and share buttons. Both buttons
 * receive shareSaveAction, which on the result screen is the action built by ChooserLaunchAction.
 */
@Composable
fun ResultDialog(isShown: MutableState<Boolean>,rawText:String, shareSaveAction: () -> Unit) {
    val context = LocalContext.current

    // The dialog is composed only while the flag is true. Back or an outside tap clears it, and
    // the screen also hands the same flag to the top bar content.
    if (isShown.value)
    Dialog(
        onDismissRequest = {
            isShown.value = false
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            decorFitsSystemWindows = true
        )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card {
                Text(rawText)
            }
            Spacer(modifier = Modifier.padding(8.dp))
            Row(verticalAlignment = Alignment.Top) {
                ActionButton(
                    modifier = Modifier.weight(1f),
                    Icons.Outlined.ContentCopy,
                    R.string.copy_label,
                    remember(context, rawText, shareSaveAction) {
                        CopyTextAction(shareSaveAction, context, rawText)
                    }
                )
                Spacer(modifier = Modifier.size(10.dp))
                ActionButton(
                    modifier = Modifier.weight(1f),
                    Icons.Outlined.Share,
                    R.string.share_label,
                    remember(context, rawText, shareSaveAction) {
                        ShareTextAction(shareSaveAction, context, rawText)
                    }
                )
            }
        }
    }
}

/** The code card under the name its list-item callers use (BitmapRenderHandler, CreateHomeItemContent). */
@Composable
fun ResultCard(entity: CodeCreatedEntity, listener: ColorPalette, onScanClick: () -> Unit, onGalleryClick: () -> Unit, onOpenScreen: () -> Unit, previewBitmap: Bitmap?) =
    QRCodeImage(entity, listener, onScanClick, onGalleryClick, onOpenScreen, previewBitmap)
