/*
 * A no-argument callback whose behavior depends on actionKind. Kind 0 forwards a ScreenAction to a
 * selection callback; any other kind opens the URL held in a MutableState<String>. payload and
 * valueState are untyped and cast on each call, so the caller must pair each kind with matching
 * object types.
 */
package app.ui.create

import action.ScreenAction
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState

class UrlOpenAction(
    private val actionKind: Int,
    private val payload: Any,
    private val valueState: Any,
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 expects payload to be the callback and valueState to be the ScreenAction. Every
        // other number takes the URL branch.
        when (actionKind) {
            0 -> {
                val onSelect = payload as (ScreenAction) -> Unit
                val action = valueState as ScreenAction
                onSelect(action)
            }

            else -> {
                // These casts sit outside the try, so a mismatched type throws instead of showing
                // the toast.
                val url = (valueState as MutableState<String>).value
                val context = payload as Context
                try {
                    val defaultUri = Uri.parse(url)
                    val packageManager: PackageManager = context.packageManager
                    // Prefer the Facebook app when it is installed and enabled
                    val finalUrl = try {
                        val applicationInfo: ApplicationInfo =
                            packageManager.getApplicationInfo("com.facebook.katana", 0)
                        // An installed but disabled app, or a missing one, falls back to the plain
                        // parsed URL.
                        if (applicationInfo.enabled) Uri.parse("fb://facewebmodal/f?href=$url") else defaultUri
                    } catch (e: PackageManager.NameNotFoundException) {
                        defaultUri
                    }

                    val intent = Intent(Intent.ACTION_VIEW, finalUrl)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        "No application found to resolve this url $url",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
