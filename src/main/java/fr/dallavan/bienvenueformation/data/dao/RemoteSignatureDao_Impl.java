/*
 * Keeps the `remote_signature` table in step with signature records through Room. On the write
 * side it offers insert, full-row update, delete by id and delete-all; on the read side it offers
 * one-shot or observable queries by section, by id and by attendance id. Each write runs in its
 * own transaction on the shared database handle, and the two delete statements are compiled once
 * and reused through acquire and release. The LiveData queries register with the invalidation
 * tracker on `remote_signature`, so their SQL runs again after writes to that table. Entity reads
 * pass through one cursor reader, which also turns stored timestamps back into dates via
 * `DataConverter`.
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
import fr.dallavan.bienvenueformation.model.data.RemoteSignature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteSignatureDao_Impl implements RemoteSignatureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemoteSignature> __insertionAdapterOfRemoteSignature;

  private final EntityDeletionOrUpdateAdapter<RemoteSignature> __updateAdapterOfRemoteSignature;

  // Reusable compiled delete statement. Callers acquire it before binding and release it after use
  // so it can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final DataConverter __dataConverter = new DataConverter();

  public RemoteSignatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteSignature = new EntityInsertionAdapter<RemoteSignature>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is written as NULL through `nullif`, so a record without an id is inserted
        // without one. `insertAndReturnId` then returns the new rowid.
        return "INSERT OR ABORT INTO `remote_signature` (`id`,`status`,`traineeAttendanceId`,`sectionId`,`emailStatus`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteSignature value) {
        stmt.bindLong(1, value.getId());
        // Status and email status are nullable text. A null value binds SQL NULL instead of being
        // passed to bindString.
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        stmt.bindLong(3, value.getTraineeAttendanceId());
        stmt.bindLong(4, value.getSectionId());
        if (value.getEmailStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmailStatus());
        }
        // `updatedAt` is stored as the number produced by `dateToTimestamp`. A null from the
        // converter stores NULL.
        final Long _tmp = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__updateAdapterOfRemoteSignature = new EntityDeletionOrUpdateAdapter<RemoteSignature>(__db) {
      @Override
      public String createQuery() {
        // Every column, `id` included, is rewritten. The key is set to the same value the WHERE
        // clause matches, so the row keeps its id.
        return "UPDATE OR ABORT `remote_signature` SET `id` = ?,`status` = ?,`traineeAttendanceId` = ?,`sectionId` = ?,`emailStatus` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteSignature value) {
        stmt.bindLong(1, value.getId());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        stmt.bindLong(3, value.getTraineeAttendanceId());
        stmt.bindLong(4, value.getSectionId());
        if (value.getEmailStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmailStatus());
        }
        final Long _tmp = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Parameter 7 is the WHERE key. It must match the id bound in parameter 1 for the update
        // to target the same row.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remote_signature WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remote_signature";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<RemoteSignature>> getFormSection(final int sectionId) {
    final String _sql = "SELECT * FROM remote_signature WHERE sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    // The query is wrapped in LiveData that watches only `remote_signature`. While the LiveData is
    // observed, each change to that table runs `call` again, so results refresh after inserts,
    // updates and deletes. The `false` flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"remote_signature"}, false, new Callable<List<RemoteSignature>>() {
      @Override
      public List<RemoteSignature> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front. A section with no rows yields an empty
          // list, never null.
          final List<RemoteSignature> _result = new ArrayList<RemoteSignature>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RemoteSignature _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_RemoteSignature(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement cannot be released after the first run, because `call` may run again on
      // every table change. It is released only when the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final RemoteSignature remoteSignature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRemoteSignature.insertAndReturnId(remoteSignature);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RemoteSignature remoteSignature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRemoteSignature.handle(remoteSignature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Synchronous lookup of one row by its primary key; returns null when no row has that id.
  @Override
  public RemoteSignature getByRemoteId(final int id) {
    final String _sql = "SELECT * FROM remote_signature WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final RemoteSignature _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_RemoteSignature(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<RemoteSignature> getLiveByAttendanceRemoteId(final int remoteId) {
    // Same newest-row query as `getLastByAttendanceRemoteId`, but observable. With rows 4 and 9
    // for attendance 12, observers receive row 9. Once no row for that attendance remains, they
    // receive null.
    final String _sql = "SELECT * FROM remote_signature WHERE traineeAttendanceId = ? ORDER BY id DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"remote_signature"}, false, new Callable<RemoteSignature>() {
      @Override
      public RemoteSignature call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final RemoteSignature _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_RemoteSignature(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of the LiveData query above. It must not be called from a suspending
  // transaction, which the assert below enforces.
  @Override
  public RemoteSignature getLastByAttendanceRemoteId(final int remoteId) {
    final String _sql = "SELECT * FROM remote_signature WHERE traineeAttendanceId = ? ORDER BY id DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final RemoteSignature _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_RemoteSignature(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getIdsToUpdateEmailStatus(final int sectionId, final String emailStatusNone, final String emailStatusSend) {
    // Returns the ids in a section whose email status equals either of the two given strings. A
    // null argument binds NULL, and because an IN comparison with NULL never matches, that slot
    // selects nothing.
    final String _sql = "SELECT id FROM remote_signature WHERE emailStatus IN (?, ?) AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (emailStatusNone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emailStatusNone);
    }
    _argIndex++;
    if (emailStatusSend == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emailStatusSend);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column. A NULL id is kept as a null entry rather than
        // skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. It is released after
    // endTransaction in the finally block, so it goes back to the shared holder even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      // Deleting an id that no row has changes nothing and does not throw; the affected-row count
      // is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in `remote_signature`, since the statement has no WHERE clause. Any
      // LiveData query above that is being observed then runs again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the current cursor row to a `RemoteSignature`. Columns absent from the cursor fall back
  // to 0 or null.
  private RemoteSignature __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_RemoteSignature(Cursor cursor) {
    final RemoteSignature _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfTraineeAttendanceId = CursorUtil.getColumnIndex(cursor, "traineeAttendanceId");
    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(cursor, "sectionId");
    final int _cursorIndexOfEmailStatus = CursorUtil.getColumnIndex(cursor, "emailStatus");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
    }
    final int _tmpTraineeAttendanceId;
    if (_cursorIndexOfTraineeAttendanceId == -1) {
      _tmpTraineeAttendanceId = 0;
    } else {
      _tmpTraineeAttendanceId = cursor.getInt(_cursorIndexOfTraineeAttendanceId);
    }
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
    }
    // Only id, status, attendance id and section id go through the constructor. Email status and
    // update time are applied with setters below, and only when their columns are present;
    // otherwise they keep whatever the constructor leaves.
    _entity = new RemoteSignature(_tmpId,_tmpStatus,_tmpTraineeAttendanceId,_tmpSectionId);
    if (_cursorIndexOfEmailStatus != -1) {
      final String _tmpEmailStatus;
      if (cursor.isNull(_cursorIndexOfEmailStatus)) {
        _tmpEmailStatus = null;
      } else {
        _tmpEmailStatus = cursor.getString(_cursorIndexOfEmailStatus);
      }
      _entity.setEmailStatus(_tmpEmailStatus);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final Date _tmpUpdatedAt;
      final Long _tmpUpdatedAt_raw;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt_raw = null;
      } else {
        _tmpUpdatedAt_raw = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      // A NULL column reaches `fromTimestamp` as a null Long, and the resulting Date is whatever
      // that converter returns for null.
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }
}
