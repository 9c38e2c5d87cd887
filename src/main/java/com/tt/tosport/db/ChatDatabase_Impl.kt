/*
 * Builds the Room database over SQLite, using a single chat_messages table. createOpenHelper
 * passes a delegate to RoomOpenHelper, which calls createAllTables on a new file, onValidateSchema
 * to check an existing file and onOpen once the file is ready. onOpen must set mDatabase and start
 * the invalidation tracker before any other database work, and the tracker then reports changes to
 * chat_messages. The DAO is created on first request and reused after that. clearAllTables deletes
 * every row in a transaction, then checkpoints and vacuums the file.
 */
package com.tt.tosport.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.tt.tosport.dao.ChatMessageDao
import com.tt.tosport.dao.ChatMessageDao_Impl

@Suppress("DEPRECATION")
public class ChatDatabase_Impl : ChatDatabase() {
  /**
   * Built on the first chatMessageDao call and reused after that; the default Kotlin lazy is
   * synchronized, so concurrent first calls get the same instance.
   */
  private val _chatMessageDao: Lazy<ChatMessageDao> = lazy {
    ChatMessageDao_Impl(this)
  }


  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate version 2 must match the @Database version; the two hash strings after the
    // delegate identify the schema and are compared with the hash stored in room_master_table.
    val _openCallback: SupportSQLiteOpenHelper.Callback =
        RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // matchId is the only nullable column and defaults to an empty string; every other column
        // is NOT NULL, so inserts must supply a value for each.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `leagueId` TEXT NOT NULL, `matchId` TEXT DEFAULT '', `sender` INTEGER NOT NULL, `message` TEXT NOT NULL, `gameModel` TEXT NOT NULL, `gameResultModel` TEXT NOT NULL, `rankList` TEXT NOT NULL, `teamList` TEXT NOT NULL, `lineUp` TEXT NOT NULL, `playerStatList` TEXT NOT NULL, `statistic` TEXT NOT NULL, `statisticEvent` TEXT NOT NULL, `matchHistory` TEXT NOT NULL, `textLive` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `msgType` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Records the schema identity for later opens to compare; OR REPLACE keeps that record to
        // a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63bd881c0e1c84aee5bae20a54b34616')")
      }

      // Runs on destructive migration: the table is dropped first, then each registered callback
      // is told; mCallbacks is null when none were added.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `chat_messages`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is set before the tracker starts and before user callbacks run, so both work
      // against the open database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected shape (17 columns, no foreign keys, no indices) and compares it with
      // what SQLite reports; any difference in type, nullability, key position or default fails,
      // and the message shows both shapes.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsChatMessages: HashMap<String, TableInfo.Column> = HashMap(17)
        _columnsChatMessages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsChatMessages.put("leagueId", TableInfo.Column("leagueId", "TEXT", true, 0, null, 1))
        // The default is the SQL literal '' so it matches the DEFAULT clause in createAllTables;
        // if either one changes alone, validation fails.
        _columnsChatMessages.put("matchId", TableInfo.Column("matchId", "TEXT", false, 0, "''", 1))
        _columnsChatMessages.put("sender", TableInfo.Column("sender", "INTEGER", true, 0, null, 1))
        _columnsChatMessages.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("gameModel", TableInfo.Column("gameModel", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("gameResultModel", TableInfo.Column("gameResultModel", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("rankList", TableInfo.Column("rankList", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("teamList", TableInfo.Column("teamList", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("lineUp", TableInfo.Column("lineUp", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("playerStatList", TableInfo.Column("playerStatList", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("statistic", TableInfo.Column("statistic", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("statisticEvent", TableInfo.Column("statisticEvent", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("matchHistory", TableInfo.Column("matchHistory", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("textLive", TableInfo.Column("textLive", "TEXT", true, 0, null, 1))
        _columnsChatMessages.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        _columnsChatMessages.put("msgType", TableInfo.Column("msgType", "INTEGER", true, 0, null, 1))
        val _foreignKeysChatMessages: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesChatMessages: HashSet<TableInfo.Index> = HashSet(0)
        val _infoChatMessages: TableInfo = TableInfo("chat_messages", _columnsChatMessages,
            _foreignKeysChatMessages, _indicesChatMessages)
        val _existingChatMessages: TableInfo = TableInfo.read(db, "chat_messages")
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return RoomOpenHelper.ValidationResult(false,
              "chat_messages(com.tt.tosport.entity.ChatMessageEntity).\n Expected:\n" + _infoChatMessages +
              "\n Found:\n" + _existingChatMessages)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "63bd881c0e1c84aee5bae20a54b34616", "a9930504be6e12b4ff079faf7cfccad7")
    // The configured factory builds the helper from the database name in config and the Room
    // callback above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration.Builder =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
    _sqliteConfig.name(config.name)
    _sqliteConfig.callback(_openCallback)
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build())
  }

  /**
   * Only chat_messages is observed, because there are no shadow tables or views to map.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_messages")
  }

  /**
   * Throws if called on the main thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `chat_messages`")
      super.setTransactionSuccessful()
    } finally {
      // The checkpoint and VACUUM run even if the delete failed; VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside a transaction.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * No auto migrations are declared, so the specs map is ignored and an empty list is returned.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Lists the converter classes the DAO needs, so Room can match them against the converters
   * supplied when the database was built.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(ChatMessageDao::class.java, ChatMessageDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun chatMessageDao(): ChatMessageDao = _chatMessageDao.value
}
