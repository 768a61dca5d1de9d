/*
 * Stores and reads AppDuration rows in the appduration table through one Room database handle.
 * Whole-row insert and update go through entity adapters that bind all thirteen columns. Targeted
 * updates and deletes reuse shared prepared statements. Reads bind their parameters into pooled
 * RoomSQLiteQuery objects and map cursor rows back into AppDuration, TimeTuple or
 * PackageTimeTupleSum objects. Each write runs in its own transaction, which is marked successful
 * only after the statement executes, so an exception is rolled back at endTransaction. Nullable
 * Booleans cross the boundary as 1, 0 or NULL.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDurationDAO_Impl implements AppDurationDAO {
    // The single database used for every statement, query and transaction in this class.
    private final RoomDatabase __db;

    // Writes every column of one entity and finds the row by the entity's current id.
    private final EntityDeletionOrUpdateAdapter<AppDuration> __updateAdapterOfAppDuration;

    // Inserts one AppDuration per call, binding all thirteen columns in the order of the INSERT
    // column list.
    private final EntityInsertionAdapter<AppDuration> __insertionAdapterOfAppDuration;

    // Reusable statement that overwrites create_time for one id; used only by updateChristmas.
    private final SharedSQLiteStatement __preparedStmtOfUpdateChristmas;

    // Reusable statement that sets should_be_sent and send_time for one id; used only by
    // updateLast.
    private final SharedSQLiteStatement __preparedStmtOfUpdateLast;

    // Reusable statement that deletes rows by send_time thresholds and the sent flag; used only by
    // deleteByDate.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByDate;

    // Reusable statement with no parameters; used only by forcedeleteByDate.
    private final SharedSQLiteStatement __preparedStmtOfForcedeleteByDate;

    // Builds each adapter and shared statement once per DAO instance. The SQL text each
    // createQuery returns is compiled when its statement is first acquired.
    public AppDurationDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppDuration = new EntityInsertionAdapter<AppDuration>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict abort the statement and throw.
                // nullif(?, 0) turns an id of 0 into NULL, so an entity still carrying 0 does not
                // store the literal key 0.
                return "INSERT OR ABORT INTO `AppDuration` (`id`,`active_seconds`,`should_be_sent`,`update_time`,`package_name`,`name`,`send_time`,`subtype`,`url`,`title`,`detail_url`,`create_time`,`whitelisted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppDuration value) {
                // The id is a primitive long, so it is never bound as NULL. Placeholders 1 to 13
                // follow the column list in createQuery and must be kept in step with it.
                stmt.bindLong(1, value.getId());
                // Each nullable numeric getter is checked first, because unboxing a null in
                // bindLong would throw a NullPointerException.
                if (value.getActiveSeconds() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getActiveSeconds());
                }

                final Integer _tmp;
                // Encodes the Boolean as true to 1, false to 0, and null to NULL. The readers
                // below reverse this with != 0.
                _tmp = value.getShouldBeSent() == null ? null : (value.getShouldBeSent() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getUpdateTime());
                }
                // Strings get the same null check, because null is bound through bindNull and not
                // through bindString.
                if (value.getPackageName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPackageName());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getSend_time() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSend_time());
                }
                if (value.getSubtype() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSubtype());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUrl());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTitle());
                }
                if (value.getDetailUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDetailUrl());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getCreateTime());
                }
                final Integer _tmp_1;
                // whitelisted uses the same 1/0/NULL encoding. A row stored with NULL here does
                // not pass the whitelisted != 1 filter in
                // getWholeDatabasePackagesSumExcludeWhitelistedApps.
                _tmp_1 = value.getWhitelisted() == null ? null : (value.getWhitelisted() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_1);
                }
            }
        };
        this.__updateAdapterOfAppDuration = new EntityDeletionOrUpdateAdapter<AppDuration>(__db) {
            @Override
            public String createQuery() {
                // SET also assigns id from the entity. If no row has that id, zero rows change and
                // no error is raised.
                return "UPDATE OR ABORT `AppDuration` SET `id` = ?,`active_seconds` = ?,`should_be_sent` = ?,`update_time` = ?,`package_name` = ?,`name` = ?,`send_time` = ?,`subtype` = ?,`url` = ?,`title` = ?,`detail_url` = ?,`create_time` = ?,`whitelisted` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppDuration value) {
                // Placeholders 1 to 13 mirror the insert binding exactly. Any change to one binder
                // must be repeated in the other.
                stmt.bindLong(1, value.getId());
                if (value.getActiveSeconds() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getActiveSeconds());
                }

                final Integer _tmp;
                _tmp = value.getShouldBeSent() == null ? null : (value.getShouldBeSent() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                if (value.getUpdateTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getUpdateTime());
                }
                if (value.getPackageName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPackageName());
                }
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getSend_time() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSend_time());
                }
                if (value.getSubtype() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSubtype());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUrl());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTitle());
                }
                if (value.getDetailUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDetailUrl());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getCreateTime());
                }
                final Integer _tmp_1;
                _tmp_1 = value.getWhitelisted() == null ? null : (value.getWhitelisted() ? 1 : 0);
                if (_tmp_1 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_1);
                }
                // Placeholder 14 feeds the WHERE clause. It reads the same getter as placeholder
                // 1, so the id column is written back with its existing value.
                stmt.bindLong(14, value.getId());
            }
        };
        this.__preparedStmtOfUpdateChristmas = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new create_time and parameter 2 is the id, which is the order
                // updateChristmas binds them.
                final String _query = "UPDATE appduration SET  create_time = ? WHERE id =?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLast = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The parameters are the flag, then the send time, then the id, matching the
                // binding order in updateLast.
                final String _query = "UPDATE appduration SET  should_be_sent = ?,send_time = ? WHERE id =?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // AND binds tighter than OR, so a row is deleted when (send_time < ?1 AND
                // should_be_sent = ?2) OR send_time < ?3. For example, with 100, 1 and 50:
                // send_time 80 with flag 1 is deleted, send_time 80 with flag 0 is kept, and
                // send_time 40 is deleted whatever its flag. Rows with a NULL send_time never
                // match.
                final String _query = "DELETE FROM appduration WHERE send_time<? AND should_be_sent =? OR send_time<?";
                return _query;
            }
        };
        this.__preparedStmtOfForcedeleteByDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so executing this removes every row in the table.
                final String _query = "DELETE FROM appduration";
                return _query;
            }
        };
    }

    // Runs the UPDATE adapter for one entity inside its own transaction.
    @Override
    public void update(AppDuration appDuration) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        // Every method here runs this check before executing SQL.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and executes the UPDATE. The affected-row count it returns
            // is discarded, so updating a missing id passes silently.
            __updateAdapterOfAppDuration.handle(appDuration);
            // This line is reached only if handle did not throw. Without it, endTransaction would
            // roll the change back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts one entity inside its own transaction. The method returns void, so the caller gets
    // no row id back.
    @Override
    public void insert(AppDuration appDuration) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // On a conflict the insert throws before setTransactionSuccessful, and endTransaction
            // in the finally block rolls back.
            __insertionAdapterOfAppDuration.insert(appDuration);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Overwrites only create_time for the row with the given id. All other columns stay as they
    // are.
    @Override
    public void updateChristmas(final long id, final Long createTime) {
        __db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement, or a new one if the shared one is already
        // in use. The finally block below must release it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChristmas.acquire();
        int _argIndex = 1;
        // A null createTime stores NULL. Such a row then never matches the create_time range
        // queries below, because a comparison with NULL is never true.
        if (createTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, createTime);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the changed-row count, which is dropped. An unknown id
            // changes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released in the finally block, so it returns to the shared slot
            // even when execution throws.
            __preparedStmtOfUpdateChristmas.release(_stmt);
        }
    }

    // Sets should_be_sent and send_time for one id. Note that the argument order (sent, id,
    // sendTime) differs from the placeholder order (flag, time, id).
    @Override
    public void updateLast(final Boolean sent, final long id, final Long sendTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLast.acquire();
        int _argIndex = 1;
        final Integer _tmp;
        // Same 1/0/NULL encoding as the insert binder. With a null sent, the row's flag becomes
        // NULL, so loadAllBySentStatus will not find it for either true or false.
        _tmp = sent == null ? null : (sent ? 1 : 0);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (sendTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, sendTime);
        }
        _argIndex = 3;
        // The id goes to the third placeholder, matching the WHERE clause.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLast.release(_stmt);
        }
    }

    // sendTime goes to placeholder 1, sent to placeholder 2 and sendTime2 to placeholder 3, which
    // fits the precedence described at the query. The argument order differs from the placeholder
    // order.
    @Override
    public void deleteByDate(final Boolean sent, final Long sendTime, final Long sendTime2) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDate.acquire();
        int _argIndex = 1;
        // A null sendTime means the AND branch can never be true, so only the sendTime2 branch
        // deletes rows. If both times are null, nothing is deleted.
        if (sendTime == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, sendTime);
        }
        _argIndex = 2;
        final Integer _tmp;
        // A null sent makes should_be_sent = NULL unknown for every row, which also disables the
        // AND branch.
        _tmp = sent == null ? null : (sent ? 1 : 0);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 3;
        if (sendTime2 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, sendTime2);
        }
        __db.beginTransaction();
        try {
            // This single statement applies both delete branches within the one transaction.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByDate.release(_stmt);
        }
    }

    // Empties the whole table in one transaction. It takes no arguments despite its name.
    @Override
    public void forcedeleteByDate() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfForcedeleteByDate.acquire();
        __db.beginTransaction();
        try {
            // This runs the unconditional DELETE, so every row is removed, whatever its send or
            // create time.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfForcedeleteByDate.release(_stmt);
        }
    }

    // Sums active_seconds over rows whose package_name is in the given array and whose update_time
    // is strictly greater than the given time.
    @Override
    public TimeTuple loadTotalTimeByPackageName(String[] packageName, Long update_time) {
        // The SQL is built on each call because the number of IN placeholders follows the array
        // length. A null array throws a NullPointerException at packageName.length, before any
        // query is acquired.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT SUM(active_seconds) as total_time FROM appduration WHERE package_name IN (");
        final int _inputSize = packageName.length;
        // Appends one comma-separated question mark per name. For three names the SQL reads IN
        // (?,?,?) AND update_time > ?, and _argCount is 4.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND  update_time > ");
        _stringBuilder.append("?");
        _stringBuilder.append(" ");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize + 1;
        // Takes a pooled query object sized for _argCount arguments. The finally block releases it
        // back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Names bind to placeholders 1 through the array length, in array order. A null element is
        // bound as NULL, which matches no row, so it adds nothing to the sum.
        for (String _item : packageName) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // update_time takes the last placeholder, at index length plus one, which is 4 in the
        // three-name example.
        _argIndex = 1 + _inputSize;
        if (update_time == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, update_time);
        }
        __db.assertNotSuspendingTransaction();
        // false tells Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
            final TimeTuple _result;
            // A SUM without GROUP BY returns one row even when nothing matches. In that case
            // total_time is NULL and the result is a TimeTuple holding null, so null is returned
            // only if the cursor is empty.
            if (_cursor.moveToFirst()) {
                final Integer _tmpTotal_time;
                // isNull is checked first because getInt reads a NULL as 0. That would hide the
                // difference between having no matching rows and having zero seconds.
                if (_cursor.isNull(_cursorIndexOfTotalTime)) {
                    _tmpTotal_time = null;
                } else {
                    _tmpTotal_time = _cursor.getInt(_cursorIndexOfTotalTime);
                }
                _result = new TimeTuple(_tmpTotal_time);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool. Both steps run
            // even if reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Sums active_seconds for one url over rows with update_time strictly greater than the given
    // time.
    @Override
    public TimeTuple loadAllByUrl(String url, Long update_time) {
        // Example: rows (u, 30 s, update_time 200) and (u, 45 s, update_time 90) with a threshold
        // of 100 give a total_time of 30. A null url or a null time matches nothing, giving a
        // TimeTuple holding null.
        final String _sql = "SELECT SUM(active_seconds) as total_time FROM appduration WHERE url = ? AND  update_time > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (url == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, url);
        }
        _argIndex = 2;
        if (update_time == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, update_time);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
            final TimeTuple _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmpTotal_time;
                if (_cursor.isNull(_cursorIndexOfTotalTime)) {
                    _tmpTotal_time = null;
                } else {
                    _tmpTotal_time = _cursor.getInt(_cursorIndexOfTotalTime);
                }
                _result = new TimeTuple(_tmpTotal_time);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads full AppDuration rows whose should_be_sent equals the given flag, ordered by id.
    @Override
    public List<AppDuration> loadAllBySentStatus(Boolean sent) {
        // Only the 5000 matching rows with the lowest ids are returned. Later rows come back in a
        // later call only once earlier ones are deleted or their flag changes, for example through
        // updateLast.
        final String _sql = "SELECT * FROM appduration WHERE should_be_sent = ? ORDER BY ID LIMIT 5000";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final Integer _tmp;
        // A null sent binds NULL, so should_be_sent = NULL matches nothing and the list is empty.
        _tmp = sent == null ? null : (sent ? 1 : 0);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // SELECT * must supply every one of these thirteen columns. getColumnIndexOrThrow
            // throws if any is absent.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfActiveSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_seconds");
            final int _cursorIndexOfShouldBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_sent");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
            final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_url");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfWhitelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "whitelisted");
            // The list is presized to the cursor's row count, so adding the rows causes no
            // regrowth.
            final List<AppDuration> _result = new ArrayList<AppDuration>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppDuration _item;
                final long _tmpId;
                // The id is read without a null check because it is held in a primitive long.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Integer _tmpActive_seconds;
                if (_cursor.isNull(_cursorIndexOfActiveSeconds)) {
                    _tmpActive_seconds = null;
                } else {
                    _tmpActive_seconds = _cursor.getInt(_cursorIndexOfActiveSeconds);
                }
                final String _tmpPackage_name;
                // Cursor.getString returns null for a NULL column, so string fields need no isNull
                // guard. The numeric fields do need one, because getInt and getLong would turn
                // NULL into 0.
                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                final Boolean _tmpWhitelisted;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfWhitelisted)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfWhitelisted);
                }
                // Any non-zero stored value reads as true, 0 reads as false, and NULL stays null.
                _tmpWhitelisted = _tmp_1 == null ? null : _tmp_1 != 0;
                // Only id, active_seconds, package_name and whitelisted go through the
                // constructor. Every other column is applied through its setter afterwards, so
                // AppDuration needs both paths to carry all thirteen fields.
                _item = new AppDuration(_tmpId,_tmpActive_seconds,_tmpPackage_name,_tmpWhitelisted);
                final Boolean _tmpShouldBeSent;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfShouldBeSent)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfShouldBeSent);
                }
                _tmpShouldBeSent = _tmp_2 == null ? null : _tmp_2 != 0;
                _item.setShouldBeSent(_tmpShouldBeSent);
                final Long _tmpUpdate_time;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdate_time = null;
                } else {
                    _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmpUpdate_time);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Long _tmpSend_time;
                if (_cursor.isNull(_cursorIndexOfSendTime)) {
                    _tmpSend_time = null;
                } else {
                    _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
                }
                _item.setSend_time(_tmpSend_time);
                final String _tmpSubtype;
                _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                _item.setSubtype(_tmpSubtype);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpDetailUrl;
                _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
                _item.setDetailUrl(_tmpDetailUrl);
                final Long _tmpCreate_time;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreate_time = null;
                } else {
                    _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreate_time);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads full rows whose create_time is strictly greater than the argument.
    @Override
    public List<AppDuration> getWholeDatabase(Long create_time) {
        // There is no LIMIT here, unlike loadAllBySentStatus, so every match is returned. A null
        // argument, or a row with a NULL create_time, produces no match.
        final String _sql = "SELECT * FROM appduration WHERE create_time > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (create_time == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, create_time);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfActiveSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_seconds");
            final int _cursorIndexOfShouldBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_sent");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
            final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_url");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfWhitelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "whitelisted");
            // The row mapping below is the same, column for column, as in loadAllBySentStatus. A
            // change to AppDuration's columns has to be repeated in all three readers.
            final List<AppDuration> _result = new ArrayList<AppDuration>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppDuration _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Integer _tmpActive_seconds;
                if (_cursor.isNull(_cursorIndexOfActiveSeconds)) {
                    _tmpActive_seconds = null;
                } else {
                    _tmpActive_seconds = _cursor.getInt(_cursorIndexOfActiveSeconds);
                }
                final String _tmpPackage_name;
                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                final Boolean _tmpWhitelisted;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfWhitelisted)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfWhitelisted);
                }
                _tmpWhitelisted = _tmp == null ? null : _tmp != 0;
                _item = new AppDuration(_tmpId,_tmpActive_seconds,_tmpPackage_name,_tmpWhitelisted);
                final Boolean _tmpShouldBeSent;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfShouldBeSent)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeSent);
                }
                _tmpShouldBeSent = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setShouldBeSent(_tmpShouldBeSent);
                final Long _tmpUpdate_time;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdate_time = null;
                } else {
                    _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmpUpdate_time);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Long _tmpSend_time;
                if (_cursor.isNull(_cursorIndexOfSendTime)) {
                    _tmpSend_time = null;
                } else {
                    _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
                }
                _item.setSend_time(_tmpSend_time);
                final String _tmpSubtype;
                _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                _item.setSubtype(_tmpSubtype);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpDetailUrl;
                _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
                _item.setDetailUrl(_tmpDetailUrl);
                final Long _tmpCreate_time;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreate_time = null;
                } else {
                    _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreate_time);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Loads full rows whose create_time lies strictly between the two arguments.
    @Override
    public List<AppDuration> getWholeChristmas(Long create_time, Long create_time_1) {
        // Both bounds are exclusive. With 100 and 200, a create_time of 150 is returned but 100
        // and 200 are not. If the second bound is not greater than the first, nothing matches.
        final String _sql = "SELECT * FROM appduration WHERE create_time > ? AND create_time < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (create_time == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, create_time);
        }
        _argIndex = 2;
        if (create_time_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, create_time_1);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfActiveSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "active_seconds");
            final int _cursorIndexOfShouldBeSent = CursorUtil.getColumnIndexOrThrow(_cursor, "should_be_sent");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
            final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDetailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "detail_url");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfWhitelisted = CursorUtil.getColumnIndexOrThrow(_cursor, "whitelisted");
            // Same mapping as the other full-row readers: the constructor takes four fields and
            // setters fill the remaining ones.
            final List<AppDuration> _result = new ArrayList<AppDuration>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AppDuration _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final Integer _tmpActive_seconds;
                if (_cursor.isNull(_cursorIndexOfActiveSeconds)) {
                    _tmpActive_seconds = null;
                } else {
                    _tmpActive_seconds = _cursor.getInt(_cursorIndexOfActiveSeconds);
                }
                final String _tmpPackage_name;
                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                final Boolean _tmpWhitelisted;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfWhitelisted)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfWhitelisted);
                }
                _tmpWhitelisted = _tmp == null ? null : _tmp != 0;
                _item = new AppDuration(_tmpId,_tmpActive_seconds,_tmpPackage_name,_tmpWhitelisted);
                final Boolean _tmpShouldBeSent;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfShouldBeSent)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeSent);
                }
                _tmpShouldBeSent = _tmp_1 == null ? null : _tmp_1 != 0;
                _item.setShouldBeSent(_tmpShouldBeSent);
                final Long _tmpUpdate_time;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdate_time = null;
                } else {
                    _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _item.setUpdateTime(_tmpUpdate_time);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final Long _tmpSend_time;
                if (_cursor.isNull(_cursorIndexOfSendTime)) {
                    _tmpSend_time = null;
                } else {
                    _tmpSend_time = _cursor.getLong(_cursorIndexOfSendTime);
                }
                _item.setSend_time(_tmpSend_time);
                final String _tmpSubtype;
                _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
                _item.setSubtype(_tmpSubtype);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpDetailUrl;
                _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
                _item.setDetailUrl(_tmpDetailUrl);
                final Long _tmpCreate_time;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmpCreate_time = null;
                } else {
                    _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _item.setCreateTime(_tmpCreate_time);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns one total per package for rows with create_time strictly greater than the argument,
    // largest total first.
    @Override
    public List<PackageTimeTupleSum> getWholeDatabasePackagesSum(Long create_time) {
        // Example: rows (a, 30), (a, 20) and (b, 40) give [(a, 50), (b, 40)]. A group whose
        // active_seconds are all NULL sums to NULL. SQLite sorts NULL below every number, so that
        // group comes last in descending order.
        final String _sql = "SELECT package_name,SUM(active_seconds) as total_time FROM appduration  WHERE create_time > ? GROUP BY package_name ORDER BY total_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (create_time == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, create_time);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
            final List<PackageTimeTupleSum> _result = new ArrayList<PackageTimeTupleSum>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PackageTimeTupleSum _item;
                final String _tmpPackage_name;
                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                final Integer _tmpTotal_time;
                if (_cursor.isNull(_cursorIndexOfTotalTime)) {
                    _tmpTotal_time = null;
                } else {
                    _tmpTotal_time = _cursor.getInt(_cursorIndexOfTotalTime);
                }
                // The constructor takes the total first and the package name second, which is the
                // reverse of the SELECT column order.
                _item = new PackageTimeTupleSum(_tmpTotal_time,_tmpPackage_name);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same per-package totals as getWholeDatabasePackagesSum, but only for rows not flagged as
    // whitelisted.
    @Override
    public List<PackageTimeTupleSum> getWholeDatabasePackagesSumExcludeWhitelistedApps(
            Long create_time) {
        // whitelisted != 1 drops rows stored as 1, and also drops rows where whitelisted is NULL,
        // because that comparison is unknown. Only rows stored as 0 reach the sums.
        final String _sql = "SELECT package_name,SUM(active_seconds) as total_time FROM appduration  WHERE create_time > ? AND whitelisted != 1 GROUP BY package_name ORDER BY total_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (create_time == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, create_time);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_time");
            final List<PackageTimeTupleSum> _result = new ArrayList<PackageTimeTupleSum>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PackageTimeTupleSum _item;
                final String _tmpPackage_name;
                _tmpPackage_name = _cursor.getString(_cursorIndexOfPackageName);
                final Integer _tmpTotal_time;
                if (_cursor.isNull(_cursorIndexOfTotalTime)) {
                    _tmpTotal_time = null;
                } else {
                    _tmpTotal_time = _cursor.getInt(_cursorIndexOfTotalTime);
                }
                // Each group becomes one PackageTimeTupleSum, in the descending order produced by
                // the query.
                _item = new PackageTimeTupleSum(_tmpTotal_time,_tmpPackage_name);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
