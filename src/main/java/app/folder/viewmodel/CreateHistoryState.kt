/*
 * Immutable snapshot of the created-code history rows, empty until the first emission.
 */
package app.folder.viewmodel

class CreateHistoryState(
    val codes: List<CreateHistoryModel> = emptyList()
)
