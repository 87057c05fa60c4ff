/*
 * Maps rows of the Session table to Session objects and back through Room. The constructor builds
 * the write paths once. Insert and update each run in their own transaction and bind the eight
 * columns in a fixed order, with dates turned into numbers by the shared DataConverter. deleteAll
 * reuses one shared DELETE statement. Reads go through one private cursor converter, used both by
 * get, which returns one row or null, and by getAll, which returns LiveData that re-runs its query
 * whenever the Session table changes.
 */
package fr.dallavan.bienvenueformation.data.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import fr.dallavan.bienvenueformation.data.DataConverter;
import fr.dallavan.bienvenueformation.model.data.Session;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl implements SessionDao {
  // Owns the connection, the transactions and the invalidation tracker that getAll's LiveData
  // depends on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  private final EntityDeletionOrUpdateAdapter<Session> __updateAdapterOfSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves both directions: Date to Long when binding and Long to Date when
  // reading. A change to its format therefore affects stored and loaded values together.
  private final DataConverter __dataConverter = new DataConverter();

  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 8 must line up with the column list in createQuery; bind fills them in
    // exactly that order.
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, inserting a Session whose id already has a row fails with a constraint
        // error instead of replacing it. insert's transaction then ends without being marked
        // successful.
        return "INSERT OR ABORT INTO `Session` (`id`,`code`,`entityName`,`city`,`startAt`,`endAt`,`trainingId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        // id and trainingId are primitives, so they are bound directly with no null branch. code,
        // entityName and city may be null and are then stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getEntityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEntityName());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        // Dates are stored as numbers. Whenever the converter yields null for a date, the column
        // is bound as NULL rather than as 0.
        final Long _tmp = __dataConverter.dateToTimestamp(value.getStartAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __dataConverter.dateToTimestamp(value.getEndAt());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        stmt.bindLong(7, value.getTrainingId());
        final Long _tmp_2 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
      }
    };
    // Uses the same eight bindings as the insert adapter, plus a ninth placeholder for the WHERE
    // clause.
    this.__updateAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the row keeps its key. A Session whose id has no row
        // updates nothing and raises no error.
        return "UPDATE OR ABORT `Session` SET `id` = ?,`code` = ?,`entityName` = ?,`city` = ?,`startAt` = ?,`endAt` = ?,`trainingId` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getEntityName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEntityName());
        }
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        final Long _tmp = __dataConverter.dateToTimestamp(value.getStartAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __dataConverter.dateToTimestamp(value.getEndAt());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        stmt.bindLong(7, value.getTrainingId());
        final Long _tmp_2 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // Parameter 9 feeds WHERE id = ?. With id 7, only row 7 is rewritten, and column 1 is set
        // back to 7.
        stmt.bindLong(9, value.getId());
      }
    };
    // The compiled DELETE is kept and reused by deleteAll through acquire and release instead of
    // being prepared on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Session";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Session session) {
    // Throws if called from inside a suspending transaction, since this blocking path uses its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns normally. On an exception,
      // endTransaction in finally rolls the write back.
      __insertionAdapterOfSession.insert(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Session session) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSession.handle(session);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Session>> getAll() {
    final String _sql = "SELECT * FROM Session";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the Session table is observed. Any write to it makes the LiveData run call() again
    // while it has active observers, so callers get a fresh list after insert, update or
    // deleteAll.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Session"}, false, new Callable<List<Session>>() {
      @Override
      public List<Session> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list. An empty table gives an empty list, not null.
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Session _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Session(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run of call() reuses the same pooled query, so it is released only when the
      // callable itself is collected. Releasing it inside call() would return it to the pool while
      // later re-runs still need it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Session get(final int id) {
    // Runs once on the caller's thread, unlike getAll, and returns the row with that id or null.
    final String _sql = "SELECT * FROM Session WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Session _result;
      // A lookup by id yields at most one row. When moveToFirst finds none, the result is null
      // rather than a default Session.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Session(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when the
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the next
    // deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Empty because the one converter this class uses is the DataConverter created by its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a Session from the cursor's current row by looking each column up by name. A column
  // absent from the cursor (index -1) gives 0 for int fields and null for the others. For example,
  // a projection of only id and code yields a Session with city null and trainingId 0.
  private Session __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Session(Cursor cursor) {
    final Session _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfEntityName = CursorUtil.getColumnIndex(cursor, "entityName");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "city");
    final int _cursorIndexOfStartAt = CursorUtil.getColumnIndex(cursor, "startAt");
    final int _cursorIndexOfEndAt = CursorUtil.getColumnIndex(cursor, "endAt");
    final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndex(cursor, "trainingId");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpCode;
    if (_cursorIndexOfCode == -1) {
      _tmpCode = null;
    } else {
      // A NULL text column leaves the field null instead of reading it as a string.
      if (cursor.isNull(_cursorIndexOfCode)) {
        _tmpCode = null;
      } else {
        _tmpCode = cursor.getString(_cursorIndexOfCode);
      }
    }
    final String _tmpEntityName;
    if (_cursorIndexOfEntityName == -1) {
      _tmpEntityName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfEntityName)) {
        _tmpEntityName = null;
      } else {
        _tmpEntityName = cursor.getString(_cursorIndexOfEntityName);
      }
    }
    final String _tmpCity;
    if (_cursorIndexOfCity == -1) {
      _tmpCity = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCity)) {
        _tmpCity = null;
      } else {
        _tmpCity = cursor.getString(_cursorIndexOfCity);
      }
    }
    final Date _tmpStartAt;
    if (_cursorIndexOfStartAt == -1) {
      _tmpStartAt = null;
    } else {
      // The timestamp is held as a boxed Long, so a NULL column reaches fromTimestamp as null
      // rather than as a number.
      final Long _tmpStartAt_raw;
      if (cursor.isNull(_cursorIndexOfStartAt)) {
        _tmpStartAt_raw = null;
      } else {
        _tmpStartAt_raw = cursor.getLong(_cursorIndexOfStartAt);
      }
      _tmpStartAt = __dataConverter.fromTimestamp(_tmpStartAt_raw);
    }
    final Date _tmpEndAt;
    if (_cursorIndexOfEndAt == -1) {
      _tmpEndAt = null;
    } else {
      final Long _tmpEndAt_raw;
      if (cursor.isNull(_cursorIndexOfEndAt)) {
        _tmpEndAt_raw = null;
      } else {
        _tmpEndAt_raw = cursor.getLong(_cursorIndexOfEndAt);
      }
      _tmpEndAt = __dataConverter.fromTimestamp(_tmpEndAt_raw);
    }
    final int _tmpTrainingId;
    if (_cursorIndexOfTrainingId == -1) {
      _tmpTrainingId = 0;
    } else {
      _tmpTrainingId = cursor.getInt(_cursorIndexOfTrainingId);
    }
    final Date _tmpUpdatedAt;
    if (_cursorIndexOfUpdatedAt == -1) {
      _tmpUpdatedAt = null;
    } else {
      final Long _tmpUpdatedAt_raw;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt_raw = null;
      } else {
        _tmpUpdatedAt_raw = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
    }
    // Arguments follow the same column order used by the insert and update bindings.
    _entity = new Session(_tmpId,_tmpCode,_tmpEntityName,_tmpCity,_tmpStartAt,_tmpEndAt,_tmpTrainingId,_tmpUpdatedAt);
    return _entity;
  }
}
