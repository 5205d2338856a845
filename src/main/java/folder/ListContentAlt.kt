/*
 * Draws the entry at index of a ScannedCodeModel list, with the same steps as ListContent. It
 * fetches the item, reads visibleState via FolderDetailScreenKt.readBooleanState, and passes
 * ScannedCodeItem three callbacks kept by the composer through w and p. The click and read actions
 * share visibleState, activity, lifecycleOwner and stateA to stateD. The read action adds
 * viewModel, the item and onSelect, while the checked-change action uses only viewModel and the
 * item.
 */
package folder

import T0.j_2
import T0.l0_2
import app.folder.viewmodel.FolderDetailViewModel
import app.folder.viewmodel.FolderDetailViewModel.ScannedCodeModel
import android.app.Activity
import androidx.lifecycle.k_2
import components.ScannedCodeItemKt
import z0.e_2

class ListContentAlt(val items: List<ScannedCodeModel>, val visibleState: l0_2<Boolean>, val activity: Activity, val lifecycleOwner: k_2, val stateA: l0_2<Boolean>, val stateB: l0_2<Boolean>, val stateC: l0_2<Boolean>, val stateD: l0_2<Boolean>, val viewModel: FolderDetailViewModel, val onSelect: (Int) -> Unit) : (e_2, Int, j_2, Int) -> Unit {
    override fun invoke(scope: e_2, index: Int, composer: j_2, flags: Int) {
        var flags: Int = flags
        // Only zero bit groups are filled: K(scope) adds 4 or 2, and d(index) adds 32 or 16.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.K(scope)) 4 else 2)
        }
        if ((flags and 0x30) == 0) {
            flags = flags or (if (composer.d(index)) 32 else 16)
        }
        // Example: incoming 0x80 with both checks false becomes 0x92 and skips through D() if j()
        // is true. Incoming 0 becomes 0x12 and always draws.
        if ((flags and 0x93) == 0x92 && composer.j()) {
            composer.D()
            return
        }
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        composer.L(903118314)
        val showFlag = FolderDetailScreenKt.readBooleanState(visibleState)
        // Each callback is remembered and rebuilt only when one of its inputs changes
        composer.L(-1224400529)
        val changed = composer.K(visibleState) or composer.y(activity) or composer.y(
            lifecycleOwner
        ) or composer.K(stateA) or composer.K(stateB) or composer.K(stateC) or composer.K(
            stateD
        )
        var rememberedValue = composer.w()
        // A new action replaces the stored one when any check above yields true or when w()
        // returns the sentinel j_2.a_2.a.
        if (changed || rememberedValue === j_2.a_2.a) {
            val newValue = ScannedCodeClickAction(visibleState, activity, lifecycleOwner, stateA, stateB, stateC, stateD)
            composer.p(newValue)
            rememberedValue = newValue
        }
        val markAsRead = rememberedValue as () -> Unit
        composer.F()
        composer.L(-1224400529)
        val changed2 = composer.K(visibleState) or composer.y(viewModel) or composer.K(
            item
        ) or composer.y(activity) or composer.y(lifecycleOwner) or composer.K(
            stateA
        ) or composer.K(stateB) or composer.K(stateC) or composer.K(stateD) or composer.K(
            onSelect
        )
        var rememberedValue2 = composer.w()
        if (changed2 || rememberedValue2 === j_2.a_2.a) {
            val newValue2 = ScannedCodeReadAction(viewModel, item, visibleState, onSelect, activity, lifecycleOwner, stateA, stateB, stateC, stateD)
            composer.p(newValue2)
            rememberedValue2 = newValue2
        }
        val onReadAction = rememberedValue2 as () -> Unit
        composer.F()
        composer.L(-1633490746)
        val changed3 = composer.y(viewModel) or composer.K(item)
        var rememberedValue3 = composer.w()
        // Rebuilt only on the viewModel and item checks, independent of the dialog states.
        if (changed3 || rememberedValue3 === j_2.a_2.a) {
            val newValue3 = ScannedCodeCheckedAction(viewModel, item)
            composer.p(newValue3)
            rememberedValue3 = newValue3
        }
        val onViewCheckedChange = rememberedValue3 as (Boolean) -> Unit
        composer.F()
        ScannedCodeItemKt.ScannedCodeItem(
            item,
            showFlag,
            markAsRead,
            onReadAction,
            onViewCheckedChange,
            composer,
            0
        )
        // Closes the group opened by L(903118314).
        composer.F()
    }
}
