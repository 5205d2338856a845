/*
 * A one-argument callback that behaves in one of three ways, fixed by the constructor used. It
 * either fills a LazyListScope with one item per entry of a list state, sets a string mode from a
 * Boolean, or wraps an Int and a label setter into an interstitial action and runs it at once. All
 * kinds share the private fields, with extra and payload holding different objects per kind. The
 * casts in invoke() therefore hold only when the argument has the type that kind expects, and any
 * other type throws ClassCastException.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.action.ActionContext
import app.preferences.FolderActionLauncher
import folder.IntCallbackInvoker

// [kind] selects the branch in invoke(); [extra] and [payload] hold different objects per kind.
class CreateHomeListBuilder private constructor(
    private val kind: Int,
    private val modeState: MutableState<*>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle,
    private val adState: MutableState<Boolean>,
    private val bannerState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val extra: Any,
    private val payload: Any,
) : (Any?) -> Unit {
    /**
     * Kind 2: the action context goes in extra and the Int callback in payload, and invoke()
     * expects an Int.
     */
    constructor(
        onSelect: (Int) -> Unit,
        activity: Activity,
        lifecycleOwner: Lifecycle,
        modeState: MutableState<*>,
        adState: MutableState<Boolean>,
        bannerState: MutableState<Boolean>,
        loadingState: MutableState<Boolean>,
        actionContext: ActionContext,
    ) : this(2, modeState, activity, lifecycleOwner, adState, bannerState, loadingState, actionContext, onSelect)

    /**
     * Kind 1: the dialog flag goes in extra and the store in payload, and invoke() expects a
     * Boolean.
     */
    constructor(
        store: MutableIntState,
        modeState: MutableState<String>,
        adState: MutableState<Boolean>,
        bannerState: MutableState<Boolean>,
        loadingState: MutableState<Boolean>,
        dialogState: MutableState<Boolean>,
        activity: Activity,
        lifecycleOwner: Lifecycle,
    ) : this(1, modeState, activity, lifecycleOwner, adState, bannerState, loadingState, dialogState, store)

    /**
     * Kind 0: the dialog flag goes in extra and the click callback in payload. invoke() expects a
     * LazyListScope, and modeState must hold a List.
     */
    constructor(
        itemsState: MutableState<*>,
        activity: Activity,
        lifecycleOwner: Lifecycle,
        adState: MutableState<Boolean>,
        bannerState: MutableState<Boolean>,
        loadingState: MutableState<Boolean>,
        dialogState: MutableState<Boolean>,
        onItemClick: (Any) -> Unit,
    ) : this(0, itemsState, activity, lifecycleOwner, adState, bannerState, loadingState, dialogState, onItemClick)

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val listScope = o as LazyListScope
                // The list is read once per invoke call, so the count is fixed for that pass;
                // three entities give count 3 and indices 0 to 2.
                val items = modeState.value as List<*>
                val itemCount = items.size
                // With a null key, Compose keys rows by position, so reordering the list does not
                // move per-row state with its entity.
                listScope.items(
                    count = itemCount,
                    key = null,
                    itemContent = { index ->
                        CreateItemListContent(index, items as List<app.entity.CodeCreatedEntity>, activity, lifecycleOwner, adState, bannerState, loadingState, extra as MutableState<Boolean>, payload as (Int?) -> Unit)
                    },
                )
            }
            1 -> {
                val enabled = o as Boolean
                val store = payload as MutableIntState
                val backgroundType = modeState as MutableState<String>
                // true always selects "animated". false resets to "normal" only when the mode is
                // currently "animated", so "gradient" or "transparent" is left as it is.
                if (enabled) {
                    updateBackgroundType(backgroundType, store, "animated")
                } else {
                    if (modeState.value == "animated") {
                        updateBackgroundType(backgroundType, store, "normal")
                    }
                }
                invokeAction(192, null, adState, bannerState, loadingState, extra as MutableState<Boolean>, activity, lifecycleOwner)
            }
            else -> {
                val value = o as Int
                val setLabel = payload as (Int) -> Unit
                // The returned action is invoked immediately instead of being stored, and false is
                // passed as the last argument.
                val onClick = FolderActionLauncher.createInterstitialAction(
                    IntCallbackInvoker(value, setLabel) as () -> Unit,
                    modeState as MutableState<Boolean>,
                    adState,
                    bannerState,
                    loadingState,
                    activity,
                    lifecycleOwner,
                    extra as ActionContext,
                    false,
                )
                onClick()
            }
        }
    }
}
