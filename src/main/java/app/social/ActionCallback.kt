/*
 * Every argument arrives untyped and is cast only inside the branch chosen by kind, so a wrong
 * type fails when invoked, not when built. For kind 0, source is the input-type state, text the
 * user name, fallback the typed link and target the content state that gets written. For other
 * kinds, source is a PermissionState, text a nullable Bitmap, fallback an enum naming the code
 * type and target a Context for BitmapExporter.
 */
package app.social

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.runtime.MutableState
import app.scanner.UriHelper
import export.BitmapExporter
import app.ui.currentTimestamp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import java.util.Locale

// kind 0 rebuilds the profile link from the entered input; any other kind saves the QR image.
@OptIn(ExperimentalPermissionsApi::class)
class ActionCallback(
    val source: Any?,
    val text: Any?,
    val target: Any?,
    val fallback: Any?,
    val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when(this.kind){
            0 -> {
                val inputType = (this.source as MutableState<ProfileInputType>).value
                val target = this.target as MutableState<String>
                when (inputType) {
                    ProfileInputType.USERNAME -> {
                        val username = this.text as MutableState<String>
                        if (!username.value.isBlank()) {
                            target.value = "https://instagram.com/_u/${username.value}"
                        } else {
                            target.value = ""
                        }
                    }

                    else -> {
                        val link = this.fallback as MutableState<String>
                        if (!link.value.isBlank()) {
                            // In link mode the typed text is copied unchanged.
                            target.value = link.value
                        } else {
                            target.value = ""
                        }
                    }
                }
            }
            else -> {
                // The event is logged before any check, so it counts taps that only ask for
                // permission or find no bitmap.
                UriHelper.getAnalytics().logEvent(
                    "q_scan_result_screen_img_dialog_save",
                    null
                )
                // Up to Android 9 the storage permission has to be granted before saving.
                if (Build.VERSION.SDK_INT <= 28) {
                    val permissionState = this.source as PermissionState
                    if (!permissionState.status.isGranted) {
                        permissionState.launchPermissionRequest()
                        // This tap saves nothing; a later invoke saves once the permission is
                        // granted.
                        return
                    }
                }
                val bitmap = this.text as Bitmap?
                if (bitmap != null) {
                    // A constant named LINK yields a file name of qrcode_link_ followed by
                    // currentTimestamp().
                    val typeName = (this.fallback as Enum<*>).name.lowercase(Locale.ROOT)
                    BitmapExporter.save(
                        this.target as Context,
                        bitmap,
                        "qrcode_${typeName}_${currentTimestamp()}"
                    )
                }
            }
        }
    }
}
