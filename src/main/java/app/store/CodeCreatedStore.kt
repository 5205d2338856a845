package app.store

import app.codefolder.dao.CodeCreatedDao
import app.codefolder.dao.CodeDao

/**
 * Created codes; callers go through dao.
 */
class CodeCreatedStore(val dao: CodeCreatedDao, val codeDao: CodeDao)
