/*
 * Keeps the colors for a new code in sync through a background coroutine. addOrUpdate reads those
 * colors when it stores the entity.
 */
package app.create.viewmodel

import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.store.CodeCreatedStore
import app.entity.CodeCreatedEntity
import app.scanner.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import java.time.OffsetDateTime

class CreateProcessViewModel : BaseViewModel(0) {
    /**
     * Throws ClassCastException at construction if the shared repository is not a
     * CodeCreatedStore.
     */
    private val codeStore = (AppContainer.lazyRepository.value as CodeCreatedStore)
    
    /**
     * Stays Black and White until the first combined color emission overwrites them.
     */
    var startTime: Int =
        Color.Black.toArgb()
    var endTime: Int =
        Color.White.toArgb()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            CreateProcessInitCoroutine(this@CreateProcessViewModel).start()
        }
    }

    /**
     * Always builds and inserts a new entity. key goes to formatName, format to rawText and value
     * to parsedText. The returned value is insertCode's result narrowed with toInt.
     */
    suspend fun addOrUpdate(type: String, key: String, format: String, value: String): Int {
        val code = CodeCreatedEntity(
            typeName = type,
            formatName = key,
            rawText = format,
            parsedText = value,
            foregroundColor = startTime,
            backgroundColor = endTime,
            modifiedAt = OffsetDateTime.now(),
            createdAt = OffsetDateTime.now()
        )
        return codeStore.dao.insertCode(code).toInt()
    }

}
