/*
 * Reads and writes rows of the domains table through Room, turning each row into a Domains object
 * and back. Writes go through three statements built once in the constructor and reused: an insert
 * adapter, an update adapter and a shared delete-by-date statement. Each write runs in its own
 * transaction, which commits only if the statement returns normally. Reads take a pooled query,
 * bind its argument and map every cursor row by column name, then close the cursor and return the
 * query to the pool in a finally block. The allowed flag is stored as an integer: true is 1, false
 * is 0, and null stays NULL.
 */
package pl.fenvitix.data.models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DomainDAO_Impl implements DomainDAO {

    /**
     * Database that every statement below is compiled against and every transaction is opened on.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the INSERT once and binds one Domains into it on each insert call.
     */
    private final EntityInsertionAdapter<Domains> __insertionAdapterOfDomains;

    /**
     * Binds a Domains into the UPDATE that matches rows on id. handle returns the number of rows
     * changed, which update ignores.
     */
    private final EntityDeletionOrUpdateAdapter<Domains> __updateAdapterOfDomains;

    /**
     * Single DELETE statement shared between calls. Each acquire must be followed by a release so
     * the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByDate;

    public DomainDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDomains = new EntityInsertionAdapter<Domains>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in place of an id of 0, so a Domains whose id is 0 is
                // never written with key 0, while an id of 7 is written as 7. OR ABORT makes a
                // constraint conflict, such as a duplicate id, throw instead of replacing the row.
                return "INSERT OR ABORT INTO `Domains` (`id`,`allowed`,`domain_name`,`create_time`,`category`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Domains value) {
                // Slots follow the column list in createQuery: 1 id, 2 allowed, 3 domain_name, 4
                // create_time, 5 category.
                stmt.bindLong(1, value.getId());
                final Integer _tmp;
                // Maps the nullable Boolean for SQLite: true becomes 1, false becomes 0, and null
                // stays null so it is bound as NULL below.
                _tmp = value.getAllowed() == null ? null : (value.getAllowed() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.getDomainName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDomainName());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getCreateTime());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategory());
                }
            }
        };
        this.__updateAdapterOfDomains = new EntityDeletionOrUpdateAdapter<Domains>(__db) {
            @Override
            public String createQuery() {
                // Every column is rewritten, including id, and the row is found by that same id.
                // An object whose id is not in the table changes nothing.
                return "UPDATE OR ABORT `Domains` SET `id` = ?,`allowed` = ?,`domain_name` = ?,`create_time` = ?,`category` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Domains value) {
                stmt.bindLong(1, value.getId());
                final Integer _tmp;
                _tmp = value.getAllowed() == null ? null : (value.getAllowed() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
                if (value.getDomainName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDomainName());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getCreateTime());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategory());
                }
                // Slot 6 is the WHERE id, bound from the same getter as slot 1.
                stmt.bindLong(6, value.getId());
            }
        };
        this.__preparedStmtOfDeleteByDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes rows strictly older than the bound value. A row whose create_time equals
                // it stays, and rows with a NULL create_time never match.
                final String _query = "DELETE FROM domains WHERE create_time<?";
                return _query;
            }
        };
    }

    @Override
    public void insert(Domains domain) {
        // Throws if called from inside a suspending transaction, before any database work starts.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert returns. An exception, such as an
        // aborted conflict, skips it, and endTransaction then rolls the insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDomains.insert(domain);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Domains domain) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDomains.handle(domain);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByDate(Long date) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDate.acquire();
        int _argIndex = 1;
        // A null date binds NULL, and create_time < NULL is never true in SQL, so nothing is
        // deleted.
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, date);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Runs after endTransaction, even on failure, so the shared statement is always handed
            // back.
            __preparedStmtOfDeleteByDate.release(_stmt);
        }
    }

    @Override
    public List<Domains> loadAllByStatus(Boolean status) {
        // Returns at most 5000 rows, the ones with the lowest ids because of ORDER BY ID. Rows
        // past that are left out without notice.
        final String _sql = "SELECT * FROM domains WHERE allowed = ? ORDER BY ID LIMIT 5000";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final Integer _tmp;
        // A null status binds NULL, and allowed = NULL matches no row. The result is then an empty
        // list, not the rows whose flag is NULL.
        _tmp = status == null ? null : (status ? 1 : 0);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so a column missing from the result throws
            // IllegalArgumentException here rather than reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed");
            final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            // getCount sizes the list up front to the number of matching rows.
            final List<Domains> _result = new ArrayList<Domains>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Domains _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Boolean _tmpAllowed;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfAllowed)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfAllowed);
                }
                // Any non-zero stored value reads as true, 0 as false and NULL as null.
                _tmpAllowed = _tmp_1 == null ? null : _tmp_1 != 0;
                final String _tmpDomainName;
                _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                // The constructor takes no create time, so it is set separately just below.
                _item = new Domains(_tmpId,_tmpAllowed,_tmpDomainName,_tmpCategory);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Domains> getAll() {
        // Unlike loadAllByStatus there is no limit and no ORDER BY, so the whole table is loaded
        // into memory in whatever order SQLite returns it.
        final String _sql = "SELECT * FROM domains";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed");
            final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final List<Domains> _result = new ArrayList<Domains>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Domains _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Boolean _tmpAllowed;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAllowed)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAllowed);
                }
                _tmpAllowed = _tmp == null ? null : _tmp != 0;
                final String _tmpDomainName;
                _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item = new Domains(_tmpId,_tmpAllowed,_tmpDomainName,_tmpCategory);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Domains loadByDomainName(String domainName) {
        // Only the first matching row is mapped. With several rows of the same name the query has
        // no ORDER BY, so which one comes back is not fixed.
        final String _sql = "SELECT * FROM domains WHERE domain_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds NULL, which matches no row, so the method returns null.
        if (domainName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, domainName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed");
            final int _cursorIndexOfDomainName = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_name");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final Domains _result;
            // An empty cursor gives null rather than an exception, so callers must check the
            // result.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Boolean _tmpAllowed;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAllowed)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAllowed);
                }
                _tmpAllowed = _tmp == null ? null : _tmp != 0;
                final String _tmpDomainName;
                _tmpDomainName = _cursor.getString(_cursorIndexOfDomainName);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result = new Domains(_tmpId,_tmpAllowed,_tmpDomainName,_tmpCategory);
                final Long _tmpCreateTime;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreateTime = null;
                } else {
                    _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _result.setCreateTime(_tmpCreateTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
