package pl.fenvitix.data.managers;

import b.r.a;
import b.r.g_2;
import b.r.l_2;
import b.t.a.b_2;
import b.t.a.c_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import pl.fenvitix.data.models.AppDurationDAO;
import pl.fenvitix.data.models.AppDurationDAO_Impl;

public final class AppDurationDatabase_Impl extends AppDurationDatabase {
  private volatile AppDurationDAO _appDurationDAO;

  @Override
  public c_2 createOpenHelper(a configuration) {
    final l_2 _openCallback = new l_2(configuration, new l_2.a(22) {
      @Override
      public void createAllTables(b_2 _db) {
        // The columns, types and three indexes created here must match the expectations built in
        // onValidateSchema, or validation fails on open.
        _db.m("CREATE TABLE IF NOT EXISTS `AppDuration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `active_seconds` INTEGER, `should_be_sent` INTEGER, `update_time` INTEGER, `package_name` TEXT, `name` TEXT, `send_time` INTEGER, `subtype` TEXT, `url` TEXT, `title` TEXT, `detail_url` TEXT, `create_time` INTEGER, `whitelisted` INTEGER)");
        _db.m("CREATE INDEX IF NOT EXISTS `index_AppDuration_package_name` ON `AppDuration` (`package_name`)");
        _db.m("CREATE INDEX IF NOT EXISTS `index_AppDuration_create_time` ON `AppDuration` (`create_time`)");
        _db.m("CREATE INDEX IF NOT EXISTS `index_AppDuration_update_time` ON `AppDuration` (`update_time`)");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string is also passed to the open callback below; the two are kept identical.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '373f859592b7359742f83cdfb3448ce7')");
      }

      @Override
      public void dropAllTables(b_2 _db) {
        // Drops only AppDuration, then notifies each registered callback with the database.
        _db.m("DROP TABLE IF EXISTS `AppDuration`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      public void onCreate(b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(b_2 _db) {
        // The database is stored before invalidation tracking starts and before callbacks run, so
        // both can use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(b_2 _db) {
        b.r.s.c_2.a(_db);
      }

      @Override
      public l_2.b_2 onValidateSchema(b_2 _db) {
        // The expected columns, indexes and empty foreign-key set mirror the CREATE statements in
        // createAllTables; change both together.
        final HashMap<String, b.r.s.g_2.a> _columnsAppDuration = new HashMap<String, b.r.s.g_2.a>(13);
        _columnsAppDuration.put("id", new b.r.s.g_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsAppDuration.put("active_seconds", new b.r.s.g_2.a("active_seconds", "INTEGER", false, 0, null, 1));
        _columnsAppDuration.put("should_be_sent", new b.r.s.g_2.a("should_be_sent", "INTEGER", false, 0, null, 1));
        _columnsAppDuration.put("update_time", new b.r.s.g_2.a("update_time", "INTEGER", false, 0, null, 1));
        _columnsAppDuration.put("package_name", new b.r.s.g_2.a("package_name", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("name", new b.r.s.g_2.a("name", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("send_time", new b.r.s.g_2.a("send_time", "INTEGER", false, 0, null, 1));
        _columnsAppDuration.put("subtype", new b.r.s.g_2.a("subtype", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("url", new b.r.s.g_2.a("url", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("title", new b.r.s.g_2.a("title", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("detail_url", new b.r.s.g_2.a("detail_url", "TEXT", false, 0, null, 1));
        _columnsAppDuration.put("create_time", new b.r.s.g_2.a("create_time", "INTEGER", false, 0, null, 1));
        _columnsAppDuration.put("whitelisted", new b.r.s.g_2.a("whitelisted", "INTEGER", false, 0, null, 1));
        final HashSet<b.r.s.g_2.b_2> _foreignKeysAppDuration = new HashSet<b.r.s.g_2.b_2>(0);
        final HashSet<b.r.s.g_2.d_2> _indicesAppDuration = new HashSet<b.r.s.g_2.d_2>(3);
        _indicesAppDuration.add(new b.r.s.g_2.d_2("index_AppDuration_package_name", false, Arrays.asList("package_name")));
        _indicesAppDuration.add(new b.r.s.g_2.d_2("index_AppDuration_create_time", false, Arrays.asList("create_time")));
        _indicesAppDuration.add(new b.r.s.g_2.d_2("index_AppDuration_update_time", false, Arrays.asList("update_time")));
        final b.r.s.g_2 _infoAppDuration = new b.r.s.g_2("AppDuration", _columnsAppDuration, _foreignKeysAppDuration, _indicesAppDuration);
        final b.r.s.g_2 _existingAppDuration = b.r.s.g_2.a(_db, "AppDuration");
        // On any difference, the result carries false and a message with the expected and found
        // table shapes.
        if (! _infoAppDuration.equals(_existingAppDuration)) {
          return new l_2.b_2(false, "AppDuration(pl.fenvitix.data.models.AppDuration).\n"
                  + " Expected:\n" + _infoAppDuration + "\n"
                  + " Found:\n" + _existingAppDuration);
        }
        return new l_2.b_2(true, null);
      }

      @Override
      public void onPostMigrate(b_2 _db) {}
    }, "373f859592b7359742f83cdfb3448ce7", "34836d569c141753b843a704852394c8");
    final c_2.b_2.a _sqliteConfigBuilder = c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public g_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Invalidation tracking covers only the AppDuration table, with no shadow tables or views.
    return new g_2(this, _shadowTablesMap, _viewTables, "AppDuration");
  }

  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread.
    super.assertNotMainThread();
    final b_2 _db = super.getOpenHelper().b();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction. The checkpoint and VACUUM in finally run even if the
      // delete throws.
      _db.m("DELETE FROM `AppDuration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.b0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.G()) {
        _db.m("VACUUM");
      }
    }
  }

  @Override
  public AppDurationDAO appDurationDao() {
    // Lazy creation with double checking. The volatile field lets the unlocked first read see a
    // fully built DAO, and the lock ensures only one AppDurationDAO_Impl is ever created.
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
