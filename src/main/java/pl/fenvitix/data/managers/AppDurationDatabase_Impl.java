/*
 * Room implementation of AppDurationDatabase, backed by a single AppDuration table.
 * createOpenHelper supplies the callbacks Room runs on the SQLite database. On first creation they
 * build the table, its three indexes and the room_master_table identity row. They drop the table
 * on a destructive migration, and on open they check that the live schema matches the expected
 * one. Callbacks registered with the database are notified after these steps. clearAllTables
 * empties the table, and appDurationDao hands out one lazily built DAO shared by all callers.
 */
package pl.fenvitix.data.managers;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import pl.fenvitix.data.models.AppDurationDAO;
import pl.fenvitix.data.models.AppDurationDAO_Impl;

public final class AppDurationDatabase_Impl extends AppDurationDatabase {
  /**
   * Declared volatile so that threads reading without the lock in appDurationDao see the DAO fully
   * constructed.
   */
  private volatile AppDurationDAO _appDurationDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 22 is the schema version Room compares with the stored database to decide whether to create,
    // migrate or keep it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and types here must stay identical to those in onValidateSchema, or opening
        // an existing database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppDuration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `active_seconds` INTEGER, `should_be_sent` INTEGER, `update_time` INTEGER, `package_name` TEXT, `name` TEXT, `send_time` INTEGER, `subtype` TEXT, `url` TEXT, `title` TEXT, `detail_url` TEXT, `create_time` INTEGER, `whitelisted` INTEGER)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AppDuration_package_name` ON `AppDuration` (`package_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AppDuration_create_time` ON `AppDuration` (`create_time`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_AppDuration_update_time` ON `AppDuration` (`update_time`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here matches the first hash passed to RoomOpenHelper below.
        // Changing one without the other makes Room treat the schema as different.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '373f859592b7359742f83cdfb3448ce7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room resets the schema. Registered callbacks are then told a destructive
        // migration happened, meaning the stored rows are gone.
        _db.execSQL("DROP TABLE IF EXISTS `AppDuration`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database must be stored and the invalidation tracker set up before callbacks
        // run, so callbacks that query or observe tables find them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room keeps for full-text tables before any migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected schema has 13 columns, with id the only not-null column and primary-key
        // position 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAppDuration = new HashMap<String, androidx.room.util.TableInfo.Column>(13);
        _columnsAppDuration.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAppDuration.put("active_seconds", new androidx.room.util.TableInfo.Column("active_seconds", "INTEGER", false, 0, null, 1));
        _columnsAppDuration.put("should_be_sent", new androidx.room.util.TableInfo.Column("should_be_sent", "INTEGER", false, 0, null, 1));
        _columnsAppDuration.put("update_time", new androidx.room.util.TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        _columnsAppDuration.put("package_name", new androidx.room.util.TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("send_time", new androidx.room.util.TableInfo.Column("send_time", "INTEGER", false, 0, null, 1));
        _columnsAppDuration.put("subtype", new androidx.room.util.TableInfo.Column("subtype", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("detail_url", new androidx.room.util.TableInfo.Column("detail_url", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("create_time", new androidx.room.util.TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        _columnsAppDuration.put("whitelisted", new androidx.room.util.TableInfo.Column("whitelisted", "INTEGER", false, 0, null, 1));
        // No foreign keys, and three non-unique single-column indexes matching those created
        // above.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAppDuration = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAppDuration = new HashSet<androidx.room.util.TableInfo.Index>(3);
        _indicesAppDuration.add(new androidx.room.util.TableInfo.Index("index_AppDuration_package_name", false, Arrays.asList("package_name")));
        _indicesAppDuration.add(new androidx.room.util.TableInfo.Index("index_AppDuration_create_time", false, Arrays.asList("create_time")));
        _indicesAppDuration.add(new androidx.room.util.TableInfo.Index("index_AppDuration_update_time", false, Arrays.asList("update_time")));
        final androidx.room.util.TableInfo _infoAppDuration = new androidx.room.util.TableInfo("AppDuration", _columnsAppDuration, _foreignKeysAppDuration, _indicesAppDuration);
        final androidx.room.util.TableInfo _existingAppDuration = androidx.room.util.TableInfo.read(_db, "AppDuration");
        // TableInfo equality compares columns, foreign keys and indexes. An added, renamed or
        // retyped column or a missing index therefore fails here, with a message listing the
        // expected and found layouts.
        if (! _infoAppDuration.equals(_existingAppDuration)) {
          return new RoomOpenHelper.ValidationResult(false, "AppDuration(pl.fenvitix.data.models.AppDuration).\n"
                  + " Expected:\n" + _infoAppDuration + "\n"
                  + " Found:\n" + _existingAppDuration);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {}
    }, "373f859592b7359742f83cdfb3448ce7", "34836d569c141753b843a704852394c8");
    // The helper is built by the configured factory from the database file name and the callback
    // above, so open, create and migrate events all flow through that callback.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only AppDuration is observed; with no shadow tables or views, both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppDuration");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on disk I/O, so calling this from the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppDuration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes pending pages back to the main
      // file. VACUUM then reclaims space, but only outside any enclosing transaction, since SQLite
      // refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppDurationDAO appDurationDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each building a DAO.
    if (_appDurationDAO != null) {
      return _appDurationDAO;
    } else {
      synchronized(this) {
        if(_appDurationDAO == null) {
          _appDurationDAO = new AppDurationDAO_Impl(this);
        }
        return _appDurationDAO;
      }
    }
  }
}
