/*
 * Holds the history rows built by ScanHistoryViewModel; it starts with none.
 */
package app.folder.viewmodel

class ScanHistoryState(
    val items: List<ScanHistoryModel> = emptyList()
)
