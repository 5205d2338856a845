/*
 * Builds a scan record from the given type, format and texts, stamps both times with now, and
 * inserts it through the store's DAO, returning the result of insertScan converted to an Int.
 */
package app.callback

import androidx.lifecycle.ViewModel
import app.entity.CodeScannedEntity
import app.scanner.AppContainer
import app.store.CodeScannedStore
import java.time.OffsetDateTime

class HomeViewModel() : ViewModel() {

    /**
     * Read once when the view model is constructed; the cast throws ClassCastException if the
     * container holds something other than a CodeScannedStore.
     */
    private val codeScannedStore: CodeScannedStore =
        AppContainer.lazyConfig.value as CodeScannedStore

    suspend fun addOrUpdate(
        typeName: String,
        formatName: String,
        rawText: String,
        parsedText: String,
    ): Int {
        val codeScannedEntity = CodeScannedEntity(
            typeName = typeName,
            formatName = formatName,
            rawText = rawText,
            parsedText = parsedText,
            modifiedAt = OffsetDateTime.now(),
            createdAt = OffsetDateTime.now()
        )
        return codeScannedStore.dao.insertScan(codeScannedEntity).toInt()
    }


}
