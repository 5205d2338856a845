package app.ui.create

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import app.scanner.UriHelper
import export.BitmapExporter
import app.ui.currentTimestamp
import app.model.ColorPalette
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
class SaveQrCodeAction(
    private val permissions: PermissionState,
    private val context: Context,
    private val bitmap: Bitmap,
    private val format: ColorPalette,
    private val onSaved: () -> Unit
) : () -> Unit {

    override fun invoke() {
        UriHelper.getAnalytics().logEvent("q_create_result_screen_save", null)
        // Above API 28 the save runs with no permission check. On 28 and below it runs only when
        // the permission state is PermissionStatus.Granted.
        if (Build.VERSION.SDK_INT > 28)
            BitmapExporter.save(context, bitmap,
                "qrcode_${format.name.lowercase()}_${currentTimestamp()}"
            )
        else if (permissions.status == PermissionStatus.Granted)
            BitmapExporter.save(context, bitmap,
                "qrcode_${format.name.lowercase()}_${currentTimestamp()}"
            )
        else {
            // Storage permission is needed up to Android 9; ask for it and stop here
            permissions.launchPermissionRequest()
            return
        }
        // Reached only after a save call, never on the path that requests the permission.
        onSaved.invoke()
    }
}
