package app.ui.create

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import app.scanner.UriHelper
import export.BitmapExporter
import app.ui.LayoutUtils
import app.ColorPalette

class SaveQrCodeAction(
    private val permissions: c6.a_2,
    private val context: Context,
    private val bitmap: Bitmap,
    private val format: ColorPalette,
    private val onSaved: () -> Unit
) : () -> Unit {

    override fun invoke() {
        UriHelper.getInstance().logEvent(null, "q_create_result_screen_save")
        // Above API 28 the save runs with no permission check. On 28 and below it runs only when
        // the permission state is c6.f_2.b.a.
        if (Build.VERSION.SDK_INT > 28)
            BitmapExporter.save(context, bitmap,
                "qrcode_${format.name.lowercase()}_${LayoutUtils.fileSuffix()}"
            )
        else if (permissions.b() == c6.f_2.b.a)
            BitmapExporter.save(context, bitmap,
                "qrcode_${format.name.lowercase()}_${LayoutUtils.fileSuffix()}"
            )
        else {
            // Storage permission is needed up to Android 9; ask for it and stop here
            permissions.c()
            return
        }
        // Reached only after a save call, never on the path that requests the permission.
        onSaved.invoke()
    }
}
