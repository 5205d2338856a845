/*
 * Ignores the incoming changed value and calls BarcodeUtilsCopies.renderItem with C6.z_2.n of the
 * stored flags, with bit 0 set.
 */
package app.ui

class RecomposeItemLambda(
    val provider: ItemProvider,
    val key: Any?,
    val index: Int,
    val item: Any?,
    val changedFlags: Int
) : (T0.j_2, Int) -> Unit {

    override fun invoke(composer: T0.j_2, changed: Int) {
        val updated = C6.z_2.n(changedFlags or 1)
        BarcodeUtilsCopies.renderItem(provider, key, index, item, composer, updated)
    }
}
