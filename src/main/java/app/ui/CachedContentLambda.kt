/*
 * Renders one ContentCache entry. It gets a fresh provider from the cache's factory and checks
 * that the entry's key is still at its cached index, searching by key when it is not and writing
 * any new index back into the entry. It renders through BarcodeUtilsCopies.renderItem when the key
 * is found. It then keeps one CacheEntryEffect per entry and passes it with the key to T0.P_2.a.
 */
package app.ui

class CachedContentLambda(
    val cache: ContentCache,
    val entry: ContentCache.CacheEntry
) : (T0.j_2, Int) -> Unit {

    override fun invoke(composer: T0.j_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.j() returns true, only
        // composer.D() runs: nothing is looked up or rendered.
        if ((changed and 3) == 2 && composer.j()) {
            composer.D()
            return
        }
        val itemProvider = cache.itemProviderFactory()
        var index = entry.index
        val key = entry.key
        // Look the key up again when the item is no longer at the cached index
        if (index >= itemProvider.getItemCount() || itemProvider.getKey(index) != key) {
            val newIndex = itemProvider.indexOf(key)
            index = newIndex
            // A -1 result leaves entry.index at its old value, so a later call searches again from
            // there. The local -1 sends control to the else branch, which renders nothing.
            if (newIndex != -1) {
                entry.index = newIndex
            }
        }
        if (index != -1) {
            composer.L(-660479623)
            BarcodeUtilsCopies.renderItem(
                itemProvider,
                cache.saveableStateHolder,
                index,
                entry.key,
                composer,
                0
            )
            composer.F()
        } else {
            composer.L(-660272047)
            composer.F()
        }
        val changedEntry = composer.y(entry)
        var rememberedEffect = composer.w()
        // A new effect is built only when composer.y(entry) returns true or nothing has been
        // stored yet. Otherwise the stored effect is reused.
        if (changedEntry || rememberedEffect == T0.j_2.a_2.a) {
            rememberedEffect = CacheEntryEffect(entry)
            composer.p(rememberedEffect)
        }
        T0.P_2.a(key, rememberedEffect as CacheEntryEffect, composer)
    }
}
