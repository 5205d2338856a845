/*
 * Passes the wrapped item's id to the selection callback each time it runs.
 */
package app.ui.create

import app.entity.CodeCreatedEntity

internal class ItemClickAction(
    private val onIndexSelected: (Int?) -> Unit,
    private val item: CodeCreatedEntity
) : () -> Unit {

    override fun invoke() {
        onIndexSelected(item.id)
    }
}
