/*
 * Subclass of u_2 whose b() runs onBackPressed. That property must be assigned before b() runs, or
 * the lateinit access throws.
 */
package app.search

import e.u_2

internal class SearchBackPressCallback(
    enabled: Boolean,
) : u_2(enabled) {
    lateinit var onBackPressed: () -> Unit

    override fun b() {
        onBackPressed.invoke()
    }
}
