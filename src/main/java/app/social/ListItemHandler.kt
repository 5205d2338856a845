/*
 * Serves as one shared one-argument function whose meaning comes from kind. Kind 0 adds one
 * lazy-list item for each entry in paypalUrls, kind 1 navigates to a result route, and any other
 * kind turns a KTypeProjection into text.
 */
package app.social

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class ListItemHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyListScope = arg as LazyListScope
                lazyListScope.items(
                    paypalUrls.size,
                    itemContent = { PaymentItems(target as (String) -> Unit)(this, it) }
                )
                return Unit
            }
            1 -> {
                (target as NavHostController).navigate("CREATE_RESULT/" + (arg as Int?))
                return Unit
            }
            else -> {
                val projection = arg as KTypeProjection
                val variance = projection.variance
                // A null variance means a star projection, so the code returns * without reading
                // the type.
                if (variance == null) return "*"
                val type = projection.type
                val text: String = type.toString()
                return when (variance) {
                    KVariance.INVARIANT -> text
                    KVariance.IN -> "in $text"
                    KVariance.OUT -> "out $text"
                }
            }
        }
    }
}
