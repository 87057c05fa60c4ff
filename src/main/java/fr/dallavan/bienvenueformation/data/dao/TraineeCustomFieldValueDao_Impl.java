/*
 * Maps TraineeCustomFieldValue objects to rows of the traineeCustomFieldValue table and back,
 * using Room's adapters for writes and raw cursors for reads. Each write wraps a prepared adapter
 * in its own transaction. Each read binds one int argument, runs a blocking query and builds
 * entities column by column, with the shared DataConverter turning the updatedAt Date into a
 * nullable epoch Long and back. Reads look up columns by name, so the column names in the SQL
 * strings must match the table.
 */
package fr.dallavan.bienvenueformation.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.dallavan.bienvenueformation.data.DataConverter;
import fr.dallavan.bienvenueformation.model.data.TraineeCustomFieldValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TraineeCustomFieldValueDao_Impl implements TraineeCustomFieldValueDao {
  /**
   * Database that every method uses synchronously on the calling thread, both for transactions and
   * for queries.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TraineeCustomFieldValue> __insertionAdapterOfTraineeCustomFieldValue;

  private final EntityDeletionOrUpdateAdapter<TraineeCustomFieldValue> __updateAdapterOfTraineeCustomFieldValue;

  /**
   * Shared by both bind methods and both entity readers; it converts updatedAt between Date and a
   * nullable Long, so a null date stays null in both directions.
   */
  private final DataConverter __dataConverter = new DataConverter();

  public TraineeCustomFieldValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTraineeCustomFieldValue = new EntityInsertionAdapter<TraineeCustomFieldValue>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a row that collides on a unique key removes the old row and
        // writes this one, so insert also serves as an overwrite.
        return "INSERT OR REPLACE INTO `traineeCustomFieldValue` (`id`,`traineeId`,`customFieldId`,`updatedAt`,`value`,`lastUpdatedTimestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeCustomFieldValue value) {
        // Positions 1 to 6 follow the column list in the query string above; adding or reordering
        // a column means renumbering every bind.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTraineeId());
        stmt.bindLong(3, value.getCustomFieldId());
        // A null updatedAt turns into a null Long, which is bound as SQL NULL rather than 0.
        final Long _tmp = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        stmt.bindLong(6, value.getLastUpdatedTimestamp());
      }
    };
    this.__updateAdapterOfTraineeCustomFieldValue = new EntityDeletionOrUpdateAdapter<TraineeCustomFieldValue>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, and the caller's
        // transaction is then rolled back.
        return "UPDATE OR ABORT `traineeCustomFieldValue` SET `id` = ?,`traineeId` = ?,`customFieldId` = ?,`updatedAt` = ?,`value` = ?,`lastUpdatedTimestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeCustomFieldValue value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTraineeId());
        stmt.bindLong(3, value.getCustomFieldId());
        final Long _tmp = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue());
        }
        stmt.bindLong(6, value.getLastUpdatedTimestamp());
        // The WHERE clause uses the same id as the SET clause, so update can change every column
        // except which row it targets.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insert(final TraineeCustomFieldValue customFieldData) {
    // Throws if the thread is inside a Room suspending transaction, where this blocking
    // transaction must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the transaction back.
      __insertionAdapterOfTraineeCustomFieldValue.insert(customFieldData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TraineeCustomFieldValue customFieldData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected-row count, which is ignored, so an id that matches no row
      // changes nothing and raises no error.
      __updateAdapterOfTraineeCustomFieldValue.handle(customFieldData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TraineeCustomFieldValue getFromId(final int id) {
    final String _sql = "SELECT traineeCustomFieldValue.* FROM traineeCustomFieldValue WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The query runs without a cancellation signal, and it is not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The select uses table.*, so columns are found by name; getColumnIndexOrThrow fails at once
      // if one is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeId");
      final int _cursorIndexOfCustomFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final TraineeCustomFieldValue _result;
      // An empty result gives null, and if several rows shared the id only the first would be
      // read.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTraineeId;
        _tmpTraineeId = _cursor.getInt(_cursorIndexOfTraineeId);
        final int _tmpCustomFieldId;
        _tmpCustomFieldId = _cursor.getInt(_cursorIndexOfCustomFieldId);
        final Date _tmpUpdatedAt;
        final Long _tmp;
        // The null check comes first because getLong would return 0 for NULL, which fromTimestamp
        // would turn into a real date rather than null.
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        _result = new TraineeCustomFieldValue(_tmpId,_tmpTraineeId,_tmpCustomFieldId,_tmpUpdatedAt,_tmpValue,_tmpLastUpdatedTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TraineeCustomFieldValue> getFromTraineeId(final int traineeId) {
    final String _sql = "SELECT traineeCustomFieldValue.* FROM traineeCustomFieldValue WHERE traineeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, traineeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeId");
      final int _cursorIndexOfCustomFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "customFieldId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      // The list is sized from the row count; a trainee with no values gets an empty list, never
      // null.
      final List<TraineeCustomFieldValue> _result = new ArrayList<TraineeCustomFieldValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TraineeCustomFieldValue _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTraineeId;
        _tmpTraineeId = _cursor.getInt(_cursorIndexOfTraineeId);
        final int _tmpCustomFieldId;
        _tmpCustomFieldId = _cursor.getInt(_cursorIndexOfCustomFieldId);
        final Date _tmpUpdatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp);
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        _item = new TraineeCustomFieldValue(_tmpId,_tmpTraineeId,_tmpCustomFieldId,_tmpUpdatedAt,_tmpValue,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getAllDependsOfTrainerId(final int trainerId) {
    // The two joins yield one row per combination, so a trainee appears once for each of their
    // values times each shared section; for example, two values in one section of the trainer
    // gives the same traineeId twice.
    final String _sql = "SELECT traineeCustomFieldValue.traineeId FROM traineeCustomFieldValue INNER JOIN trainee_attendance ON traineeCustomFieldValue.traineeId = trainee_attendance.traineeRemoteId INNER JOIN trainer_attendance ON trainer_attendance.sectionId = trainee_attendance.sectionId WHERE trainer_attendance.trainerId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Only one column is selected, so index 0 is read directly, and a NULL traineeId becomes a
        // null element.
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

  /**
   * Returns an empty list, so no converter instance has to be supplied from outside; DataConverter
   * is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
