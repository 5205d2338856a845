/*
 * On each tap, builds a ModuleCheckHandler from the current state holders and launcher, then
 * queries module availability for the barcode scanner client and passes the response to the
 * handler when the task succeeds.
 */
package app.navigation

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.mlkit.vision.barcode.BarcodeScanning

/**
 * The gallery card's tap: asks Google Play services whether the barcode module is installed, and
 * hands the answer to ModuleCheckHandler.
 */
class ModuleInstallCheck(
    private val isPermissionGranted: MutableState<Boolean>,
    private val isDialogVisible: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isMenuOpen: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val pickImageLauncher: ManagedActivityResultLauncher<String, Uri?>,
) : () -> Unit {
    override fun invoke() {
        // The handler is created before the query, so the listener closure captures this tap's
        // holders; nothing here reads or changes them.
        val handler = ModuleCheckHandler(
            isPermissionGranted, isDialogVisible, isLoading, isMenuOpen, activity, lifecycle, pickImageLauncher
        )
        ModuleInstall.getClient(activity)
            .areModulesAvailable(BarcodeScanning.getClient())
            .addOnSuccessListener { handler(it) }
    }
}
