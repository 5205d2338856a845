/*
 * Addresses items by both index and key. Callers treat an indexOf result of -1 as a key that is
 * not present.
 */
package app.ui

interface ItemProvider {

    fun indexOf(key: Any?): Int

    fun getItemCount(): Int

    fun getKey(index: Int): Any?

    fun getContentType(index: Int): Any?

    fun renderItem(index: Int, key: Any?, composer: T0.j_2, changed: Int)
}
