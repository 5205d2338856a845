/*
 * Declares the Room database over four tables (created codes, scanned codes, folders and
 * code-to-folder relations) at schema version 3. It also declares the five DAO accessors through
 * which callers reach those tables. AppDatabase_Impl supplies their bodies.
 */
package com.evrovex.codescanner.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.entity.CodeCreatedEntity
import app.entity.CodeFolderRelationEntity
import app.entity.CodeScannedEntity
import app.entity.FolderEntity
import app.codefolder.dao.CodeCreatedDao
import app.codefolder.dao.CodeDao
import app.codefolder.dao.CodeFolderRelationDao
import app.codefolder.dao.CodeScannedDao
import app.codefolder.dao.FolderDao

@Database(
    entities = [
        CodeCreatedEntity::class,
        CodeScannedEntity::class,
        FolderEntity::class,
        CodeFolderRelationEntity::class
    ],
    version = 3
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun codeCreatedDao(): CodeCreatedDao
    abstract fun folderDao(): FolderDao
    abstract fun codeScannedDao(): CodeScannedDao
    abstract fun codeFolderRelationDao(): CodeFolderRelationDao
    abstract fun codeDao(): CodeDao
}
