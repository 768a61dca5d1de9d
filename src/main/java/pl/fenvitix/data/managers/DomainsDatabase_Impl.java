/*
 * Implements DomainsDatabase for Room. It describes the single Domains table, opens and validates
 * the SQLite file, and lazily creates one DomainDAO. createOpenHelper wires a RoomOpenHelper
 * delegate whose callbacks create, drop, open and check the schema, and Room calls these as the
 * file is created, migrated or opened. The same identity hash is written in createAllTables and
 * passed to RoomOpenHelper, so Room can compare the stored schema with this code.
 */
package pl.fenvitix.data.managers;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import pl.fenvitix.data.models.DomainDAO;
import pl.fenvitix.data.models.DomainDAO_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DomainsDatabase_Impl extends DomainsDatabase {
  // Volatile so the unsynchronized null check in domainsDAO sees a DAO fully built by another
  // thread.
  private volatile DomainDAO _domainDAO;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Passes schema version 3 to the delegate; Room compares it with the version stored in the
    // file to decide whether migrations run.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates id as an AUTOINCREMENT key, so SQLite never reuses the id of a deleted row; the
        // other four columns allow NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Domains` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `allowed` INTEGER, `domain_name` TEXT, `create_time` INTEGER, `category` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Domains_domain_name` ON `Domains` (`domain_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Domains_create_time` ON `Domains` (`create_time`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash, the same one passed to RoomOpenHelper below, so later
        // opens can tell whether the file matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f9c50256c7e20a4876c96cc4db7e7b3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Domains`");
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
        // Stores the database and starts the invalidation tracker before the registered callbacks
        // run, so queries made from those callbacks already have a database and change tracking.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDomains = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, NOT NULL flag, primary key position and default
        // value; only id is NOT NULL, and it is the sole key column at position 1.
        _columnsDomains.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDomains.put("allowed", new TableInfo.Column("allowed", "INTEGER", false, 0, null, 1));
        _columnsDomains.put("domain_name", new TableInfo.Column("domain_name", "TEXT", false, 0, null, 1));
        _columnsDomains.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        _columnsDomains.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDomains = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDomains = new HashSet<TableInfo.Index>(2);
        _indicesDomains.add(new TableInfo.Index("index_Domains_domain_name", false, Arrays.asList("domain_name")));
        _indicesDomains.add(new TableInfo.Index("index_Domains_create_time", false, Arrays.asList("create_time")));
        final TableInfo _infoDomains = new TableInfo("Domains", _columnsDomains, _foreignKeysDomains, _indicesDomains);
        final TableInfo _existingDomains = TableInfo.read(_db, "Domains");
        // Any difference, such as a missing index or a column that became NOT NULL, yields a
        // failed result whose message shows both descriptions.
        if (! _infoDomains.equals(_existingDomains)) {
          return new RoomOpenHelper.ValidationResult(false, "Domains(pl.fenvitix.data.models.Domains).\n"
                  + " Expected:\n" + _infoDomains + "\n"
                  + " Found:\n" + _existingDomains);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4f9c50256c7e20a4876c96cc4db7e7b3", "0057756f06d0425a56b89d1aaf4962fb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Domains");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, since deleting rows and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Domains`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so a full WAL checkpoint happens even if the delete failed, moving logged
      // pages into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DomainDAO domainsDAO() {
    // Returns the cached DAO without locking; only the first calls fall through to the
    // synchronized block, which checks again so two threads never build two DAOs.
    if (_domainDAO != null) {
      return _domainDAO;
    } else {
      synchronized(this) {
        if(_domainDAO == null) {
          _domainDAO = new DomainDAO_Impl(this);
        }
        return _domainDAO;
      }
    }
  }
}
