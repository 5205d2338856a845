/*
 * Passes its stored index and key to provider.renderItem with changed 0, unless the low two bits
 * of changed equal 2 and composer.j() is true.
 */
package app.ui

class ItemContentLambda(
    val index: Int,
    val provider: ItemProvider,
    val key: Any?
) : (T0.j_2, Int) -> Unit {

    override fun invoke(composer: T0.j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.j()) {
            composer.D()
        } else {
            provider.renderItem(index, key, composer, 0)
        }
    }
}
