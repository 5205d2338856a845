/*
 * Shows an exit confirmation as an alert dialog, a card dialog or a bottom sheet, chosen from a
 * stored preference string. A native ad is placed inside when the rejection check passes and a
 * preference flag allows it. All three variants share one MutableState<Boolean> owned by the
 * caller: they render only while it is true, and their buttons set it false. The confirm button
 * also finishes the hosting Activity, found by walking the Context wrapper chain.
 */
@file:JvmName("AppExitDialogKt")

package app.admob.ui

import app.ads.AdConfigKey
import ads.cooling.AdEvents
import app.ads.AdPreferences
import ads.cooling.checkAndLogRejection
import app.R
import app.drawing.AppHolder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

// Unwraps ContextWrappers until the hosting Activity is found.
fun Context.findActivity(): Activity {
    // Starts at the receiver itself, so an Activity passed in directly is returned on the first
    // pass.
    var con = this
    while (con is ContextWrapper) {
        if (con is Activity) {
            return con
        }
        // Steps one wrapper inward; once the base is not a ContextWrapper the loop ends and
        // control falls to the throw.
        con = con.baseContext
    }
    // Reached when the chain runs out without an Activity; the message mentions permissions
    // whichever caller hits it.
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}

@Composable
fun AppExitDialog(shouldShowAppExitDialog: MutableState<Boolean>) {
    // valueOf throws for any string that does not exactly match a constant name (case-sensitive,
    // so "dialog" fails). The catch also covers anything getString throws, and both cases fall
    // back to DIALOG.
    val appExitStyle = try {
        AppExitStyle.valueOf(
            AdPreferences.getInstance().getString(AdConfigKey.APP_EXIT_STYLE.toString())
        )
    } catch (e: Exception) {
        AppExitStyle.DIALOG
    }

    // Only the composable for the chosen style is composed; the other two never read the shared
    // flag.
    when (appExitStyle) {
        AppExitStyle.DIALOG -> AppExitAlertDialog(shouldShowAppExitDialog)
        AppExitStyle.CARD_DIALOG -> AppExitCardDialog(shouldShowAppExitDialog)
        AppExitStyle.BOTTOM_SHEET -> AppExitBottomSheet(shouldShowAppExitDialog)
    }
}

@Composable
fun AppExitCardDialog(
    shouldShowAppExitDialog: MutableState<Boolean>
) {
    val context = LocalContext.current
    if (shouldShowAppExitDialog.value) {
        // Runs in the composable body, so it fires again on every recomposition while the flag
        // stays true, not once per showing.
        AppHolder.firebaseAnalytics.logEvent(AdEvents.APP_EXIT_SHOWN, null)

        // The dismiss callback is empty, so a back press or an outside tap leaves this dialog
        // open; only the two buttons close it.
        Dialog(
            onDismissRequest = { },
            properties = DialogProperties(usePlatformDefaultWidth = true)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
            ) {
                // && short-circuits: when checkAndLogRejection returns true, the flag is not read
                // and both the ad and its spacer are skipped.
                if (!checkAndLogRejection(context, "ADMOB_NATIVE_APP_EXIT") &&
                    AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_NATIVE_AD_V3.toString())
                ) {
                    AdmobNativeAdForAppExit(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.Transparent
                            )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Clears the flag, then finishes the Activity from findActivity, which throws
                // IllegalStateException if the context chain holds no Activity.
                FilledTonalButton(
                    onClick = {
                        shouldShowAppExitDialog.value = false
                        context.findActivity().finish()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = ButtonDefaults.shape
                ) {
                    Text(text = stringResource(id = R.string.yes_txt))
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Hides the dialog only; the Activity keeps running.
                OutlinedButton(
                    onClick = { shouldShowAppExitDialog.value = false },
                    modifier = Modifier.fillMaxWidth(),
                    shape = ButtonDefaults.shape
                ) {
                    Text(text = stringResource(id = R.string.no_txt))
                }
            }
        }
    }

}

@Composable
fun AppExitAlertDialog(
    shouldShowAppExitDialog: MutableState<Boolean>
) {
    val context = LocalContext.current
    if (shouldShowAppExitDialog.value) {
        AppHolder.firebaseAnalytics.logEvent(AdEvents.APP_EXIT_SHOWN, null)

        // Unlike the card dialog, a back press or an outside tap clears the flag here.
        AlertDialog(
            onDismissRequest = { shouldShowAppExitDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    shouldShowAppExitDialog.value = false
                    context.findActivity().finish()
                }) {
                    Text(text = stringResource(id = R.string.yes_txt))
                }
            },
            dismissButton = {
                TextButton(onClick = { shouldShowAppExitDialog.value = false }) {
                    Text(text = stringResource(id = R.string.no_txt))
                }
            },
            text = {
                if (!checkAndLogRejection(context, "ADMOB_NATIVE_APP_EXIT") &&
                    AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_NATIVE_AD_V3.toString())
                ) {
                    AdmobNativeAdForAppExit(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.Transparent
                            )
                    )
                } else {
                    Text(text = stringResource(id = R.string.would_you_assist_us_by_providing_a_rating))
                }
            },
            title = {

                if (!checkAndLogRejection(context, "ADMOB_NATIVE_APP_EXIT") &&
                    AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_NATIVE_AD_V3.toString())
                ) {
                    Text(text = stringResource(id = R.string.would_you_assist_us_by_providing_a_rating))
                } else {
                    Text(text = stringResource(id = R.string.would_you_assist_us_by_providing_a_rating_na))
                }
            }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppExitBottomSheet(
    shouldShowAppExitDialog: MutableState<Boolean>
) {
    val context = LocalContext.current
    // Fed into rememberModalBottomSheetState, so the sheet opens straight to full expansion
    // instead of a partial height.
    val skipPartiallyExpanded = remember { mutableStateOf(true) }
    // While true, contentWindowInsets is zero, so the content gets no default sheet insets and
    // draws up to the window edges.
    val maximized = remember { mutableStateOf(true) }
    // The sheet state is remembered, so skipPartiallyExpanded is read when it is first created.
    val sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded.value)

    if (shouldShowAppExitDialog.value) {
        // Unlike the two dialog styles, no shown event is logged for this style.
        ModalBottomSheet(
            onDismissRequest = { shouldShowAppExitDialog.value = false },
            sheetState = sheetState,
            contentWindowInsets = {
                if (maximized.value) WindowInsets(0) else BottomSheetDefaults.windowInsets
            }
        ) {
            if (!checkAndLogRejection(context, "ADMOB_NATIVE_APP_EXIT") &&
                AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_NATIVE_AD_V3.toString())
            ) {
                AdmobNativeAdForAppExit(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                )
            }

            // This is the sheet's only button: staying in the app relies on swiping down or
            // pressing back, which clears the flag through onDismissRequest. The 72dp bottom
            // padding supplies bottom space that the zero insets do not.
            OutlinedButton(
                onClick = {
                    shouldShowAppExitDialog.value = false
                    context.findActivity().finish()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = 30.dp,
                        end = 20.dp,
                        bottom = 72.dp
                    ),
                shape = ButtonDefaults.shape
            ) {
                Text(text = stringResource(id = R.string.yes_txt))
            }
        }
    }
}
