package app.codefolder.dao

/**
 * The database's fifth DAO; it declares no queries.
 */
abstract class CodeDao
