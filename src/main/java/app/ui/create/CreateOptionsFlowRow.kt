package app.ui.create

import android.app.Activity
import android.net.Uri
import Q0.U_2
import Q0.p6_2
import Sa.c_2
import T0.Composer
import T0.MutableState
import androidx.lifecycle.k_2
import app.entity.CodeCreatedEntity
import y0.FlowRowScope

/**
 * Lays out two buttons, an icon button then a PDF button. Both click actions receive the same
 * states, callbacks, activity and lifecycle owner.
 */
internal class CreateOptionsFlowRow(
    private val navigator: p6_2,
    private val onScanClick: c_2,
    private val onCreateClick: c_2,
    private val showPreview: MutableState<Boolean>,
    private val showHint: MutableState<Boolean>,
    private val showWarning: MutableState<Boolean>,
    private val showNotice: MutableState<Boolean>,
    private val showAds: MutableState<Boolean>,
    private val itemsState: MutableState<List<CodeCreatedEntity>>,
    private val imageUriState: MutableState<Uri?>,
    private val nameState: MutableState<String>,
    private val textState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: k_2
) : (FlowRowScope, Composer, Int) -> Unit {

    override fun invoke(flowRow: FlowRowScope, composer: Composer, changed1: Int) {
        // Rendering is skipped only when changed1 masked with 0x11 equals 0x10 and j() returns
        // true. For example, 0x10 qualifies, while 0x11 or 0x00 always render.
        if ((changed1 and 0x00000011) == 0x00000010 && composer.j()) {
            composer.D()
        } else {
            composer.L(-1224400529)
            val iconKeysChanged = composer.y(onScanClick) or composer.y(activity) or composer.y(onCreateClick) or
                composer.y(lifecycleOwner) or composer.K(showPreview) or composer.K(showHint) or
                composer.K(showWarning) or composer.K(showNotice)
            var iconAction = composer.w()
            // The icon action is rebuilt only when a key check reports a change or the fetched
            // value is Composer.Empty. Otherwise the earlier instance is reused.
            if (iconKeysChanged || iconAction === Composer.Empty) {
                iconAction = IconButtonClickAction(
                    navigator, onScanClick, onCreateClick, showAds, itemsState, imageUriState,
                    nameState, textState, enabledState, showPreview, showHint,
                    showWarning, showNotice, activity, lifecycleOwner
                )
                composer.p(iconAction)
            }
            composer.F()
            U_2.a(iconAction as () -> Unit, null, false, null, null, null, null, CreateButtonLambdas.iconButton, composer, 0x30000000, 0x000001fe)
            composer.L(-1224400529)
            val pdfKeysChanged = composer.y(onScanClick) or composer.y(activity) or composer.y(onCreateClick) or
                composer.y(lifecycleOwner) or composer.K(showPreview) or composer.K(showHint) or
                composer.K(showWarning) or composer.K(showNotice)
            var pdfAction = composer.w()
            // The keys are the same as for the icon button but are checked separately, so each
            // button keeps its own action instance.
            if (pdfKeysChanged || pdfAction === Composer.Empty) {
                pdfAction = PdfButtonClickAction(
                    navigator, onScanClick, onCreateClick, showAds, itemsState, imageUriState,
                    nameState, textState, enabledState, showPreview, showHint,
                    showWarning, showNotice, activity, lifecycleOwner
                )
                composer.p(pdfAction)
            }
            composer.F()
            U_2.a(pdfAction as () -> Unit, null, false, null, null, null, null, CreateButtonLambdas.pdfButton, composer, 0x30000000, 0x000001fe)
        }
    }
}
