package app.ui.create

import android.app.Activity
import T0.Composer
import T0.MutableState
import androidx.lifecycle.k_2
import app.entity.CodeCreatedEntity
import z0.LazyItemScope

internal class CreateItemListContent(
    private val items: List<CodeCreatedEntity>,
    private val activity: Activity,
    private val lifecycleOwner: k_2,
    private val stateOne: MutableState<Boolean>,
    private val stateTwo: MutableState<Boolean>,
    private val stateThree: MutableState<Boolean>,
    private val stateFour: MutableState<Boolean>,
    private val onItemAction: (Int?) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed1: Int
    ) {
        var changed = changed1
        // Unset bits are filled from K and d. For changed1 = 0x80 with both false, changed becomes
        // 0x80|2|16 = 0x92, which permits the skip below.
        if ((changed1 and 0x00000006) == 0) {
            changed = (if (composer.K(scope)) 4 else 2) or changed1
        }
        if ((changed1 and 0x00000030) == 0) {
            changed = changed or (if (composer.d(index)) 32 else 16)
        }
        if ((changed and 0x00000093) == 0x00000092 && composer.j()) {
            composer.D()
        } else {
            // Throws if index is outside items.
            val item = items[index]
            // L is called twice and F twice, so the calls must stay paired in this nesting order.
            composer.L(849335665)
            composer.L(-1224400529)
            val keysChanged = composer.y(activity) or composer.y(lifecycleOwner) or composer.K(stateOne) or
                composer.K(stateTwo) or composer.K(stateThree) or composer.K(stateFour) or
                // The item and onItemAction are keys, so a different item at the same index yields
                // a new action.
                composer.K(onItemAction) or composer.K(item)
            var action = composer.w()
            if (keysChanged || action === Composer.Empty) {
                action = ItemSelectAction(onItemAction, item, activity, lifecycleOwner, stateOne, stateTwo, stateThree, stateFour)
                composer.p(action)
            }
            composer.F()
            ResultItem(item, action as () -> Unit, composer, 0)
            composer.F()
        }
    }
}
