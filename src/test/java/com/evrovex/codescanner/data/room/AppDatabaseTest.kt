/*
 * Tests the Room database and its stores on an in-memory AppDatabase that is opened before each
 * test and closed after it. Each test builds stores over the DAOs it needs and inserts rows with
 * fixed timestamps from t0. The checks cover list order, updates, delete counts and null results
 * for missing rows. For folders they also cover filtering by type, ordering, code counts through
 * relations, and deleting a folder without deleting its codes.
 */
package com.evrovex.codescanner.data.room

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.entity.CodeCreatedEntity
import app.entity.CodeFolderRelationEntity
import app.entity.CodeScannedEntity
import app.entity.FolderEntity
import app.store.CodeCreatedStore
import app.store.CodeFolderRelationStore
import app.store.CodeScannedStore
import app.store.FolderStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase
    /**
     * A fixed timestamp with an offset makes ordering by modified time deterministic.
     */
    private val t0 = OffsetDateTime.parse("2026-01-01T10:00:00+01:00")

    @Before
    fun open() {
        // A fresh in-memory database per test, so ids and rows never carry over.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    @Test
    fun createdCodesAreStoredListedNewestFirstUpdatedAndDeleted() = runBlocking {
        val store = CodeCreatedStore(db.codeCreatedDao(), db.codeDao())
        val old = store.dao.insertCode(CodeCreatedEntity(typeName = "TEXT", rawText = "old", modifiedAt = t0, createdAt = t0)).toInt()
        val new = store.dao.insertCode(CodeCreatedEntity(typeName = "URL", rawText = "new", validUntilDate = t0.plusDays(1),
            modifiedAt = t0.plusHours(1), createdAt = t0)).toInt()
        val listed = store.dao.getAllCodes().first()
        // New was modified at t0 plus one hour and old at t0, so new lists first.
        assertEquals(listOf("new", "old"), listed.map { it.rawText })
        assertEquals(t0.plusDays(1), listed[0].validUntilDate)
        // A validity date that is not given stays null.
        assertNull(listed[1].validFromDate)

        // listed[1] is old, and copy keeps its id, so the update hits that row.
        store.dao.updateCode(listed[1].copy(star = 1, useEncryption = true, encryptionPassword = "pw"))
        val updated = store.dao.getCodeById(old).first()!!
        assertEquals(1, updated.star)
        assertEquals(true, updated.useEncryption)
        assertEquals("pw", updated.encryptionPassword)

        // deleteCodes returns the number of rows removed, here both.
        assertEquals(2, store.dao.deleteCodes(listOf(old, new)))
        assertEquals(emptyList<CodeCreatedEntity>(), store.dao.getAllCodes().first())
        // A missing id makes getCodeById emit null.
        assertNull(store.dao.getCodeById(old).first())
    }

    @Test
    fun scannedCodesAreStoredListedNewestFirstUpdatedAndDeleted() = runBlocking {
        val store = CodeScannedStore(db.codeScannedDao())
        val a = store.dao.insertScan(CodeScannedEntity(typeName = "TEXT", rawText = "a", modifiedAt = t0, createdAt = t0)).toInt()
        val b = store.dao.insertScan(CodeScannedEntity(typeName = "TEXT", rawText = "b", modifiedAt = t0.plusMinutes(5), createdAt = t0)).toInt()
        // Both rows share createdAt, so b at t0 plus 5 minutes leads a at t0, which shows the
        // order follows modifiedAt.
        assertEquals(listOf("b", "a"), store.observeItems().first().map { it.rawText })

        store.dao.updateScan(store.dao.getScanById(a).first()!!.copy(star = 1, modifiedAt = t0.plusHours(2)))
        // Moving a's modifiedAt to t0 plus 2 hours moves it to the front.
        assertEquals(listOf("a", "b"), store.observeItems().first().map { it.rawText })
        assertEquals(1, store.dao.getScanById(a).first()!!.star)

        assertEquals(1, store.deleteItems(listOf(b)))
        assertEquals(listOf(a), store.observeItems().first().map { it.id })
    }

    @Test
    fun foldersOfATypeWithCodeCountsAndCodesAddedAndRemoved() = runBlocking {
        val folders = FolderStore(db.folderDao())
        val relations = CodeFolderRelationStore(db.codeFolderRelationDao())
        val created = CodeCreatedStore(db.codeCreatedDao(), db.codeDao())
        val work = folders.insert(FolderEntity(name = "Work", type = 0, orderNum = 1, modifiedAt = t0, createdAt = t0)).toInt()
        val home = folders.insert(FolderEntity(name = "Home", type = 0, orderNum = 0, modifiedAt = t0, createdAt = t0)).toInt()
        folders.insert(FolderEntity(name = "Scans", type = 1, modifiedAt = t0, createdAt = t0))
        // Only type 0 folders are listed, by orderNum: Home at 0 before Work at 1; the type 1
        // Scans folder is left out.
        assertEquals(listOf("Home", "Work"), folders.observeFolders(0).first().map { it.name })

        val c1 = created.dao.insertCode(CodeCreatedEntity(rawText = "1", modifiedAt = t0, createdAt = t0)).toInt()
        val c2 = created.dao.insertCode(CodeCreatedEntity(rawText = "2", modifiedAt = t0.plusHours(1), createdAt = t0)).toInt()
        // The 0 before t0 matches the 0 that getCodes, remove and removeRelationById take for
        // created codes; the scanned test below uses 1.
        relations.append(CodeFolderRelationEntity(0, work, c1, 0, t0))
        relations.append(CodeFolderRelationEntity(0, work, c2, 0, t0))
        assertEquals(2, relations.getCodeCountByFolder(work))
        assertEquals(0, relations.getCodeCountByFolder(home))
        // Codes in a folder list newest first: "2" was modified an hour after "1".
        assertEquals(listOf("2", "1"), relations.dao.getCreatedCodesInFolder(work).first().map { it.rawText })
        assertEquals(setOf(work), relations.getCodes(c1, 0).first()!!.map { it.folderId }.toSet())
        // The folder's relations are all of kind 0, so the scanned query is empty.
        assertEquals(emptyList<CodeScannedEntity>(), relations.dao.getScannedCodesInFolder(work).first())

        assertEquals(1, relations.remove(work, c1, 0))
        assertEquals(1, relations.getCodeCountByFolder(work))
        // Removing c2's kind 0 relations by code drops its one link and leaves the folder empty.
        assertEquals(1, relations.removeRelationById(c2, 0))
        assertEquals(0, relations.getCodeCountByFolder(work))
    }

    @Test
    fun deletingAFolderDropsItsRelationsAndKeepsTheCodes() = runBlocking {
        val folders = FolderStore(db.folderDao())
        val relations = CodeFolderRelationStore(db.codeFolderRelationDao())
        val scanned = CodeScannedStore(db.codeScannedDao())
        val folder = folders.insert(FolderEntity(name = "Trip", type = 1, modifiedAt = t0, createdAt = t0)).toInt()
        val code = scanned.dao.insertScan(CodeScannedEntity(rawText = "x", modifiedAt = t0, createdAt = t0)).toInt()
        relations.append(CodeFolderRelationEntity(0, folder, code, 1, t0))
        // Renaming through update keeps the id, so reading back by the same id shows the new name.
        folders.update(folders.dao.getFolderById(folder).first()!!.copy(name = "Trip 2"))
        assertEquals("Trip 2", folders.dao.getFolderById(folder).first()!!.name)

        // Delete returns 1 for the folder. The checks below show its relations are gone while the
        // scanned code remains.
        assertEquals(1, folders.delete(folder))
        assertNull(folders.dao.getFolderById(folder).first())
        assertEquals(emptyList<CodeFolderRelationEntity>(), relations.getCodes(code, 1).first())
        assertEquals(listOf(code), scanned.observeItems().first().map { it.id })
    }
}
