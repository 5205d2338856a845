/*
 * Adapts a one-argument callback by kind: kinds 0 and 1 store the incoming string in a string
 * MutableState, and any other kind passes target and value to v_2.j.
 */
package app.ui.create

import androidx.compose.runtime.MutableState
import com.ironsource.oh
import com.ironsource.sdk.controller.v_2

class ForwardingCallback(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        value: Any?
    ): Any? = when (kind) {
        0 -> {
            (target as MutableState<String>).value = value as String
            Unit
        }
        1 -> {
            (target as MutableState<String>).value = value as String
            Unit
        }
        else -> v_2.j(target as v_2, value as oh)
    }
}
