/*
 * Implements AppDatabase on Room's runtime: it builds one instance per DAO on demand, and it
 * supplies an open helper whose delegate creates, drops, opens and validates the four tables at
 * schema version 3. When a file is opened, RoomOpenHelper compares the identity hash stored in
 * room_master_table with the hash passed here. A new file goes through createAllTables and then
 * onCreate, and an upgrade goes through onPreMigrate, the configured migrations and
 * onValidateSchema. Every successful open ends in onOpen, which enables foreign keys and starts
 * change tracking. The invalidation tracker, clearAllTables and the converter and migration lists
 * are the other hooks RoomDatabase calls around that lifecycle.
 */
package com.evrovex.codescanner.data.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.RoomOpenHelper.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.codefolder.dao.CodeCreatedDao
import app.codefolder.dao.CodeDao
import app.codefolder.dao.CodeDaoImpl
import app.codefolder.dao.FolderDaoDefaults
import app.codefolder.dao.CodeFolderRelationDao
import app.codefolder.dao.FolderRelationDaoImpl
import app.codefolder.dao.CodeScannedDao
import app.codefolder.dao.CodeScannedDaoImpl
import app.codefolder.dao.FolderDao
import app.codefolder.dao.FolderDaoImpl

/**
 * Any change to the entities or to the version in AppDatabase has to be mirrored here: in the
 * CREATE statements, in the TableInfo built in onValidateSchema and in the hashes passed to
 * RoomOpenHelper.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is constructed on its first use and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still produce a single instance.
   */
  private val _codeCreatedDao: Lazy<CodeCreatedDao> = lazy {
    CodeDaoImpl(this)
  }

  private val _folderDao: Lazy<FolderDao> = lazy {
    FolderDaoImpl(this)
  }

  private val _codeScannedDao: Lazy<CodeScannedDao> = lazy {
    CodeScannedDaoImpl(this)
  }

  private val _codeFolderRelationDao: Lazy<CodeFolderRelationDao> = lazy {
    FolderRelationDaoImpl(this)
  }

  /**
   * Unlike the other four, this DAO is constructed without a reference to the database.
   */
  private val _codeDao: Lazy<CodeDao> = lazy {
    FolderDaoDefaults()
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
      config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
        // Runs on a new file, and again after dropAllTables when Room rebuilds instead of
        // migrating. Each CREATE must match the TableInfo built for the same table in
        // onValidateSchema column for column, including NOT NULL. For example, validFromDate and
        // validUntilDate are the only nullable columns of t_code_created, and they are declared
        // with notNull false there.
        public override fun createAllTables(connection: SupportSQLiteDatabase) {
          connection.execSQL("CREATE TABLE IF NOT EXISTS `t_code_created` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeName` TEXT NOT NULL, `formatName` TEXT NOT NULL, `rawText` TEXT NOT NULL, `parsedText` TEXT NOT NULL, `star` INTEGER NOT NULL, `foregroundColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `logoType` INTEGER NOT NULL, `customLogoUri` TEXT NOT NULL, `customLogoSize` INTEGER NOT NULL, `styleType` TEXT NOT NULL, `gradientStartColor` INTEGER NOT NULL, `gradientEndColor` INTEGER NOT NULL, `gradientType` INTEGER NOT NULL, `customAlpha` INTEGER NOT NULL, `animationType` INTEGER NOT NULL, `useEncryption` INTEGER NOT NULL, `encryptionPassword` TEXT NOT NULL, `useExpirable` INTEGER NOT NULL, `validFromDate` TEXT, `validUntilDate` TEXT, `useWatermark` INTEGER NOT NULL, `watermarkText` TEXT NOT NULL, `watermarkColor` INTEGER NOT NULL, `modified_at` TEXT NOT NULL, `created_at` TEXT NOT NULL)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `t_code_scanned` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeName` TEXT NOT NULL, `formatName` TEXT NOT NULL, `rawText` TEXT NOT NULL, `parsedText` TEXT NOT NULL, `star` INTEGER NOT NULL, `modified_at` TEXT NOT NULL, `created_at` TEXT NOT NULL)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `t_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `color` INTEGER NOT NULL, `type` INTEGER NOT NULL, `order_num` INTEGER NOT NULL, `modified_at` TEXT NOT NULL, `created_at` TEXT NOT NULL)")
          // The foreign key makes deleting a folder remove its relation rows, but only while
          // foreign keys are enabled, which onOpen does. code_id and code_type carry no foreign
          // key, so nothing in the schema removes relation rows when a code row is deleted.
          connection.execSQL("CREATE TABLE IF NOT EXISTS `t_code_folder_relation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folder_id` INTEGER NOT NULL, `code_id` INTEGER NOT NULL, `code_type` INTEGER NOT NULL, `created_at` TEXT NOT NULL, FOREIGN KEY(`folder_id`) REFERENCES `t_folder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
          // Three separate single-column, non-unique indexes, matched by name, column and
          // ascending order against the TableInfo.Index entries in onValidateSchema.
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_t_code_folder_relation_folder_id` ON `t_code_folder_relation` (`folder_id`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_t_code_folder_relation_code_id` ON `t_code_folder_relation` (`code_id`)")
          connection.execSQL("CREATE INDEX IF NOT EXISTS `index_t_code_folder_relation_code_type` ON `t_code_folder_relation` (`code_type`)")
          // Keeps the identity hash in a single row with id 42, and INSERT OR REPLACE overwrites
          // that row rather than adding another on a rebuild. On later opens RoomOpenHelper reads
          // the hash back and fails the open if it equals neither accepted hash.
          connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
          connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a345ee78926a673ebfcca5b9fa831112')")
        }

        // Drops the four tables and then reports the destructive rebuild to each registered
        // callback on the same connection. room_master_table is left in place, and createAllTables
        // overwrites its row afterwards.
        public override fun dropAllTables(connection: SupportSQLiteDatabase) {
          connection.execSQL("DROP TABLE IF EXISTS `t_code_created`")
          connection.execSQL("DROP TABLE IF EXISTS `t_code_scanned`")
          connection.execSQL("DROP TABLE IF EXISTS `t_folder`")
          connection.execSQL("DROP TABLE IF EXISTS `t_code_folder_relation`")
          // mCallbacks may be null, so every loop over it in this delegate is guarded.
          val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
          if (_callbacks != null) {
            for (_callback in _callbacks) {
              _callback.onDestructiveMigration(connection)
            }
          }
        }

        // Runs after createAllTables on a new file and only forwards the event to the registered
        // callbacks.
        public override fun onCreate(connection: SupportSQLiteDatabase) {
          val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
          if (_callbacks != null) {
            for (_callback in _callbacks) {
              _callback.onCreate(connection)
            }
          }
        }

        // Runs on every open, after any create or migration. The connection is stored before
        // anything else uses it. Foreign keys are switched on per connection because SQLite leaves
        // them off by default, and without this the CASCADE on t_code_folder_relation would not
        // fire. The invalidation tracker is set up on this connection before user callbacks get a
        // chance to query.
        public override fun onOpen(connection: SupportSQLiteDatabase) {
          mDatabase = connection
          connection.execSQL("PRAGMA foreign_keys = ON")
          internalInitInvalidationTracker(connection)
          val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
          if (_callbacks != null) {
            for (_callback in _callbacks) {
              _callback.onOpen(connection)
            }
          }
        }

        // Before migrations run, removes any Room FTS content-sync triggers; none of the four
        // tables here is an FTS table.
        public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
          dropFtsSyncTriggers(connection)
        }

        // Left empty: this schema has no FTS triggers to recreate after migrating.
        public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
        }

        // Checks each on-disk table against the expected definition in a fixed order: created
        // codes, scanned codes, folders, relations. It returns at the first mismatch, with both
        // the expected and the found description in the message. RoomOpenHelper treats a false
        // result as a failed open, for instance after migrations.
        public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
          // The capacity of 27 equals the number of columns put below. Column arguments are name,
          // type affinity, notNull, primary-key position (1 for id, 0 elsewhere), default value
          // (none here) and origin. For example, star is INTEGER, not null and outside the key.
          val _columnsCodeCreated: MutableMap<String, TableInfo.Column> = HashMap(27)
          _columnsCodeCreated.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("typeName", TableInfo.Column("typeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("formatName", TableInfo.Column("formatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("rawText", TableInfo.Column("rawText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("parsedText", TableInfo.Column("parsedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("star", TableInfo.Column("star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("foregroundColor", TableInfo.Column("foregroundColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("backgroundColor", TableInfo.Column("backgroundColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("logoType", TableInfo.Column("logoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("customLogoUri", TableInfo.Column("customLogoUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("customLogoSize", TableInfo.Column("customLogoSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("styleType", TableInfo.Column("styleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("gradientStartColor", TableInfo.Column("gradientStartColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("gradientEndColor", TableInfo.Column("gradientEndColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("gradientType", TableInfo.Column("gradientType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("customAlpha", TableInfo.Column("customAlpha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("animationType", TableInfo.Column("animationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("useEncryption", TableInfo.Column("useEncryption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("encryptionPassword", TableInfo.Column("encryptionPassword", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("useExpirable", TableInfo.Column("useExpirable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("validFromDate", TableInfo.Column("validFromDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("validUntilDate", TableInfo.Column("validUntilDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("useWatermark", TableInfo.Column("useWatermark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("watermarkText", TableInfo.Column("watermarkText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("watermarkColor", TableInfo.Column("watermarkColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("modified_at", TableInfo.Column("modified_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeCreated.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          // t_code_created has no foreign keys or indexes, so both sets stay empty; an index added
          // to this table would need to appear here and in createAllTables.
          val _foreignKeysCodeCreated: MutableSet<TableInfo.ForeignKey> = HashSet(0)
          val _indicesCodeCreated: MutableSet<TableInfo.Index> = HashSet(0)
          val _infoCodeCreated: TableInfo = TableInfo("t_code_created", _columnsCodeCreated, _foreignKeysCodeCreated, _indicesCodeCreated)
          // read loads the live column, foreign-key and index definitions of the named table from
          // this connection.
          val _existingCodeCreated: TableInfo = read(connection, "t_code_created")
          // TableInfo equality compares columns, foreign keys and indexes, so a single changed
          // type or nullability makes this branch return.
          if (!_infoCodeCreated.equals(_existingCodeCreated)) {
            return ValidationResult(false, "t_code_created(com.evrovex.codescanner.data.room.entity.CodeCreatedEntity).\n"
                    + " Expected:\n" + _infoCodeCreated + "\n"
                    + " Found:\n" + _existingCodeCreated)
          }
          // Same check for t_code_scanned, whose eight columns are the first six and the last two
          // of t_code_created, without the columns in between.
          val _columnsCodeScanned: MutableMap<String, TableInfo.Column> = HashMap(8)
          _columnsCodeScanned.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeScanned.put("typeName", TableInfo.Column("typeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeScanned.put("formatName", TableInfo.Column("formatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeScanned.put("rawText", TableInfo.Column("rawText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeScanned.put("parsedText", TableInfo.Column("parsedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeScanned.put("star", TableInfo.Column("star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeScanned.put("modified_at", TableInfo.Column("modified_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeScanned.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysCodeScanned: MutableSet<TableInfo.ForeignKey> = HashSet(0)
          val _indicesCodeScanned: MutableSet<TableInfo.Index> = HashSet(0)
          val _infoCodeScanned: TableInfo = TableInfo("t_code_scanned", _columnsCodeScanned, _foreignKeysCodeScanned, _indicesCodeScanned)
          val _existingCodeScanned: TableInfo = read(connection, "t_code_scanned")
          if (!_infoCodeScanned.equals(_existingCodeScanned)) {
            return ValidationResult(false, "t_code_scanned(com.evrovex.codescanner.data.room.entity.CodeScannedEntity).\n"
                    + " Expected:\n" + _infoCodeScanned + "\n"
                    + " Found:\n" + _existingCodeScanned)
          }
          // t_folder: eight columns and no keys or indexes of its own; it is the parent side of
          // the relation table's foreign key.
          val _columnsFolder: MutableMap<String, TableInfo.Column> = HashMap(8)
          _columnsFolder.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFolder.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFolder.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFolder.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFolder.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFolder.put("order_num", TableInfo.Column("order_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFolder.put("modified_at", TableInfo.Column("modified_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFolder.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _foreignKeysFolder: MutableSet<TableInfo.ForeignKey> = HashSet(0)
          val _indicesFolder: MutableSet<TableInfo.Index> = HashSet(0)
          val _infoFolder: TableInfo = TableInfo("t_folder", _columnsFolder, _foreignKeysFolder, _indicesFolder)
          val _existingFolder: TableInfo = read(connection, "t_folder")
          if (!_infoFolder.equals(_existingFolder)) {
            return ValidationResult(false, "t_folder(com.evrovex.codescanner.data.room.entity.FolderEntity).\n"
                    + " Expected:\n" + _infoFolder + "\n"
                    + " Found:\n" + _existingFolder)
          }
          // All five relation columns are not null, matching the CREATE statement.
          val _columnsCodeFolderRelation: MutableMap<String, TableInfo.Column> = HashMap(5)
          _columnsCodeFolderRelation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeFolderRelation.put("folder_id", TableInfo.Column("folder_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeFolderRelation.put("code_id", TableInfo.Column("code_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeFolderRelation.put("code_type", TableInfo.Column("code_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCodeFolderRelation.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          // The arguments are referenced table, on-delete action, on-update action, local columns
          // and referenced columns. They read as folder_id to t_folder.id, with CASCADE on delete
          // and NO ACTION on update, matching the CREATE statement.
          val _foreignKeysCodeFolderRelation: MutableSet<TableInfo.ForeignKey> = HashSet(1)
          _foreignKeysCodeFolderRelation.add(TableInfo.ForeignKey("t_folder", "CASCADE", "NO ACTION", listOf("folder_id"), listOf("id")))
          // Index arguments are name, unique flag (false for all three), columns and sort orders.
          val _indicesCodeFolderRelation: MutableSet<TableInfo.Index> = HashSet(3)
          _indicesCodeFolderRelation.add(TableInfo.Index("index_t_code_folder_relation_folder_id", false, listOf("folder_id"), listOf("ASC")))
          _indicesCodeFolderRelation.add(TableInfo.Index("index_t_code_folder_relation_code_id", false, listOf("code_id"), listOf("ASC")))
          _indicesCodeFolderRelation.add(TableInfo.Index("index_t_code_folder_relation_code_type", false, listOf("code_type"), listOf("ASC")))
          val _infoCodeFolderRelation: TableInfo = TableInfo("t_code_folder_relation", _columnsCodeFolderRelation, _foreignKeysCodeFolderRelation,
                  _indicesCodeFolderRelation)
          val _existingCodeFolderRelation: TableInfo = read(connection, "t_code_folder_relation")
          if (!_infoCodeFolderRelation.equals(_existingCodeFolderRelation)) {
            return ValidationResult(false, "t_code_folder_relation(com.evrovex.codescanner.data.room.entity.CodeFolderRelationEntity).\n"
                    + " Expected:\n" + _infoCodeFolderRelation + "\n"
                    + " Found:\n" + _existingCodeFolderRelation)
          }
          // Reached only when all four tables matched their expected definitions.
          return ValidationResult(true, null)
        }
      }, "a345ee78926a673ebfcca5b9fa831112", "e1585acd41de64ab43b05e0e29345dbb")).build())

  /**
   * Watches the four tables for writes so that observers of queries on them can be notified. The
   * empty maps mean there are no FTS shadow tables and no views to trace back to tables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, shadowTablesMap, viewTables, "t_code_created", "t_code_scanned", "t_folder", "t_code_folder_relation")
  }

  /**
   * Deletes every row but keeps the tables. assertNotMainThread rejects a call from the main
   * thread. With foreign keys on, deleting from t_folder already cascades to relation rows
   * pointing at those folders, and the last DELETE removes whatever remains.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // All four deletes share one transaction. If any statement throws, setTransactionSuccessful is
    // skipped, and endTransaction in the finally block rolls everything back.
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `t_code_created`")
      _db.execSQL("DELETE FROM `t_code_scanned`")
      _db.execSQL("DELETE FROM `t_folder`")
      _db.execSQL("DELETE FROM `t_code_folder_relation`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, and Room
   * checks that every listed converter was supplied to the builder. Each implementation named here
   * is the same class that the matching accessor's lazy field constructs.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(CodeCreatedDao::class.java, CodeDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(CodeScannedDao::class.java, CodeScannedDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(CodeFolderRelationDao::class.java, FolderRelationDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(FolderDao::class.java, FolderDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(CodeDao::class.java, FolderDaoDefaults.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are needed, and getAutoMigrations below returns an empty list, so any
   * upgrade path must come from the builder configuration.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazily built instance, so repeated calls share one DAO object.
   */
  public override fun codeCreatedDao(): CodeCreatedDao = _codeCreatedDao.value

  public override fun folderDao(): FolderDao = _folderDao.value

  public override fun codeScannedDao(): CodeScannedDao = _codeScannedDao.value

  public override fun codeFolderRelationDao(): CodeFolderRelationDao = _codeFolderRelationDao.value

  public override fun codeDao(): CodeDao = _codeDao.value
}
