/*
 * Shows one stored scan. A view model keyed by the scan id supplies the row and the image colours.
 * unwrap strips the expiry and encryption wrappers from the raw text, and decrypt opens an
 * encrypted one with the text from the password dialog. The unwrapped text is parsed by zxing for
 * three things: the type label, the intent behind the open button, and the display text that copy
 * reads. Share sends the unwrapped text. Every way off the screen, system back included, goes
 * through handleBack with four shared flags before its navigation runs.
 */
package app.callback

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.entity.CodeScannedEntity
import app.preferences.FolderActionLauncher
import app.scan.ui.showPasswordDialog
import app.scan.ui.showValidityDialog
import app.scan.viewmodels.ScanResultViewModel
import app.scan.viewmodels.ScanResultViewModelFactory
import app.scanner.AdEventKeys
import app.scanner.UriHelper
import app.ui.BarcodeUtils
import app.ui.create.QrCodeGenerator
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.GeoParsedResult
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ResultParser
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.URIParsedResult
import export.BitmapExporter
import export.ExportHelper
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.time.LocalDate
import java.time.format.DateTimeParseException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * A scanned code (route SCAN_RESULT/{id}): its text parsed by type with the type's action, copy,
 * share, the star, the image, add to folder, and the history and batch-scan cards. A code the
 * create side wrapped as EXPIRABLE: shows only within its dates; one wrapped as ENCRYPTED: shows
 * only after its password.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ScanResultScreen(
    scanId: Int,
    onBack: () -> Unit,
    gotoScanHistory: () -> Unit,
    gotoScanHome: () -> Unit,
    gotoAddToFolder: () -> Unit
) {
    // The factory is used only when the current owner has no stored view model of this class yet;
    // later calls return the stored one.
    val viewModel: ScanResultViewModel = viewModel(factory = ScanResultViewModelFactory(scanId))
    val state by viewModel.state.collectAsState()
    // The cast requires the composition's context to be an Activity itself; any other context
    // throws ClassCastException here.
    val activity = LocalContext.current as Activity
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // This scope is passed only to the top bar actions, so their coroutines are cancelled when
    // this screen leaves composition.
    val scope = rememberCoroutineScope()
    // The interstitial gate's four flags, shared by every way out of the screen.
    val showAbout = remember { mutableStateOf(false) }
    val showHelp = remember { mutableStateOf(false) }
    val showSettings = remember { mutableStateOf(false) }
    val showExport = remember { mutableStateOf(false) }
    // Wraps a navigation so it runs through handleBack with the same four flags and the current
    // activity and lifecycle. Back, the arrow, add to folder and both cards all use it, so none of
    // them navigates directly.
    val leave = { action: () -> Unit -> handleBack(action, showAbout, showHelp, showSettings, showExport, activity, lifecycle) }
    // Takes over the system back press while the screen is composed, so back also passes the gate
    // instead of popping at once.
    BackHandler { leave(onBack) }

    val scan = state.scanResult
    // Not keyed, so the typed password stays in this state after a wrong attempt.
    val password = remember { mutableStateOf("") }
    // These three are keyed on the raw text. When the row arrives after loading, or another text
    // replaces it, the code starts locked again and both dialogs are allowed to show.
    val decrypted = remember(scan?.rawText) { mutableStateOf<String?>(null) }
    val showPassword = remember(scan?.rawText) { mutableStateOf(true) }
    val showValidity = remember(scan?.rawText) { mutableStateOf(true) }
    // Not keyed. The image dialog shows only while this is true and a scan is loaded, and its
    // dismiss sets it back to false.
    val showImage = remember { mutableStateOf(false) }

    // What the code says once its wrappers are taken off; null while it is refused or locked.
    val payload = scan?.let { unwrap(it.rawText, LocalDate.now()) }
    // Plain shows its text at once and Encrypted shows only once decrypted holds the password's
    // result; Expired never shows. A null here hides the type label, the text card and its
    // buttons.
    val content: String? = when (payload) {
        null -> null
        is Payload.Plain -> payload.text
        is Payload.Encrypted -> decrypted.value
        is Payload.Expired -> null
    }
    // The shown text (as zxing displays it), which the copy actions read.
    val textState = remember(content) { mutableStateOf(content?.let { parse(it, scan!!.formatName).displayResult } ?: "") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.details)) },
                navigationIcon = {
                    IconButton(onClick = { leave(onBack) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (scan != null) {
                        // Only shown with a loaded scan. showImage is passed in with the gate
                        // flags, and setting it shows ImageDialog at the end of this function.
                        TopBarContent(activity, lifecycle, showAbout, showHelp, showSettings, showExport, scan, scope, viewModel, showImage).invoke(this)
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Only a code that is unlocked and within its dates gets the label, the text card and
            // the action row.
            if (scan != null && content != null) {
                // Parsed again on each recomposition of the list; parse throws if formatName is
                // not the name of a BarcodeFormat constant.
                val parsed = parse(content, scan.formatName)
                item {
                    // The label comes from zxing's parsed type name together with the unwrapped
                    // text.
                    val kind = BarcodeUtils.classifyParsedResult(parsed.type.name, content)
                    Text(text = stringResource(kind.labelRes), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
                }
                item { CardItem(textState, activity).invoke(this) }
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Types for which actionOf has no intent, such as plain text, get no open
                        // button.
                        val action = actionOf(parsed)
                        if (action != null) {
                            Button(onClick = {
                                try {
                                    // When no installed app handles the intent, the exception is
                                    // swallowed and the tap does nothing.
                                    activity.startActivity(action)
                                } catch (_: ActivityNotFoundException) {
                                }
                            }) { Text(text = stringResource(R.string.open_action)) }
                        }
                        OutlinedButton(onClick = CopyTextAction(textState, activity)) { Text(text = "Copy") }
                        // Share sends the unwrapped content itself, not the zxing display text
                        // that copy reads, so the two can differ.
                        OutlinedButton(onClick = { ExportHelper.shareText(activity, content) }) { Text(text = "Share") }
                    }
                }
            }
            // Shown even while the code is expired or locked, so the user can still leave through
            // the gate to the folder, the history or batch scanning.
            if (scan != null) {
                item {
                    OutlinedButton(onClick = { leave(gotoAddToFolder) }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.add_to_folder_action))
                    }
                }
                item {
                    Card(onClick = { leave(gotoScanHistory) }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.prompt_need_histories), modifier = Modifier.padding(16.dp))
                    }
                }
                item {
                    Card(onClick = { leave(gotoScanHome) }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.prompt_need_batch), modifier = Modifier.padding(16.dp))
                    }
                }
            }
        }
    }

    // Shown until its dismiss callback clears showValidity. The flag is keyed on the raw text, so
    // the dialog returns only for a different text.
    if (payload is Payload.Expired && showValidity.value) {
        showValidityDialog(payload.validFrom, payload.validUntil) { showValidity.value = false }
    }
    // Shown while the code is still locked and the user has not cancelled. Cancelling leaves the
    // content hidden for this raw text.
    if (payload is Payload.Encrypted && decrypted.value == null && showPassword.value) {
        showPasswordDialog(
            password,
            { showPassword.value = false },
            {
                // Decrypts on the main thread when the dialog confirms. A null result means the
                // password failed, and the dialog stays because decrypted is still null.
                val text = decrypt(payload.cipherText, password.value)
                if (text == null) {
                    Toast.makeText(activity, activity.getString(R.string.scan_wrong_password), Toast.LENGTH_SHORT).show()
                } else {
                    // Setting this makes content non-null, which hides the dialog and rebuilds
                    // textState. The decrypted text is shown as it is and is not passed through
                    // unwrap again.
                    decrypted.value = text
                }
            }
        )
    }
    if (showImage.value && scan != null) {
        // The view model's start and end colours become the image's foreground and background.
        ImageDialog(scan, state.startTime.toArgb(), state.endTime.toArgb(), activity) { showImage.value = false }
    }
}

/** The code's image in the app's colours, with save to the gallery. */
@Composable
private fun ImageDialog(scan: CodeScannedEntity, foreground: Int, background: Int, activity: Activity, onDismiss: () -> Unit) {
    // Built from the full raw text, wrappers included, so the saved image encodes the same text as
    // the scanned code. The bitmap is remembered per raw text while the dialog stays shown.
    val bitmap = remember(scan.rawText) { QrCodeGenerator.createPlain(foreground, background, scan.rawText) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                UriHelper.getAnalytics().logEvent("q_scan_result_screen_img_dialog_save", null)
                BitmapExporter.save(activity, bitmap, "qrcode_${scan.typeName.lowercase()}_${System.currentTimeMillis()}")
                onDismiss()
            }) { Text(text = "Save") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.scan_password_cancel)) } },
        text = { Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(240.dp)) }
    )
}

/** What a scanned payload is once the create side's wrappers are read. */
sealed interface Payload {
    data class Plain(val text: String) : Payload
    /**
     * The text after the ENCRYPTED: prefix, still Base64 and not yet checked.
     */
    data class Encrypted(val cipherText: String) : Payload
    /**
     * Both dates are kept as the wrapper's raw strings, empty for an open end, for the validity
     * dialog.
     */
    data class Expired(val validFrom: String, val validUntil: String) : Payload
}

/**
 * Reads "EXPIRABLE:from:until:content" (ISO dates, either may be empty) and "ENCRYPTED:base64", as
 * CreateResultScreen writes them.
 */
fun unwrap(raw: String, today: LocalDate): Payload {
    // Example: EXPIRABLE:::x:y splits into an empty from, an empty until and x:y. Both bounds are
    // open, so the result is Plain(x:y); the limit of three keeps later colons in the content.
    var text = raw
    if (text.startsWith("EXPIRABLE:")) {
        val parts = text.removePrefix("EXPIRABLE:").split(":", limit = 3)
        // With fewer than three parts, as in EXPIRABLE:abc, the prefix stays and the whole text
        // ends up as Plain.
        if (parts.size == 3) {
            val (from, until, rest) = parts
            // A scanned text that only looks like the wrapper (dates that do not parse) is shown as it is.
            val (started, notEnded) = try {
                (from.isEmpty() || !today.isBefore(LocalDate.parse(from))) to (until.isEmpty() || !today.isAfter(LocalDate.parse(until)))
            } catch (e: DateTimeParseException) {
                return Payload.Plain(raw)
            }
            // A code whose window has not started yet is reported as Expired too.
            if (!started || !notEnded) return Payload.Expired(from, until)
            // The content after the dates may itself be ENCRYPTED:. The date check comes first, so
            // a locked code outside its window never asks for a password.
            text = rest
        }
    }
    // Only the prefix is removed; decrypt is what finds out whether the rest is valid Base64.
    if (text.startsWith("ENCRYPTED:")) return Payload.Encrypted(text.removePrefix("ENCRYPTED:"))
    return Payload.Plain(text)
}

/** Undoes CreateResultScreen's encryption (AES, key from the password's SHA-256); null for a wrong password. */
fun decrypt(cipherText: String, password: String): String? = try {
    // Any failure in the steps below, such as bad Base64, a wrong key or a padding error, is
    // caught and gives null, which the screen reports as a wrong password.
    val digest = MessageDigest.getInstance("SHA-256")
    val bytes = password.toByteArray(StandardCharsets.UTF_8)
    digest.update(bytes, 0, bytes.size)
    // Only the first 16 of the digest's 32 bytes are used, giving a 128-bit AES key.
    val keySpec = SecretKeySpec(digest.digest(), 0, 16, "AES")
    // The bare name AES leaves the mode and padding to the provider's default, which has to match
    // the one used when the text was encrypted.
    val cipher = Cipher.getInstance("AES")
    cipher.init(Cipher.DECRYPT_MODE, keySpec)
    // The decrypted bytes are read as UTF-8.
    String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), StandardCharsets.UTF_8)
} catch (e: Exception) {
    null
}

/**
 * Only the text and the format are set; the raw bytes and result points are null.
 * BarcodeFormat.valueOf throws IllegalArgumentException for a name that is not one of its
 * constants.
 */
private fun parse(content: String, formatName: String): ParsedResult =
    ResultParser.parseResult(Result(content, null, null, BarcodeFormat.valueOf(formatName)))

/** The intent of a code type's action: open the link, call, write the mail or message, show the place, join the Wi-Fi. */
private fun actionOf(parsed: ParsedResult): Intent? = when (parsed.type) {
    // Each cast relies on zxing returning the ParsedResult subclass that matches the reported
    // type.
    ParsedResultType.URI -> Intent(Intent.ACTION_VIEW, Uri.parse((parsed as URIParsedResult).uri))
    ParsedResultType.TEL -> Intent(Intent.ACTION_DIAL, Uri.parse((parsed as TelParsedResult).telURI))
    // Only the first recipient is used; with no recipient the intent carries a bare mailto: with
    // no address.
    ParsedResultType.EMAIL_ADDRESS -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ((parsed as EmailAddressParsedResult).tos?.firstOrNull() ?: "")))
    // Likewise, only the first number goes into smsto:.
    ParsedResultType.SMS -> Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + ((parsed as SMSParsedResult).numbers?.firstOrNull() ?: "")))
    ParsedResultType.GEO -> Intent(Intent.ACTION_VIEW, Uri.parse((parsed as GeoParsedResult).geoURI))
    // For Wi-Fi the intent only opens the system Wi-Fi settings; the network's name and password
    // are not passed on.
    ParsedResultType.WIFI -> Intent(Settings.ACTION_WIFI_SETTINGS)
    else -> null
}

/**
 * Leaves the scan result behind its interstitial, then runs action (none when null).
 */
fun handleBack(
    action: (() -> Unit)?,
    showAbout: MutableState<Boolean>,
    showHelp: MutableState<Boolean>,
    showSettings: MutableState<Boolean>,
    showExport: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle
) {
    // Builds the gated action with the scan result's ad key and false, then runs it at once.
    // Whether and when action runs is decided by the built action.
    FolderActionLauncher.createInterstitialAction(
        action, showAbout, showHelp, showSettings, showExport, activity, lifecycle, AdEventKeys.scanResultAd, false
    ).invoke()
}
