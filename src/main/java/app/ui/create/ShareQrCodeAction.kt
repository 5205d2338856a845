/*
 * Logs an analytics event, then passes the bitmap to BitmapExporter.share and finally calls
 * onShared. The name is built from qrcode_, the lowercased palette name, an underscore and
 * currentTimestamp().
 */
package app.ui.create

import android.content.Context
import android.graphics.Bitmap
import app.scanner.UriHelper
import export.BitmapExporter
import app.ui.currentTimestamp
import app.model.ColorPalette

class ShareQrCodeAction(
    private val context: Context,
    private val bitmap: Bitmap,
    private val format: ColorPalette,
    private val onShared: () -> Unit
) : () -> Unit {

    override fun invoke() {
        UriHelper.getAnalytics().logEvent("q_create_result_screen_share", null)
        BitmapExporter.share(
            context, bitmap,
            "qrcode_${format.name.lowercase()}_${currentTimestamp()}"
        )
        onShared.invoke()
    }
}
