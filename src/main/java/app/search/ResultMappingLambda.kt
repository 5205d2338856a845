/*
 * In mode 0 it indexes the ArrayList in second with the numeric item and returns null. In other
 * modes it requires an r0.Q_2 item, acts on its ordinal and returns 1f.
 */
package app.search

internal class ResultMappingLambda(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        when (mode) {
            0 -> {
                val index = (item as Number).toInt()
                (second as ArrayList<*>)[index]
                (first as NoOpMapper).javaClass
                return null
            }

            else -> {
                // Ordinals 0 and 2 call a() on first or second. Ordinal 1 does nothing, and any
                // other ordinal throws NoWhenBranchMatchedException.
                when ((item as r0.Q_2).ordinal) {
                    0 -> (first as r0.m0_2).a().javaClass
                    1 -> Unit
                    2 -> (second as r0.o0_2).a().javaClass
                    else -> throw NoWhenBranchMatchedException()
                }
                return 1f
            }
        }
    }
}
