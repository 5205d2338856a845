/*
 * A function object that fits where an AdView update lambda is expected; invoking it has no
 * effect.
 */
package app.ads

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.AdView

/**
 * The banner view's update step. The view reports its load through its listener, so there is
 * nothing to update.
 */
class LoadedStateUpdater(private val loaded: MutableState<Boolean>) : (AdView) -> Unit {
    override fun invoke(view: AdView) {
    }
}
