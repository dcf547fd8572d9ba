/*
 * Reads and writes line_store rows as LineStore objects for Kotlin suspend callers. Each method
 * wraps its SQL in a Callable, and CoroutinesRoom.execute runs it on Room's executor and resumes
 * the continuation with the result. Writes run inside a transaction. The two queries bind the vin,
 * plus the start time for query, read at most one row through read, and return null when none
 * matches. Statements built in the constructor are shared across calls and released after each
 * use.
 */
package cn.solsarix.car.record.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Room implementation of LineStoreDao, in the shape room-compiler writes it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LineStoreDao_Impl implements LineStoreDao {
  private final RoomDatabase __db;

  // The insert maps id through nullif(?, 0). An id of 0 becomes NULL, so SQLite assigns the next
  // AUTOINCREMENT id, while an existing id replaces that row.
  private final EntityInsertionAdapter<LineStore> __insertionAdapterOfLineStore;

  private final EntityDeletionOrUpdateAdapter<LineStore> __updateAdapterOfLineStore;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LineStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLineStore = new EntityInsertionAdapter<LineStore>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `line_store` (`id`,`vin`,`startTime`,`state`,`path`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LineStore value) {
        // Slots follow the column list: id, vin, startTime, state, path. A null vin or path binds
        // NULL, which the NOT NULL columns, having no default, turn into a constraint error.
        stmt.bindLong(1, value.getId());
        if (value.getVin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVin());
        }
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getState());
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
      }
    };
    this.__updateAdapterOfLineStore = new EntityDeletionOrUpdateAdapter<LineStore>(__db) {
      @Override
      public String createQuery() {
        // Matches the row by id in slot 6, and slot 1 writes the same id back, so the key is
        // unchanged. When no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `line_store` SET `id` = ?,`vin` = ?,`startTime` = ?,`state` = ?,`path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LineStore value) {
        stmt.bindLong(1, value.getId());
        if (value.getVin() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVin());
        }
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getState());
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        // The WHERE id repeats the value bound to slot 1.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only state and path; vin and startTime keep their stored values.
        final String _query = "update line_store set state=?, path=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from line_store";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<LineStore> store, final Continuation<? super Unit> continuation) {
    // true runs the Callable on Room's transaction executor, as a write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so a failing row rolls back the rows
          // before it. An empty list commits nothing.
          __insertionAdapterOfLineStore.insert(store);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateStore(final LineStore store, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of updated rows is ignored, so the call completes even when no row matched.
          __updateAdapterOfLineStore.handle(store);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateState(final int state, final String path, final long lineId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement. The finally block releases it after the
        // transaction ends, even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        // A null path binds NULL, which the NOT NULL path column rejects, so executeUpdateDelete
        // throws.
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, path);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, lineId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateState.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row, whatever its vin.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object queryNext(final String vin, final Continuation<? super LineStore> continuation) {
    // Keeps this vin's rows whose state is not 4, newest startTime first, and OFFSET 1 skips the
    // newest. Example: start times 300, 200 and 100 with states 1, 4 and 2 leave 300 and 100, so
    // the row at 100 is returned. With fewer than two rows left, the result is null.
    final String _sql = "select * from line_store where vin=? and state != 4 order by startTime desc limit 1 offset 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LineStore>() {
      @Override
      public LineStore call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read; an empty cursor gives null.
          return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
          _cursor.close();
          // Returns the query object to Room's pool after the cursor closes, so it must not be
          // used again.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object query(final String vin, final long startTime,
      final Continuation<? super LineStore> continuation) {
    // Nothing in the schema makes (vin, startTime) unique, so several rows can match, and only the
    // first one SQLite returns is used.
    final String _sql = "select * from line_store where vin=? and startTime=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vin);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LineStore>() {
      @Override
      public LineStore call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private static LineStore read(Cursor _cursor) {
    // Indexes are looked up by name, so the column order of SELECT * does not matter, and a
    // missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    // vin and path read as null when the stored value is NULL.
    final String _tmpVin = _cursor.isNull(_cursorIndexOfVin) ? null : _cursor.getString(_cursorIndexOfVin);
    final long _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
    final int _tmpState = _cursor.getInt(_cursorIndexOfState);
    final String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
    // Constructor arguments are in the order id, vin, startTime, state, path.
    return new LineStore(_tmpId, _tmpVin, _tmpStartTime, _tmpState, _tmpPath);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, as every column maps straight to a long, an int or a String.
    return Collections.emptyList();
  }
}
