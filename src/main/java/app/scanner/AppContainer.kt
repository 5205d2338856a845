/*
 * Application-wide singleton that hands out the stores, a reflectively built service and the Room
 * schema migrations. Store fields are Kotlin lazy values whose factories run on first read.
 * Several of them read database, so database must be assigned before any of those values is first
 * touched. Each migration object only carries the SQL for its own version step.
 */
package app.scanner

import com.evrovex.codescanner.AndroidApplication
import com.evrovex.codescanner.data.room.AppDatabase
import androidx.room.migration.Migration as SchemaMigration
import app.scan.viewmodels.ScanResultRepository
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import app.store.CodeFolderRelationStore
import app.store.CodeScannedStore

/**
 * 应用级单例：数据库、各存储的延迟实例与数据库迁移
 */
object AppContainer {

    /**
     * Cache for provideService; it stays null until the first call fills it.
     */
    var serviceInstance: Any? = null

    /**
     * ValueFactory(0) builds a CodeCreatedStore from the database's codeCreatedDao and codeDao, so
     * reading this before database is set throws.
     */
    val lazyCodeCreatedStore = lazy(ValueFactory(0))
    val lazyRepository = lazy(StoreFactory(0))
    /**
     * provideRepository casts this value to CodeFolderRelationStore, so its factory must produce
     * that type.
     */
    val lazyUseCase = lazy(RelationStoreFactory(0))
    /**
     * lateinit: any read before assignment throws UninitializedPropertyAccessException, and
     * getDatabase and the lazy factories all go through it.
     */
    lateinit var database: AppDatabase;

    val lazyLocalStore = lazy(LocalStoreFactory())
    /**
     * Built from codeScannedDao on first access; provideService passes this instance to the
     * service constructor.
     */
    val lazyConfig = lazy { CodeScannedStore(getDatabase().codeScannedDao()) }

    /**
     * Rebuilds t_code_created through a temp table: create, copy, drop the old table, then rename.
     * The rename must come last so the name is free. Only eleven columns are copied; the rest take
     * their DEFAULTs, for example customLogoSize 20, styleType 'normal', and NULL for both date
     * columns.
     */
    @JvmField
    val migration1To2 = object : SchemaMigration(1, 2) {
            override fun migrate(database: SqlDatabase) {

                database.execSQL(
                    """
                CREATE TABLE t_code_created_temp (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    typeName TEXT NOT NULL,
                    formatName TEXT NOT NULL,
                    rawText TEXT NOT NULL,
                    parsedText TEXT NOT NULL,
                    star INTEGER NOT NULL,
                    foregroundColor INTEGER NOT NULL,
                    backgroundColor INTEGER NOT NULL,
                    
                    logoType INTEGER NOT NULL DEFAULT 1,
                    customLogoUri TEXT NOT NULL DEFAULT '',
                    customLogoSize INTEGER NOT NULL DEFAULT 20,
                    
                    styleType TEXT NOT NULL DEFAULT 'normal',
                    
                    gradientStartColor INTEGER NOT NULL DEFAULT -65536,
                    gradientEndColor INTEGER NOT NULL DEFAULT -16776961,
                    gradientType INTEGER NOT NULL DEFAULT 0,
                    
                    customAlpha INTEGER NOT NULL DEFAULT 255,
                    animationType INTEGER NOT NULL DEFAULT 0,
                    
                    useEncryption INTEGER NOT NULL DEFAULT 0,
                    encryptionPassword TEXT NOT NULL DEFAULT '',
                    
                    useExpirable INTEGER NOT NULL DEFAULT 0,
                    validFromDate TEXT DEFAULT NULL,
                    validUntilDate TEXT DEFAULT NULL,
                    
                    useWatermark INTEGER NOT NULL DEFAULT 0,
                    watermarkText TEXT NOT NULL DEFAULT '',
                    watermarkColor INTEGER NOT NULL DEFAULT -7829368,
                    
                    modified_at TEXT NOT NULL,
                    created_at TEXT NOT NULL
                )
            """
                )

                // logoType comes from useDefaultLogo: a value of 1 gives 1, and 0 or NULL gives 0,
                // because NULL = 1 is not true in the CASE. Copying id keeps existing row ids
                // unchanged.
                database.execSQL(
                    """
                INSERT INTO t_code_created_temp (
                    id, typeName, formatName, rawText, parsedText, star,
                    foregroundColor, backgroundColor, logoType,
                    modified_at, created_at
                )
                SELECT 
                    id, typeName, formatName, rawText, parsedText, star,
                    foregroundColor, backgroundColor, 
                    CASE WHEN useDefaultLogo = 1 THEN 1 ELSE 0 END,
                    modified_at, created_at
                FROM t_code_created
            """
                )

                // 删除旧表
                database.execSQL("DROP TABLE t_code_created")

                // 重命名临时表
                database.execSQL("ALTER TABLE t_code_created_temp RENAME TO t_code_created")
            }
        }

    /**
     * Adds t_folder and the code-folder relation table with indexes on folder_id, code_id and
     * code_type. With foreign-key enforcement on, deleting a folder cascades to its relation rows.
     * IF NOT EXISTS makes each statement skip objects that already exist.
     */
    @JvmField
    val migration2To3 = object : SchemaMigration(2, 3) {
            override fun migrate(database: SqlDatabase) {
                // 创建文件夹表
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS t_folder (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    name TEXT NOT NULL,
                    description TEXT NOT NULL,
                    color INTEGER NOT NULL,
                    type INTEGER NOT NULL,
                    order_num INTEGER NOT NULL,
                    modified_at TEXT NOT NULL,
                    created_at TEXT NOT NULL
                )
            """
                )
                // 创建二维码与文件夹关联表
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS t_code_folder_relation (
                    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    folder_id INTEGER NOT NULL,
                    code_id INTEGER NOT NULL,
                    code_type INTEGER NOT NULL,
                    created_at TEXT NOT NULL,
                    FOREIGN KEY (folder_id) REFERENCES t_folder (id) ON DELETE CASCADE
                )
            """
                )
                // 为 folder_id 创建索引
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_t_code_folder_relation_folder_id ON t_code_folder_relation (folder_id)"
                )
                // 为 code_id 创建索引
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_t_code_folder_relation_code_id ON t_code_folder_relation (code_id)"
                )
                // 为 code_type 创建索引
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS index_t_code_folder_relation_code_type ON t_code_folder_relation (code_type)"
                )
            }
        }

    /**
     * Unchecked cast; a factory returning another type fails here with ClassCastException.
     */
    @JvmStatic
    fun provideRepository(): CodeFolderRelationStore {
        return lazyUseCase.value as CodeFolderRelationStore
    }

    /**
     * First call looks up the public constructor of ScanResultRepository that takes a
     * CodeScannedStore and invokes it with lazyConfig's store; later calls return the cached
     * object. A missing constructor raises NoSuchMethodException, and an exception inside the
     * constructor surfaces wrapped in InvocationTargetException.
     */
    @JvmStatic
    fun provideService(): Any? {
        if (serviceInstance == null) {
            // 通过反射构造服务实例
            serviceInstance = ScanResultRepository::class.java.getConstructor(CodeScannedStore::class.java)
                .newInstance(lazyConfig.value as CodeScannedStore)
        }
        return serviceInstance
    }

    /**
     * Java callers see this as requireDatabase; it throws if database has not been assigned yet.
     */
    @JvmName("requireDatabase")
    fun getDatabase(): AppDatabase {
        return this.database
    }

    lateinit var application: AndroidApplication
}
