/*
 * Pairs a CodeCreatedEntity with a mutable, Java-visible checked flag.
 */
package app.folder.viewmodel

import app.entity.CodeCreatedEntity

data class CreateHistoryModel(
    val entity: CodeCreatedEntity,
    @JvmField
    var checked: Boolean,
)
