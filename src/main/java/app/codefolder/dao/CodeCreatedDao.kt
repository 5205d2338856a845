/*
 * Declares the storage calls for created codes: insert, update, bulk delete by id, and observable
 * reads of all rows or of one row; an implementation supplies each body.
 */
package app.codefolder.dao

import app.entity.CodeCreatedEntity
import kotlinx.coroutines.flow.Flow

/**
 * Created codes (t_code_created); CodeDaoImpl runs each call through Room.
 */
abstract class CodeCreatedDao {
    /**
     * Returns the new row's id as a Long.
     */
    abstract suspend fun insertCode(codeCreatedEntity: CodeCreatedEntity): Long
    abstract suspend fun updateCode(codeCreatedEntity: CodeCreatedEntity)
    /**
     * Returns how many rows were removed; ids with no row add nothing to that count.
     */
    abstract suspend fun deleteCodes(ids: List<Int>): Int
    abstract fun getAllCodes(): Flow<List<CodeCreatedEntity>>
    /**
     * Emits null while no row has this id.
     */
    abstract fun getCodeById(id: Int): Flow<CodeCreatedEntity?>
}
