/*
 * Checks that a database written in the version-one schema survives being opened through Room at
 * version three. The test writes two created-code rows and one scanned-code row with raw SQL and
 * stamps user_version 1. It then builds the Room database with both migrations and reads the rows
 * back through AppContainer's lazy stores. It asserts that old values are kept and that the
 * columns added later hold their defaults. Finally it inserts a folder and relates a code to it,
 * which only works if the migrations created those tables.
 */
package app.scanner

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.entity.CodeFolderRelationEntity
import app.entity.FolderEntity
import app.store.CodeCreatedStore
import com.evrovex.codescanner.AndroidApplication
import com.evrovex.codescanner.data.room.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppContainerTest {
    @Test
    fun aVersionOneDatabaseOpensAtVersionThreeWithItsRowsAndTheNewColumnsAtTheirDefaults() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Room opens "app.db" at this same path, so the hand-built file is the one it migrates.
        // mkdirs creates the databases directory in case the sandbox does not have it yet.
        val file = context.getDatabasePath("app.db").apply { parentFile!!.mkdirs() }
        val now = OffsetDateTime.parse("2025-05-01T08:00:00Z").toString()
        // Writes the version-one layout directly: the created table has only the color and
        // default-logo columns, and the scanned table has neither. use closes the handle before
        // Room opens the file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE t_code_created (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, typeName TEXT NOT NULL, formatName TEXT NOT NULL, rawText TEXT NOT NULL, parsedText TEXT NOT NULL, star INTEGER NOT NULL, foregroundColor INTEGER NOT NULL, backgroundColor INTEGER NOT NULL, useDefaultLogo INTEGER NOT NULL, modified_at TEXT NOT NULL, created_at TEXT NOT NULL)")
            v1.execSQL("CREATE TABLE t_code_scanned (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, typeName TEXT NOT NULL, formatName TEXT NOT NULL, rawText TEXT NOT NULL, parsedText TEXT NOT NULL, star INTEGER NOT NULL, modified_at TEXT NOT NULL, created_at TEXT NOT NULL)")
            v1.execSQL("INSERT INTO t_code_created VALUES (7, 'URL', 'QR_CODE', 'https://a.b', 'a.b', 1, -16777216, -1, 0, ?, ?)", arrayOf(now, now))
            v1.execSQL("INSERT INTO t_code_created VALUES (8, 'TEXT', 'QR_CODE', 'hi', 'hi', 0, -16777216, -1, 1, ?, ?)", arrayOf(now, now))
            v1.execSQL("INSERT INTO t_code_scanned VALUES (3, 'TEXT', 'EAN_13', '123', '123', 0, ?, ?)", arrayOf(now, now))
            // A user_version of 1 makes Room run migration1To2 and then migration2To3. If it fell
            // back to a destructive rebuild, the rows asserted below would be gone.
            v1.version = 1
        }

        // As AndroidApplication.onCreate builds it.
        AppContainer.database = Room.databaseBuilder(context, AppDatabase::class.java, "app.db")
            .fallbackToDestructiveMigration()
            .addMigrations(AppContainer.migration1To2, AppContainer.migration2To3)
            .build()

        // Sorting by id keeps the assertions independent of the DAO's query order. Both created
        // rows, ids 7 and 8, must come through.
        val codes = (AppContainer.lazyRepository.value as CodeCreatedStore).dao.getAllCodes().first().sortedBy { it.id }
        assertEquals(listOf(7, 8), codes.map { it.id })
        // Rows 7 and 8 had useDefaultLogo 0 and 1, and logoType reads back as the same 0 and 1, so
        // the migration carries that flag over.
        assertEquals(listOf(0, 1), codes.map { it.logoType })
        assertEquals("https://a.b", codes[0].rawText)
        assertEquals(1, codes[0].star)
        // None of these columns existed in version one, so each asserted value is the default the
        // migrations fill in; validFromDate gets none and stays null.
        assertEquals(20, codes[0].customLogoSize)
        assertEquals("normal", codes[0].styleType)
        assertEquals(255, codes[0].customAlpha)
        assertEquals(-7829368, codes[0].watermarkColor)
        assertEquals(null, codes[0].validFromDate)
        // Only the scanned table holds "123", so reading it back through lazyConfig shows that
        // table survived as well.
        assertEquals(listOf("123"), AppContainer.lazyConfig.value.observeItems().first().map { it.rawText })

        // insert returns the new folder's row id, which is narrowed with toInt for the relation.
        val folder = AppContainer.lazyLocalStore.value.insert(FolderEntity(name = "Kept", type = 1)).toInt()
        // Links the code with id 3 to the new folder; counting by that folder must then see
        // exactly this one relation.
        AppContainer.provideRepository().append(CodeFolderRelationEntity(0, folder, 3, 1, OffsetDateTime.now()))
        assertEquals(1, AppContainer.provideRepository().getCodeCountByFolder(folder))
        AppContainer.database.close()
    }
}
