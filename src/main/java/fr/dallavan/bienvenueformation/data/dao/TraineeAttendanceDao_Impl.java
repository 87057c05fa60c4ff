/*
 * Implements the trainee attendance DAO on Room: each method binds its arguments into an SQLite
 * statement, runs it against the shared RoomDatabase, and maps cursor rows back into
 * TraineeAttendance or one of two pojo types. Writes (insert, update, delete and the bulk deletes)
 * each run in their own transaction on the calling thread. The LiveData methods instead hand a
 * Callable to the invalidation tracker, which re-runs the same bound query whenever a listed table
 * changes. One DataConverter instance handles dates, the survey id list and the meal flag in both
 * directions, so the binders write exactly the stored forms that the three cursor converters read
 * back. Columns are looked up by name rather than position, so one converter can serve plain
 * SELECT * queries and joins that add trainee name columns.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import fr.dallavan.bienvenueformation.data.DataConverter;
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance;
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWitchTrainee;
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWithName;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of TraineeAttendanceDao. One instance owns the insert, update and
 * delete adapters and four reusable shared statements, all tied to the database given to the
 * constructor. Every synchronous method calls assertNotSuspendingTransaction before touching the
 * database, so these calls are meant for code running outside a coroutine-based suspending
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TraineeAttendanceDao_Impl implements TraineeAttendanceDao {
  // The database that every statement, transaction and LiveData query in this class runs against.
  // The adapters and shared statements are built from it in the constructor and run their SQL
  // through it.
  private final RoomDatabase __db;

  // Holds the full-row INSERT and its binder. Room reuses one compiled statement for it across
  // calls instead of recompiling the SQL for each insert.
  private final EntityInsertionAdapter<TraineeAttendance> __insertionAdapterOfTraineeAttendance;

  // Deletes one row matched only by the entity's local id. Every other field of the passed entity
  // is ignored when choosing the row.
  private final EntityDeletionOrUpdateAdapter<TraineeAttendance> __deletionAdapterOfTraineeAttendance;

  // Rewrites all twenty-one columns of the row whose local id equals the entity's id, so any field
  // left unset on the entity overwrites the stored value.
  private final EntityDeletionOrUpdateAdapter<TraineeAttendance> __updateAdapterOfTraineeAttendance;

  // Shared statement that changes only the remoteId column of one row, addressed by local id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemoteId;

  // Shared statement that empties the whole trainee_attendance table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement that deletes a single row by local id, the same effect as the deletion
  // adapter but taking a bare int instead of an entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared statement that deletes every row of one section on one day.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdDay;

  // Single converter used both when binding (Date to timestamp, survey list to String) and when
  // reading rows back. Because both directions go through the same instance, values written by the
  // binders round-trip through the cursor converters.
  private final DataConverter __dataConverter = new DataConverter();

  // Builds the three adapters and four shared statements around the given database. Each SQL
  // string is supplied through createQuery, which Room calls only when the statement is first
  // needed, so construction itself runs no SQL.
  public TraineeAttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTraineeAttendance = new EntityInsertionAdapter<TraineeAttendance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `trainee_attendance` (`remoteId`,`replacedById`,`traineeRemoteId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`signatureUrl`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`startAt`,`endAt`,`arrivalLateness`,`id`,`replacedByRemoteId`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeAttendance value) {
        // Primitive fields (remoteId, sequence, day, sectionId and id) are bound directly. Every
        // boxed or reference field is null-checked first, because a null must go through bindNull
        // rather than bindLong or bindString.
        stmt.bindLong(1, value.getRemoteId());
        if (value.getReplacedById() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getReplacedById());
        }
        if (value.getTraineeRemoteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTraineeRemoteId());
        }
        stmt.bindLong(4, value.getSequence());
        stmt.bindLong(5, value.getDay());
        stmt.bindLong(6, value.getSectionId());
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        // signedAt goes through the converter. Whatever Long it returns becomes the stored value,
        // and a null result is stored as SQL NULL.
        final Long _tmp = __dataConverter.dateToTimestamp(value.getSignedAt());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getSignatureStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSignatureStatus());
        }
        if (value.getSignatureUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignatureUrl());
        }
        if (value.getRegistrationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRegistrationId());
        }
        if (value.getSignByteArray() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindBlob(12, value.getSignByteArray());
        }
        // The nullable Boolean maps to three distinct stored states: 1 for true, 0 for false and
        // NULL for unknown. An unset meal choice therefore stays distinguishable from false, and
        // the count queries that test mealIncluded = 1 skip both 0 and NULL.
        final Integer _tmp_1 = value.getMealIncluded() == null ? null : (value.getMealIncluded() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        // The survey id list is flattened into one String column by fromListInteger. The
        // converter's toListInteger reads it back when rows are loaded.
        final String _tmp_2 = __dataConverter.fromListInteger(value.getSurveyIds());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (value.getRegistration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRegistration());
        }
        final Long _tmp_3 = __dataConverter.dateToTimestamp(value.getStartAt());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Long _tmp_4 = __dataConverter.dateToTimestamp(value.getEndAt());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        if (value.getArrivalLateness() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getArrivalLateness());
        }
        // Index 19 feeds the nullif in the SQL, which decides whether this id or a database-chosen
        // key ends up in the row.
        stmt.bindLong(19, value.getId());
        if (value.getReplacedByRemoteId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getReplacedByRemoteId());
        }
        final Long _tmp_5 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfTraineeAttendance = new EntityDeletionOrUpdateAdapter<TraineeAttendance>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on the local id alone. Passing an entity whose id was never loaded
        // from the database deletes nothing unless some row happens to carry that same id.
        return "DELETE FROM `trainee_attendance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeAttendance value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTraineeAttendance = new EntityDeletionOrUpdateAdapter<TraineeAttendance>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats all twenty-one columns, including id itself, and the WHERE uses a
        // twenty-second placeholder. Binding the entity's id to both 19 and 22 keeps the key
        // unchanged. OR ABORT turns a unique-constraint conflict into an exception rather than a
        // silent skip.
        return "UPDATE OR ABORT `trainee_attendance` SET `remoteId` = ?,`replacedById` = ?,`traineeRemoteId` = ?,`sequence` = ?,`day` = ?,`sectionId` = ?,`status` = ?,`signedAt` = ?,`signatureStatus` = ?,`signatureUrl` = ?,`registrationId` = ?,`signByteArray` = ?,`mealIncluded` = ?,`surveyIds` = ?,`registration` = ?,`startAt` = ?,`endAt` = ?,`arrivalLateness` = ?,`id` = ?,`replacedByRemoteId` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeAttendance value) {
        stmt.bindLong(1, value.getRemoteId());
        if (value.getReplacedById() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getReplacedById());
        }
        if (value.getTraineeRemoteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTraineeRemoteId());
        }
        stmt.bindLong(4, value.getSequence());
        stmt.bindLong(5, value.getDay());
        stmt.bindLong(6, value.getSectionId());
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        final Long _tmp = __dataConverter.dateToTimestamp(value.getSignedAt());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getSignatureStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSignatureStatus());
        }
        if (value.getSignatureUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignatureUrl());
        }
        if (value.getRegistrationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRegistrationId());
        }
        if (value.getSignByteArray() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindBlob(12, value.getSignByteArray());
        }
        final Integer _tmp_1 = value.getMealIncluded() == null ? null : (value.getMealIncluded() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final String _tmp_2 = __dataConverter.fromListInteger(value.getSurveyIds());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (value.getRegistration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRegistration());
        }
        final Long _tmp_3 = __dataConverter.dateToTimestamp(value.getStartAt());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        final Long _tmp_4 = __dataConverter.dateToTimestamp(value.getEndAt());
        if (_tmp_4 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_4);
        }
        if (value.getArrivalLateness() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getArrivalLateness());
        }
        stmt.bindLong(19, value.getId());
        if (value.getReplacedByRemoteId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getReplacedByRemoteId());
        }
        final Long _tmp_5 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
        // The WHERE id takes the same value as placeholder 19. If no row has this id, the update
        // changes nothing and raises no error.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfUpdateRemoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only remoteId is rewritten. The placeholders are the new remoteId first and the local id
        // second.
        final String _query = "UPDATE trainee_attendance SET remoteId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every attendance row in every section is removed.
        final String _query = "DELETE FROM trainee_attendance";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same key as the deletion adapter, exposed as a statement that takes a raw int.
        final String _query = "DELETE FROM trainee_attendance WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by section and day only, so all sequences and all trainees of that day go
        // together.
        final String _query = "DELETE FROM trainee_attendance WHERE sectionId = ? AND day = ?";
        return _query;
      }
    };
  }

  // Runs the single insert in its own transaction. If the insert throws, setTransactionSuccessful
  // is skipped, endTransaction in finally rolls the work back, and the exception reaches the
  // caller. Inside an outer transaction, this becomes a nested part of it.
  @Override
  public void insert(final TraineeAttendance traineeAttendance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTraineeAttendance.insert(traineeAttendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the number of rows changed, but that count is dropped here. A caller cannot
  // tell whether any row matched the entity's id.
  @Override
  public void update(final TraineeAttendance attendance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTraineeAttendance.handle(attendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as update. Deleting an entity with no matching row completes without
  // error and changes nothing.
  @Override
  public void delete(final TraineeAttendance attendance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTraineeAttendance.handle(attendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds remoteId first and id second, because that is the placeholder order in the SQL (SET
  // remoteId = ? WHERE id = ?), the reverse of the parameter order. Swapping them would write the
  // local id into remoteId. Example: updateRemoteId(-3, 120) binds 120 then -3.
  @Override
  public void updateRemoteId(final int id, final int remoteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemoteId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, remoteId);
    _argIndex++;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    // The arguments are bound before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The shared statement is released in finally, so it can be acquired again even after a
      // failed execution.
      __db.endTransaction();
      __preparedStmtOfUpdateRemoteId.release(_stmt);
    }
  }

  // Binds in SQL order (sequence, day, traineeRemoteId, sectionId), not in parameter order.
  // Example: get(40, 2, 3, 17) binds 3, 2, 17, 40. Returns the first matching row, with no ORDER
  // BY to decide which row comes first when several share the four keys, and null when none match.
  @Override
  public TraineeAttendance get(final int sectionId, final int day, final int sequence, final int traineeRemoteId) {
    final String _sql = "SELECT * FROM trainee_attendance WHERE sequence = ? AND day = ? AND traineeRemoteId = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, traineeRemoteId);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // The false argument is Room's maybeCopy flag, so the cursor is read directly rather than
    // copied into memory first. The null means no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TraineeAttendance _result;
      // moveToFirst is false on an empty result, which is how the null return arises.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled RoomSQLiteQuery are released in finally.
      // RoomSQLiteQuery.acquire draws from a shared pool, so every acquire is paired with a
      // release even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a row by the server-side remoteId column. If several rows share that remoteId, the
  // query does not fix which one comes first.
  @Override
  public TraineeAttendance getByRemoteId(final int remoteId) {
    final String _sql = "SELECT * FROM trainee_attendance WHERE remoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TraineeAttendance _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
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
  public Integer getLastTempId() {
    // MIN over an empty table still returns one row holding NULL. So it is the isNull branch, not
    // the empty-cursor branch, that yields null when the table has no rows. Example: ids -4, -1
    // and 12 give -4.
    final String _sql = "SELECT MIN(id) FROM trainee_attendance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the local id for a remoteId, or 0 when no row matches, so 0 cannot be told apart from
  // a real id of 0. The parameter named id is bound against the remoteId column.
  @Override
  public int getLocalIdFromRemoteId(final int id) {
    final String _sql = "SELECT id FROM trainee_attendance WHERE remoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one placeholder per list element. A null list becomes a single placeholder bound to
  // NULL, which matches nothing, so the result is empty; a null element likewise matches no row.
  // Example: [5, 8, 9] builds WHERE id in (?,?,?). Results come back in database order, not input
  // order, and ids without a row are absent, so the output can be shorter than the input.
  @Override
  public List<Integer> getRemoteIdsFromLocalIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT remoteId FROM trainee_attendance WHERE id in (");
    // This size sets both the number of placeholders and the argument count passed to acquire, and
    // the binding loop must fill exactly that many. A null list counts as one.
    final int _inputSizeIds = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front. A NULL remoteId is kept as a null element rather than
      // skipped, so the list length equals the number of matched rows.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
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

  // Mirror of getRemoteIdsFromLocalIds, matching remoteId and returning id. Duplicate remoteIds in
  // the table make one input yield several outputs, and order follows the database, so positions
  // do not pair up with the input list.
  @Override
  public List<Integer> getLocalIdsFromRemoteIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM trainee_attendance WHERE remoteId in (");
    final int _inputSizeIds = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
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

  // Returns up to maxRes rows for the given trainees whose startAt is strictly after
  // startInterval, earliest first. Placeholders run trainee ids first, then the timestamp, then
  // the limit, so argCount is the list size plus two. Example: ids [7, 9] with maxRes 5 give IN
  // (?,?) AND startAt > ? ORDER BY startAt ASC LIMIT ?, bound as 7, 9, the timestamp, 5.
  @Override
  public List<TraineeAttendance> getNextAttendance(final List<Integer> idsTrainee, final Date startInterval, final int maxRes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trainee_attendance WHERE traineeRemoteId IN (");
    final int _inputSizeIdsTrainee = idsTrainee == null ? 1 : idsTrainee.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdsTrainee);
    _stringBuilder.append(") AND startAt > ? ORDER BY startAt ASC LIMIT ?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSizeIdsTrainee;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (idsTrainee == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : idsTrainee) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Long _tmp = __dataConverter.dateToTimestamp(startInterval);
    // If the converter yields null for startInterval, the placeholder becomes NULL. The comparison
    // with NULL is never true, so no rows come back.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    // SQLite treats LIMIT 0 as returning no rows and a negative LIMIT as no cap, so maxRes of -1
    // returns every later attendance.
    _statement.bindLong(_argIndex, maxRes);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observes the row whose local id equals the argument, even though the parameter is named
  // remoteId. Only trainee_attendance columns are selected, so the name converter finds lastname,
  // firstname and email missing and leaves those fields at the pojo defaults. The LiveData emits
  // null while the row does not exist.
  @Override
  public LiveData<TraineeAttendanceWithName> getForSign(final int remoteId) {
    final String _sql = "SELECT * FROM trainee_attendance WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    _argIndex++;
    // Listing only trainee_attendance makes the tracker re-run call() after any write to that
    // table, not just to this row. Passing false for inTransaction runs each re-query without
    // wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"trainee_attendance"}, false, new Callable<TraineeAttendanceWithName>() {
      @Override
      public TraineeAttendanceWithName call() throws Exception {
        // No assertNotSuspendingTransaction here: call() runs on Room's query executor rather than
        // the caller's thread, and reuses the same bound statement on every re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TraineeAttendanceWithName _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_pojo_TraineeAttendanceWithName(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive single runs because call() can execute many times. It is
      // therefore returned to the pool only when the Callable itself is finalized, not after each
      // query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads every row of the table into memory at once, signature blobs included, so memory use
  // grows with the whole table.
  @Override
  public List<TraineeAttendance> getAll() {
    final String _sql = "SELECT * FROM trainee_attendance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every attendance row in one statement inside a transaction. LiveData queries watching
  // trainee_attendance are notified by the invalidation tracker once the change is committed.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Unlike the other deletes, this compiles a fresh statement on each call, because the
  // placeholder count depends on the list size and cannot be shared. A null list binds one NULL
  // and deletes nothing; an empty list yields IN (), which SQLite accepts as matching no rows.
  // Example: [3, 6] compiles DELETE FROM trainee_attendance WHERE id IN (?,?).
  @Override
  public void deleteByIds(final List<Integer> traineeAttendanceIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM trainee_attendance WHERE id IN (");
    final int _inputSizeTraineeAttendanceIds = traineeAttendanceIds == null ? 1 : traineeAttendanceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTraineeAttendanceIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeTraineeAttendanceIds;
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (traineeAttendanceIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Integer _item : traineeAttendanceIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // Binding is complete before the transaction opens. If execution throws, endTransaction rolls
    // back and nothing is deleted.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by local id through the shared statement. A missing id changes nothing and raises no
  // error.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // sectionId is bound after all trainee ids because its placeholder comes last in the SQL, so
  // argCount is the list size plus one. Example: ids [2, 4, 6] and section 10 bind 2, 4, 6, 10. A
  // null trainee id in the list matches no row.
  @Override
  public List<TraineeAttendance> getAllBySection(final List<Integer> idsTrainee, final int sectionId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trainee_attendance WHERE traineeRemoteId IN (");
    final int _inputSizeIdsTrainee = idsTrainee == null ? 1 : idsTrainee.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdsTrainee);
    _stringBuilder.append(") AND sectionId = ?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSizeIdsTrainee;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (idsTrainee == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : idsTrainee) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // At this point _argIndex has advanced past every trainee id (or past the single NULL for a
    // null list), so it points at the sectionId slot.
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every sequence and trainee for one day of one section, in no fixed order. These are
  // the rows deleteByIdDay would remove for the same arguments.
  @Override
  public List<TraineeAttendance> getAllBySectionAndDay(final int sectionId, final int day) {
    final String _sql = "SELECT * FROM trainee_attendance WHERE sectionId = ? AND day = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Both bounds apply to startAt and are inclusive (>= and <=). endAt is not consulted, so a
  // session that starts inside the window but ends after it is still returned. Arguments are bound
  // as trainee ids, then start, then end.
  @Override
  public List<TraineeAttendance> getAllByTraineeAndDate(final List<Integer> idsTrainee, final Date startInterval, final Date endInterval) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trainee_attendance WHERE traineeRemoteId IN (");
    final int _inputSizeIdsTrainee = idsTrainee == null ? 1 : idsTrainee.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdsTrainee);
    _stringBuilder.append(") AND startAt >= ? AND startAt <= ?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSizeIdsTrainee;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (idsTrainee == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : idsTrainee) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // startInterval fills the slot right after the last trainee id, and endInterval the one after
    // that. A null from the converter for either bound makes that comparison false for every row.
    final Long _tmp = __dataConverter.dateToTimestamp(startInterval);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    final Long _tmp_1 = __dataConverter.dateToTimestamp(endInterval);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every attendance of the listed trainees across all sections and days. An empty or null
  // list returns an empty list.
  @Override
  public List<TraineeAttendance> getAllByTrainee(final List<Integer> idsTrainee) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM trainee_attendance WHERE traineeRemoteId IN (");
    final int _inputSizeIdsTrainee = idsTrainee == null ? 1 : idsTrainee.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdsTrainee);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIdsTrainee;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (idsTrainee == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : idsTrainee) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TraineeAttendance> getAllWithoutSignature(final int sectionId) {
    // The section id is applied to the Day table only. Attendance rows are chosen by day number
    // appearing in that subquery and by a NULL signByteArray, and returned in ascending local id
    // order.
    final String _sql = "SELECT * FROM trainee_attendance WHERE day IN ( SELECT dayNumber FROM Day WHERE sectionId = ?) AND signByteArray IS NULL ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses a correlated subquery: for each attendance row, it reads userTraineeUUid from the Trainee
  // whose remoteId equals traineeRemoteId. A row with no matching Trainee gets NULL and is
  // excluded. A null uuid argument matches nothing, because comparisons with NULL are never true.
  @Override
  public List<TraineeAttendance> getAllByTraineeUuid(final String uuid) {
    final String _sql = "SELECT * FROM trainee_attendance WHERE (SELECT userTraineeUUid FROM Trainee WHERE Trainee.remoteId = trainee_attendance.traineeRemoteId) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Joins Trainee to drop attendance rows without a matching trainee and to sort by last name. The
  // result type is the plain entity, whose converter ignores the extra lastname, firstname and
  // email columns. Both tables are observed, so a change to Trainee alone also re-runs the query.
  // A remoteId present twice in Trainee would return the attendance row twice.
  @Override
  public LiveData<List<TraineeAttendance>> getForDayLive(final int day, final int sectionId) {
    final String _sql = "SELECT trainee_attendance.*, Trainee.lastname, Trainee.firstname, Trainee.email FROM trainee_attendance INNER JOIN Trainee ON Trainee.remoteId = trainee_attendance.traineeRemoteId WHERE trainee_attendance.day = ? AND trainee_attendance.sectionId = ? ORDER BY Trainee.lastname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    // Observing Trainee as well as trainee_attendance keeps the ordering and the join filter
    // current when trainee names or trainee rows change.
    return __db.getInvalidationTracker().createLiveData(new String[] {"trainee_attendance","Trainee"}, false, new Callable<List<TraineeAttendance>>() {
      @Override
      public List<TraineeAttendance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TraineeAttendance _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
            _result.add(_item);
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

  // Keeps rows whose status equals one of the three given strings. A null argument fills its slot
  // with NULL and so matches no status, and a row whose status is NULL is never returned. Binding
  // order is day, sectionId, then the three statuses, as in the SQL.
  @Override
  public List<TraineeAttendanceWithName> getForDay(final int day, final int sectionId, final String statusExpected, final String statusPresent, final String statusAbd) {
    final String _sql = "SELECT trainee_attendance.*, Trainee.lastname, Trainee.firstname, Trainee.email FROM trainee_attendance INNER JOIN Trainee ON Trainee.remoteId = trainee_attendance.traineeRemoteId WHERE trainee_attendance.day = ? AND trainee_attendance.sectionId = ? AND trainee_attendance.status IN (?, ?, ?) ORDER BY Trainee.lastname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    // Each status is bound on its own with its own null check, so one null does not affect
    // matching on the other two.
    if (statusExpected == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusExpected);
    }
    _argIndex++;
    if (statusPresent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusPresent);
    }
    _argIndex++;
    if (statusAbd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusAbd);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendanceWithName> _result = new ArrayList<TraineeAttendanceWithName>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendanceWithName _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_pojo_TraineeAttendanceWithName(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The Trainee columns are aliased to traineeLastname, traineeFirstname and traineeEmail because
  // the TraineeAttendanceWitchTrainee converter looks them up under those names.
  // questionnaireIsSend is not selected, so that setter is skipped for these rows. The order of
  // the parameters (day, sequence, sectionId) matches the bind order.
  @Override
  public List<TraineeAttendanceWitchTrainee> getForSelfSurvey(final int day, final int sequence, final int sectionId) {
    final String _sql = "SELECT trainee_attendance.*, Trainee.lastname AS traineeLastname, Trainee.firstname AS traineeFirstname, Trainee.email AS traineeEmail FROM trainee_attendance INNER JOIN Trainee ON Trainee.remoteId = trainee_attendance.traineeRemoteId WHERE trainee_attendance.day = ? AND trainee_attendance.sequence = ? AND trainee_attendance.sectionId = ? ORDER BY Trainee.lastname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendanceWitchTrainee> _result = new ArrayList<TraineeAttendanceWitchTrainee>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendanceWitchTrainee _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_pojo_TraineeAttendanceWitchTrainee(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // COUNT(*) always produces exactly one row, so the 0 branch only serves as a fallback. A null
  // status compares as NULL and the count is 0. Binding follows the SQL: sectionId, day, sequence,
  // then the status.
  @Override
  public int getCountExpected(final int sectionId, final int day, final int sequence, final String statusAttendanceExpected) {
    final String _sql = "SELECT COUNT(*) FROM trainee_attendance WHERE trainee_attendance.sectionId = ? AND trainee_attendance.day = ? AND trainee_attendance.sequence = ? AND trainee_attendance.status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    if (statusAttendanceExpected == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusAttendanceExpected);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows stored with mealIncluded 1, which is how the binders write true; rows holding 0 or
  // NULL are excluded. The return type is Integer, but COUNT(*) is never NULL and always returns
  // one row, so neither null branch is reached for this query.
  @Override
  public Integer getCountMealIncluded(final int sectionId, final int day, final int sequence) {
    final String _sql = "SELECT COUNT(*) FROM trainee_attendance WHERE trainee_attendance.sectionId = ? AND trainee_attendance.day = ? AND trainee_attendance.sequence = ? AND trainee_attendance.mealIncluded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same filter as getCountMealIncluded plus an exact status match. A null status argument makes
  // the count 0.
  @Override
  public Integer getCountMealIncludedPresent(final int sectionId, final int day, final int sequence, final String statusAttendancePresent) {
    final String _sql = "SELECT COUNT(*) FROM trainee_attendance WHERE trainee_attendance.sectionId = ? AND trainee_attendance.day = ? AND trainee_attendance.sequence = ? AND trainee_attendance.mealIncluded = 1 AND trainee_attendance.status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    if (statusAttendancePresent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusAttendancePresent);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts rows with any non-null status, whatever its value. Example: two rows with a status and
  // one with NULL in the same section, day and sequence give 2.
  @Override
  public int getCountAny(final int sectionId, final int day, final int sequence) {
    final String _sql = "SELECT COUNT(*) FROM trainee_attendance WHERE trainee_attendance.sectionId = ? AND trainee_attendance.day = ? AND trainee_attendance.sequence = ? AND trainee_attendance.status IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every sequence of one trainee on one day of one section. Binding order day, sectionId,
  // traineeRemoteId matches both the SQL and the parameter list.
  @Override
  public List<TraineeAttendance> getForDayAndTrainee(final int day, final int sectionId, final int traineeRemoteId) {
    final String _sql = "SELECT * FROM trainee_attendance WHERE day = ? AND sectionId = ? AND traineeRemoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, traineeRemoteId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every trainee's row for one sequence of one day, without the Trainee join, so rows
  // whose trainee is missing from Trainee are included here.
  @Override
  public List<TraineeAttendance> getAllByDayAndSequence(final int sectionId, final int day, final int sequence) {
    final String _sql = "SELECT * FROM trainee_attendance WHERE trainee_attendance.sectionId = ? AND trainee_attendance.day = ? AND trainee_attendance.sequence = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first joined row for one trainee in one section, day and sequence, or null.
  // Because of the INNER JOIN, an attendance row whose trainee is missing from Trainee is not
  // found even though it exists. Binding follows the SQL (sectionId, day, sequence,
  // traineeRemoteId), not the parameter order.
  @Override
  public TraineeAttendanceWithName getAddEmarger(final int traineeRemoteId, final int day, final int sequence, final int sectionId) {
    final String _sql = "SELECT trainee_attendance.*, Trainee.lastname, Trainee.firstname, Trainee.email FROM trainee_attendance INNER JOIN Trainee ON Trainee.remoteId = trainee_attendance.traineeRemoteId WHERE trainee_attendance.sectionId = ? AND trainee_attendance.day = ? AND trainee_attendance.sequence = ? AND trainee_attendance.traineeRemoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    _statement.bindLong(_argIndex, traineeRemoteId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TraineeAttendanceWithName _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_pojo_TraineeAttendanceWithName(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts all rows for one section, day and sequence with no status filter. It is the same count
  // that countNbtrainee and getNbSubLiveData observe, computed once and synchronously.
  @Override
  public int getNbSub(final int sectionId, final int day, final int sequence) {
    final String _sql = "SELECT COUNT(*) FROM trainee_attendance WHERE trainee_attendance.sectionId = ? AND trainee_attendance.day = ? AND trainee_attendance.sequence = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Live version of the named, joined list for one sequence of one day. It watches both tables, so
  // renaming a trainee refreshes the list, and each emitted row carries lastname, firstname and
  // email through the WithName converter.
  @Override
  public LiveData<List<TraineeAttendanceWithName>> getForRemoteSignature(final int day, final int sequence, final int sectionId) {
    final String _sql = "SELECT trainee_attendance.*, Trainee.lastname, Trainee.firstname, Trainee.email FROM trainee_attendance INNER JOIN Trainee ON Trainee.remoteId = trainee_attendance.traineeRemoteId WHERE trainee_attendance.day = ? AND trainee_attendance.sequence = ? AND trainee_attendance.sectionId = ? ORDER BY Trainee.lastname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    // The same statement is re-executed on each invalidation, so the three bound values stay fixed
    // for the life of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"trainee_attendance","Trainee"}, false, new Callable<List<TraineeAttendanceWithName>>() {
      @Override
      public List<TraineeAttendanceWithName> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TraineeAttendanceWithName> _result = new ArrayList<TraineeAttendanceWithName>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TraineeAttendanceWithName _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_pojo_TraineeAttendanceWithName(_cursor);
            _result.add(_item);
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

  // The parameters arrive as day, sequence, sectionId, but binding follows the SQL order
  // sectionId, day, sequence. Only trainee_attendance is watched, which suffices because the count
  // does not touch Trainee.
  @Override
  public LiveData<Integer> countNbtrainee(final int day, final int sequence, final int sectionId) {
    final String _sql = "SELECT COUNT(*) FROM trainee_attendance WHERE trainee_attendance.sectionId = ? AND trainee_attendance.day = ? AND trainee_attendance.sequence = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"trainee_attendance"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // COUNT(*) yields one non-null row, so the observed value is a number; the null
            // branches are kept only by the generic Integer reading pattern.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Same query and watched table as countNbtrainee, but its parameters come in the same order as
  // the SQL.
  @Override
  public LiveData<Integer> getNbSubLiveData(final int sectionId, final int day, final int sequence) {
    final String _sql = "SELECT COUNT(*) FROM trainee_attendance WHERE trainee_attendance.sectionId = ? AND trainee_attendance.day = ? AND trainee_attendance.sequence = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sequence);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"trainee_attendance"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Returns the local ids of every row in a section. A NULL id is kept as a null element, so the
  // list length equals the row count.
  @Override
  public List<Integer> getIdsBySection(final int sectionId) {
    final String _sql = "SELECT id FROM trainee_attendance WHERE sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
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

  // Despite the name, deletes by sectionId and day: every sequence and every trainee for that day
  // in that section. Bound in SQL order, then released in finally like the other shared
  // statements.
  @Override
  public void deleteByIdDay(final int sectionId, final int day) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdDay.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex++;
    _stmt.bindLong(_argIndex, day);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdDay.release(_stmt);
    }
  }

  // Same correlated uuid lookup as getAllByTraineeUuid, restricted to rows with no stored
  // signature blob. A null uuid returns an empty list.
  @Override
  public List<TraineeAttendance> getAllWithoutSignatureBytraineeUuid(final String traineeUuid) {
    final String _sql = "SELECT * FROM trainee_attendance WHERE (SELECT userTraineeUUid FROM Trainee WHERE Trainee.remoteId = trainee_attendance.traineeRemoteId) = ? AND signByteArray IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (traineeUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, traineeUuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects without deleting: returns the rows that are not the lowest id within their
  // (traineeRemoteId, day, sequence) group in the section. Example: ids 4, 9 and 12 sharing
  // trainee, day and sequence return 9 and 12 and leave out 4; a group of one contributes nothing.
  // GROUP BY puts NULL traineeRemoteIds in one group, so those collapse to their lowest id too.
  @Override
  public List<TraineeAttendance> cleanDuplicateAttendance(final int sectionId) {
    final String _sql = "SELECT * FROM trainee_attendance WHERE sectionId = ? AND id NOT IN (SELECT MIN(id) FROM trainee_attendance WHERE sectionId = ? GROUP BY traineeRemoteId, day, sequence)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // sectionId is bound twice: once for the outer filter and once for the subquery that picks
    // each group's minimum. Both must be the same section, or rows would be compared against
    // another section's minimums.
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same duplicate search scoped to one trainee, grouping by sectionId, day and sequence. Example:
  // one trainee with ids 20 and 31 in section 5, day 2, sequence 1 returns the row with id 31.
  @Override
  public List<TraineeAttendance> cleanDuplicateAttendanceByTrainee(final int traineeRemoteId) {
    final String _sql = "SELECT * FROM trainee_attendance WHERE traineeRemoteId = ? AND id NOT IN (SELECT MIN(id) FROM trainee_attendance WHERE traineeRemoteId = ? GROUP BY sectionId, day, sequence)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, traineeRemoteId);
    _argIndex++;
    _statement.bindLong(_argIndex, traineeRemoteId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TraineeAttendance> _result = new ArrayList<TraineeAttendance>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAttendance _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because the DataConverter used here is created by this class itself
  // rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a TraineeAttendance from the current cursor row, finding each column by name so the
  // same code reads SELECT * results and joined results alike. A missing column (index -1) falls
  // back to 0 for int fields and null for the rest. The first eighteen values go through the
  // constructor; id, replacedByRemoteId and updatedAt are set afterwards, and only when their
  // column exists.
  private TraineeAttendance __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeAttendance(Cursor cursor) {
    final TraineeAttendance _entity;
    // Column indexes are looked up again for every row converted, so list methods repeat these
    // twenty-one lookups once per row.
    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndex(cursor, "remoteId");
    final int _cursorIndexOfReplacedById = CursorUtil.getColumnIndex(cursor, "replacedById");
    final int _cursorIndexOfTraineeRemoteId = CursorUtil.getColumnIndex(cursor, "traineeRemoteId");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(cursor, "sequence");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(cursor, "sectionId");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndex(cursor, "signedAt");
    final int _cursorIndexOfSignatureStatus = CursorUtil.getColumnIndex(cursor, "signatureStatus");
    final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndex(cursor, "signatureUrl");
    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndex(cursor, "registrationId");
    final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndex(cursor, "signByteArray");
    final int _cursorIndexOfMealIncluded = CursorUtil.getColumnIndex(cursor, "mealIncluded");
    final int _cursorIndexOfSurveyIds = CursorUtil.getColumnIndex(cursor, "surveyIds");
    final int _cursorIndexOfRegistration = CursorUtil.getColumnIndex(cursor, "registration");
    final int _cursorIndexOfStartAt = CursorUtil.getColumnIndex(cursor, "startAt");
    final int _cursorIndexOfEndAt = CursorUtil.getColumnIndex(cursor, "endAt");
    final int _cursorIndexOfArrivalLateness = CursorUtil.getColumnIndex(cursor, "arrivalLateness");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfReplacedByRemoteId = CursorUtil.getColumnIndex(cursor, "replacedByRemoteId");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _tmpRemoteId;
    // int fields have no null state: a missing column gives 0, and a present column is read with
    // getInt without an isNull check.
    if (_cursorIndexOfRemoteId == -1) {
      _tmpRemoteId = 0;
    } else {
      _tmpRemoteId = cursor.getInt(_cursorIndexOfRemoteId);
    }
    final Integer _tmpReplacedById;
    if (_cursorIndexOfReplacedById == -1) {
      _tmpReplacedById = null;
    } else {
      // Nullable columns are checked with isNull first, so a SQL NULL stays null instead of being
      // read as a number.
      if (cursor.isNull(_cursorIndexOfReplacedById)) {
        _tmpReplacedById = null;
      } else {
        _tmpReplacedById = cursor.getInt(_cursorIndexOfReplacedById);
      }
    }
    final Integer _tmpTraineeRemoteId;
    if (_cursorIndexOfTraineeRemoteId == -1) {
      _tmpTraineeRemoteId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTraineeRemoteId)) {
        _tmpTraineeRemoteId = null;
      } else {
        _tmpTraineeRemoteId = cursor.getInt(_cursorIndexOfTraineeRemoteId);
      }
    }
    final int _tmpSequence;
    if (_cursorIndexOfSequence == -1) {
      _tmpSequence = 0;
    } else {
      _tmpSequence = cursor.getInt(_cursorIndexOfSequence);
    }
    final int _tmpDay;
    if (_cursorIndexOfDay == -1) {
      _tmpDay = 0;
    } else {
      _tmpDay = cursor.getInt(_cursorIndexOfDay);
    }
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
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
    final Date _tmpSignedAt;
    if (_cursorIndexOfSignedAt == -1) {
      _tmpSignedAt = null;
    } else {
      final Long _tmpSignedAt_raw;
      if (cursor.isNull(_cursorIndexOfSignedAt)) {
        _tmpSignedAt_raw = null;
      } else {
        _tmpSignedAt_raw = cursor.getLong(_cursorIndexOfSignedAt);
      }
      // The raw Long, which may be null, goes to fromTimestamp, which decides the Date for both
      // the null and non-null case.
      _tmpSignedAt = __dataConverter.fromTimestamp(_tmpSignedAt_raw);
    }
    final String _tmpSignatureStatus;
    if (_cursorIndexOfSignatureStatus == -1) {
      _tmpSignatureStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSignatureStatus)) {
        _tmpSignatureStatus = null;
      } else {
        _tmpSignatureStatus = cursor.getString(_cursorIndexOfSignatureStatus);
      }
    }
    final String _tmpSignatureUrl;
    if (_cursorIndexOfSignatureUrl == -1) {
      _tmpSignatureUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSignatureUrl)) {
        _tmpSignatureUrl = null;
      } else {
        _tmpSignatureUrl = cursor.getString(_cursorIndexOfSignatureUrl);
      }
    }
    final Integer _tmpRegistrationId;
    if (_cursorIndexOfRegistrationId == -1) {
      _tmpRegistrationId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRegistrationId)) {
        _tmpRegistrationId = null;
      } else {
        _tmpRegistrationId = cursor.getInt(_cursorIndexOfRegistrationId);
      }
    }
    final byte[] _tmpSignByteArray;
    if (_cursorIndexOfSignByteArray == -1) {
      _tmpSignByteArray = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSignByteArray)) {
        _tmpSignByteArray = null;
      } else {
        _tmpSignByteArray = cursor.getBlob(_cursorIndexOfSignByteArray);
      }
    }
    final Boolean _tmpMealIncluded;
    if (_cursorIndexOfMealIncluded == -1) {
      _tmpMealIncluded = null;
    } else {
      if (cursor.isNull(_cursorIndexOfMealIncluded)) {
        _tmpMealIncluded = null;
      } else {
        // Any nonzero stored value reads back as true; only 0 becomes false, and NULL stays null.
        _tmpMealIncluded = cursor.getInt(_cursorIndexOfMealIncluded) != 0;
      }
    }
    final List<Integer> _tmpSurveyIds;
    if (_cursorIndexOfSurveyIds == -1) {
      _tmpSurveyIds = null;
    } else {
      final String _tmpSurveyIds_raw;
      if (cursor.isNull(_cursorIndexOfSurveyIds)) {
        _tmpSurveyIds_raw = null;
      } else {
        _tmpSurveyIds_raw = cursor.getString(_cursorIndexOfSurveyIds);
      }
      // The stored String, possibly null, is handed to toListInteger, the inverse of
      // fromListInteger used by the binders.
      _tmpSurveyIds = __dataConverter.toListInteger(_tmpSurveyIds_raw);
    }
    final String _tmpRegistration;
    if (_cursorIndexOfRegistration == -1) {
      _tmpRegistration = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRegistration)) {
        _tmpRegistration = null;
      } else {
        _tmpRegistration = cursor.getString(_cursorIndexOfRegistration);
      }
    }
    final Date _tmpStartAt;
    if (_cursorIndexOfStartAt == -1) {
      _tmpStartAt = null;
    } else {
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
    final Integer _tmpArrivalLateness;
    if (_cursorIndexOfArrivalLateness == -1) {
      _tmpArrivalLateness = null;
    } else {
      if (cursor.isNull(_cursorIndexOfArrivalLateness)) {
        _tmpArrivalLateness = null;
      } else {
        _tmpArrivalLateness = cursor.getInt(_cursorIndexOfArrivalLateness);
      }
    }
    // The argument order must match the declared constructor parameters of TraineeAttendance. The
    // three remaining columns have no constructor slot and are applied by setter below.
    _entity = new TraineeAttendance(_tmpRemoteId,_tmpReplacedById,_tmpTraineeRemoteId,_tmpSequence,_tmpDay,_tmpSectionId,_tmpStatus,_tmpSignedAt,_tmpSignatureStatus,_tmpSignatureUrl,_tmpRegistrationId,_tmpSignByteArray,_tmpMealIncluded,_tmpSurveyIds,_tmpRegistration,_tmpStartAt,_tmpEndAt,_tmpArrivalLateness);
    // When the id column is absent the setter is skipped, so the entity keeps whatever id the
    // constructor left.
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfReplacedByRemoteId != -1) {
      final Integer _tmpReplacedByRemoteId;
      if (cursor.isNull(_cursorIndexOfReplacedByRemoteId)) {
        _tmpReplacedByRemoteId = null;
      } else {
        _tmpReplacedByRemoteId = cursor.getInt(_cursorIndexOfReplacedByRemoteId);
      }
      _entity.setReplacedByRemoteId(_tmpReplacedByRemoteId);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final Date _tmpUpdatedAt;
      final Long _tmpUpdatedAt_raw;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt_raw = null;
      } else {
        _tmpUpdatedAt_raw = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }

  // Fills a TraineeAttendanceWitchTrainee through its no-argument constructor and one setter per
  // column found. Unlike the entity converter, a missing column here leaves the field at the
  // pojo's default instead of forcing 0 or null. Besides the attendance columns, it reads
  // traineeLastname, traineeFirstname, traineeEmail and questionnaireIsSend; the first three names
  // are the ones produced by the aliases in getForSelfSurvey.
  private TraineeAttendanceWitchTrainee __entityCursorConverter_fr_dallavan_bienvenueformation_model_pojo_TraineeAttendanceWitchTrainee(Cursor cursor) {
    final TraineeAttendanceWitchTrainee _entity;
    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndex(cursor, "remoteId");
    final int _cursorIndexOfReplacedById = CursorUtil.getColumnIndex(cursor, "replacedById");
    final int _cursorIndexOfTraineeRemoteId = CursorUtil.getColumnIndex(cursor, "traineeRemoteId");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(cursor, "sequence");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(cursor, "sectionId");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndex(cursor, "signedAt");
    final int _cursorIndexOfSignatureStatus = CursorUtil.getColumnIndex(cursor, "signatureStatus");
    final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndex(cursor, "signatureUrl");
    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndex(cursor, "registrationId");
    final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndex(cursor, "signByteArray");
    final int _cursorIndexOfMealIncluded = CursorUtil.getColumnIndex(cursor, "mealIncluded");
    final int _cursorIndexOfSurveyIds = CursorUtil.getColumnIndex(cursor, "surveyIds");
    final int _cursorIndexOfRegistration = CursorUtil.getColumnIndex(cursor, "registration");
    final int _cursorIndexOfStartAt = CursorUtil.getColumnIndex(cursor, "startAt");
    final int _cursorIndexOfEndAt = CursorUtil.getColumnIndex(cursor, "endAt");
    final int _cursorIndexOfArrivalLateness = CursorUtil.getColumnIndex(cursor, "arrivalLateness");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfReplacedByRemoteId = CursorUtil.getColumnIndex(cursor, "replacedByRemoteId");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _cursorIndexOfTraineeLastname = CursorUtil.getColumnIndex(cursor, "traineeLastname");
    final int _cursorIndexOfTraineeFirstname = CursorUtil.getColumnIndex(cursor, "traineeFirstname");
    final int _cursorIndexOfTraineeEmail = CursorUtil.getColumnIndex(cursor, "traineeEmail");
    final int _cursorIndexOfQuestionnaireIsSend = CursorUtil.getColumnIndex(cursor, "questionnaireIsSend");
    // The pojo is created empty first so each field can be set independently, only when its column
    // is present in this result.
    _entity = new TraineeAttendanceWitchTrainee();
    if (_cursorIndexOfRemoteId != -1) {
      final int _tmpRemoteId;
      _tmpRemoteId = cursor.getInt(_cursorIndexOfRemoteId);
      _entity.setRemoteId(_tmpRemoteId);
    }
    if (_cursorIndexOfReplacedById != -1) {
      final Integer _tmpReplacedById;
      if (cursor.isNull(_cursorIndexOfReplacedById)) {
        _tmpReplacedById = null;
      } else {
        _tmpReplacedById = cursor.getInt(_cursorIndexOfReplacedById);
      }
      _entity.setReplacedById(_tmpReplacedById);
    }
    if (_cursorIndexOfTraineeRemoteId != -1) {
      final Integer _tmpTraineeRemoteId;
      if (cursor.isNull(_cursorIndexOfTraineeRemoteId)) {
        _tmpTraineeRemoteId = null;
      } else {
        _tmpTraineeRemoteId = cursor.getInt(_cursorIndexOfTraineeRemoteId);
      }
      _entity.setTraineeRemoteId(_tmpTraineeRemoteId);
    }
    if (_cursorIndexOfSequence != -1) {
      final int _tmpSequence;
      _tmpSequence = cursor.getInt(_cursorIndexOfSequence);
      _entity.setSequence(_tmpSequence);
    }
    if (_cursorIndexOfDay != -1) {
      final int _tmpDay;
      _tmpDay = cursor.getInt(_cursorIndexOfDay);
      _entity.setDay(_tmpDay);
    }
    if (_cursorIndexOfSectionId != -1) {
      final int _tmpSectionId;
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
      _entity.setSectionId(_tmpSectionId);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfSignedAt != -1) {
      final Date _tmpSignedAt;
      final Long _tmpSignedAt_raw;
      if (cursor.isNull(_cursorIndexOfSignedAt)) {
        _tmpSignedAt_raw = null;
      } else {
        _tmpSignedAt_raw = cursor.getLong(_cursorIndexOfSignedAt);
      }
      _tmpSignedAt = __dataConverter.fromTimestamp(_tmpSignedAt_raw);
      _entity.setSignedAt(_tmpSignedAt);
    }
    if (_cursorIndexOfSignatureStatus != -1) {
      final String _tmpSignatureStatus;
      if (cursor.isNull(_cursorIndexOfSignatureStatus)) {
        _tmpSignatureStatus = null;
      } else {
        _tmpSignatureStatus = cursor.getString(_cursorIndexOfSignatureStatus);
      }
      _entity.setSignatureStatus(_tmpSignatureStatus);
    }
    if (_cursorIndexOfSignatureUrl != -1) {
      final String _tmpSignatureUrl;
      if (cursor.isNull(_cursorIndexOfSignatureUrl)) {
        _tmpSignatureUrl = null;
      } else {
        _tmpSignatureUrl = cursor.getString(_cursorIndexOfSignatureUrl);
      }
      _entity.setSignatureUrl(_tmpSignatureUrl);
    }
    if (_cursorIndexOfRegistrationId != -1) {
      final Integer _tmpRegistrationId;
      if (cursor.isNull(_cursorIndexOfRegistrationId)) {
        _tmpRegistrationId = null;
      } else {
        _tmpRegistrationId = cursor.getInt(_cursorIndexOfRegistrationId);
      }
      _entity.setRegistrationId(_tmpRegistrationId);
    }
    if (_cursorIndexOfSignByteArray != -1) {
      final byte[] _tmpSignByteArray;
      if (cursor.isNull(_cursorIndexOfSignByteArray)) {
        _tmpSignByteArray = null;
      } else {
        _tmpSignByteArray = cursor.getBlob(_cursorIndexOfSignByteArray);
      }
      _entity.setSignByteArray(_tmpSignByteArray);
    }
    if (_cursorIndexOfMealIncluded != -1) {
      final Boolean _tmpMealIncluded;
      if (cursor.isNull(_cursorIndexOfMealIncluded)) {
        _tmpMealIncluded = null;
      } else {
        _tmpMealIncluded = cursor.getInt(_cursorIndexOfMealIncluded) != 0;
      }
      _entity.setMealIncluded(_tmpMealIncluded);
    }
    if (_cursorIndexOfSurveyIds != -1) {
      final List<Integer> _tmpSurveyIds;
      final String _tmpSurveyIds_raw;
      if (cursor.isNull(_cursorIndexOfSurveyIds)) {
        _tmpSurveyIds_raw = null;
      } else {
        _tmpSurveyIds_raw = cursor.getString(_cursorIndexOfSurveyIds);
      }
      _tmpSurveyIds = __dataConverter.toListInteger(_tmpSurveyIds_raw);
      _entity.setSurveyIds(_tmpSurveyIds);
    }
    if (_cursorIndexOfRegistration != -1) {
      final String _tmpRegistration;
      if (cursor.isNull(_cursorIndexOfRegistration)) {
        _tmpRegistration = null;
      } else {
        _tmpRegistration = cursor.getString(_cursorIndexOfRegistration);
      }
      _entity.setRegistration(_tmpRegistration);
    }
    if (_cursorIndexOfStartAt != -1) {
      final Date _tmpStartAt;
      final Long _tmpStartAt_raw;
      if (cursor.isNull(_cursorIndexOfStartAt)) {
        _tmpStartAt_raw = null;
      } else {
        _tmpStartAt_raw = cursor.getLong(_cursorIndexOfStartAt);
      }
      _tmpStartAt = __dataConverter.fromTimestamp(_tmpStartAt_raw);
      _entity.setStartAt(_tmpStartAt);
    }
    if (_cursorIndexOfEndAt != -1) {
      final Date _tmpEndAt;
      final Long _tmpEndAt_raw;
      if (cursor.isNull(_cursorIndexOfEndAt)) {
        _tmpEndAt_raw = null;
      } else {
        _tmpEndAt_raw = cursor.getLong(_cursorIndexOfEndAt);
      }
      _tmpEndAt = __dataConverter.fromTimestamp(_tmpEndAt_raw);
      _entity.setEndAt(_tmpEndAt);
    }
    if (_cursorIndexOfArrivalLateness != -1) {
      final Integer _tmpArrivalLateness;
      if (cursor.isNull(_cursorIndexOfArrivalLateness)) {
        _tmpArrivalLateness = null;
      } else {
        _tmpArrivalLateness = cursor.getInt(_cursorIndexOfArrivalLateness);
      }
      _entity.setArrivalLateness(_tmpArrivalLateness);
    }
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfReplacedByRemoteId != -1) {
      final Integer _tmpReplacedByRemoteId;
      if (cursor.isNull(_cursorIndexOfReplacedByRemoteId)) {
        _tmpReplacedByRemoteId = null;
      } else {
        _tmpReplacedByRemoteId = cursor.getInt(_cursorIndexOfReplacedByRemoteId);
      }
      _entity.setReplacedByRemoteId(_tmpReplacedByRemoteId);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final Date _tmpUpdatedAt;
      final Long _tmpUpdatedAt_raw;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt_raw = null;
      } else {
        _tmpUpdatedAt_raw = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    if (_cursorIndexOfTraineeLastname != -1) {
      final String _tmpTraineeLastname;
      if (cursor.isNull(_cursorIndexOfTraineeLastname)) {
        _tmpTraineeLastname = null;
      } else {
        _tmpTraineeLastname = cursor.getString(_cursorIndexOfTraineeLastname);
      }
      _entity.setTraineeLastname(_tmpTraineeLastname);
    }
    if (_cursorIndexOfTraineeFirstname != -1) {
      final String _tmpTraineeFirstname;
      if (cursor.isNull(_cursorIndexOfTraineeFirstname)) {
        _tmpTraineeFirstname = null;
      } else {
        _tmpTraineeFirstname = cursor.getString(_cursorIndexOfTraineeFirstname);
      }
      _entity.setTraineeFirstname(_tmpTraineeFirstname);
    }
    if (_cursorIndexOfTraineeEmail != -1) {
      final String _tmpTraineeEmail;
      if (cursor.isNull(_cursorIndexOfTraineeEmail)) {
        _tmpTraineeEmail = null;
      } else {
        _tmpTraineeEmail = cursor.getString(_cursorIndexOfTraineeEmail);
      }
      _entity.setTraineeEmail(_tmpTraineeEmail);
    }
    if (_cursorIndexOfQuestionnaireIsSend != -1) {
      final Boolean _tmpQuestionnaireIsSend;
      if (cursor.isNull(_cursorIndexOfQuestionnaireIsSend)) {
        _tmpQuestionnaireIsSend = null;
      } else {
        // Read like mealIncluded: any nonzero value is true, 0 is false, NULL stays null.
        _tmpQuestionnaireIsSend = cursor.getInt(_cursorIndexOfQuestionnaireIsSend) != 0;
      }
      _entity.setQuestionnaireIsSend(_tmpQuestionnaireIsSend);
    }
    return _entity;
  }

  // Same per-column setter pattern as the previous converter, but for TraineeAttendanceWithName,
  // with the trainee columns read under the bare names lastname, firstname and email. Those names
  // match the unaliased joins of getForDay, getAddEmarger and getForRemoteSignature. getForSign
  // also uses this converter but selects no Trainee columns, so those three setters are skipped
  // for its row.
  private TraineeAttendanceWithName __entityCursorConverter_fr_dallavan_bienvenueformation_model_pojo_TraineeAttendanceWithName(Cursor cursor) {
    final TraineeAttendanceWithName _entity;
    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndex(cursor, "remoteId");
    final int _cursorIndexOfReplacedById = CursorUtil.getColumnIndex(cursor, "replacedById");
    final int _cursorIndexOfTraineeRemoteId = CursorUtil.getColumnIndex(cursor, "traineeRemoteId");
    final int _cursorIndexOfSequence = CursorUtil.getColumnIndex(cursor, "sequence");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndex(cursor, "day");
    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(cursor, "sectionId");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndex(cursor, "signedAt");
    final int _cursorIndexOfSignatureStatus = CursorUtil.getColumnIndex(cursor, "signatureStatus");
    final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndex(cursor, "signatureUrl");
    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndex(cursor, "registrationId");
    final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndex(cursor, "signByteArray");
    final int _cursorIndexOfMealIncluded = CursorUtil.getColumnIndex(cursor, "mealIncluded");
    final int _cursorIndexOfSurveyIds = CursorUtil.getColumnIndex(cursor, "surveyIds");
    final int _cursorIndexOfRegistration = CursorUtil.getColumnIndex(cursor, "registration");
    final int _cursorIndexOfStartAt = CursorUtil.getColumnIndex(cursor, "startAt");
    final int _cursorIndexOfEndAt = CursorUtil.getColumnIndex(cursor, "endAt");
    final int _cursorIndexOfArrivalLateness = CursorUtil.getColumnIndex(cursor, "arrivalLateness");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfReplacedByRemoteId = CursorUtil.getColumnIndex(cursor, "replacedByRemoteId");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _cursorIndexOfLastname = CursorUtil.getColumnIndex(cursor, "lastname");
    final int _cursorIndexOfFirstname = CursorUtil.getColumnIndex(cursor, "firstname");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    _entity = new TraineeAttendanceWithName();
    // remoteId, sequence, day, sectionId and id are read with getInt without an isNull check,
    // matching their primitive types on the pojo.
    if (_cursorIndexOfRemoteId != -1) {
      final int _tmpRemoteId;
      _tmpRemoteId = cursor.getInt(_cursorIndexOfRemoteId);
      _entity.setRemoteId(_tmpRemoteId);
    }
    if (_cursorIndexOfReplacedById != -1) {
      final Integer _tmpReplacedById;
      if (cursor.isNull(_cursorIndexOfReplacedById)) {
        _tmpReplacedById = null;
      } else {
        _tmpReplacedById = cursor.getInt(_cursorIndexOfReplacedById);
      }
      _entity.setReplacedById(_tmpReplacedById);
    }
    if (_cursorIndexOfTraineeRemoteId != -1) {
      final Integer _tmpTraineeRemoteId;
      if (cursor.isNull(_cursorIndexOfTraineeRemoteId)) {
        _tmpTraineeRemoteId = null;
      } else {
        _tmpTraineeRemoteId = cursor.getInt(_cursorIndexOfTraineeRemoteId);
      }
      _entity.setTraineeRemoteId(_tmpTraineeRemoteId);
    }
    if (_cursorIndexOfSequence != -1) {
      final int _tmpSequence;
      _tmpSequence = cursor.getInt(_cursorIndexOfSequence);
      _entity.setSequence(_tmpSequence);
    }
    if (_cursorIndexOfDay != -1) {
      final int _tmpDay;
      _tmpDay = cursor.getInt(_cursorIndexOfDay);
      _entity.setDay(_tmpDay);
    }
    if (_cursorIndexOfSectionId != -1) {
      final int _tmpSectionId;
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
      _entity.setSectionId(_tmpSectionId);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfSignedAt != -1) {
      final Date _tmpSignedAt;
      final Long _tmpSignedAt_raw;
      if (cursor.isNull(_cursorIndexOfSignedAt)) {
        _tmpSignedAt_raw = null;
      } else {
        _tmpSignedAt_raw = cursor.getLong(_cursorIndexOfSignedAt);
      }
      _tmpSignedAt = __dataConverter.fromTimestamp(_tmpSignedAt_raw);
      _entity.setSignedAt(_tmpSignedAt);
    }
    if (_cursorIndexOfSignatureStatus != -1) {
      final String _tmpSignatureStatus;
      if (cursor.isNull(_cursorIndexOfSignatureStatus)) {
        _tmpSignatureStatus = null;
      } else {
        _tmpSignatureStatus = cursor.getString(_cursorIndexOfSignatureStatus);
      }
      _entity.setSignatureStatus(_tmpSignatureStatus);
    }
    if (_cursorIndexOfSignatureUrl != -1) {
      final String _tmpSignatureUrl;
      if (cursor.isNull(_cursorIndexOfSignatureUrl)) {
        _tmpSignatureUrl = null;
      } else {
        _tmpSignatureUrl = cursor.getString(_cursorIndexOfSignatureUrl);
      }
      _entity.setSignatureUrl(_tmpSignatureUrl);
    }
    if (_cursorIndexOfRegistrationId != -1) {
      final Integer _tmpRegistrationId;
      if (cursor.isNull(_cursorIndexOfRegistrationId)) {
        _tmpRegistrationId = null;
      } else {
        _tmpRegistrationId = cursor.getInt(_cursorIndexOfRegistrationId);
      }
      _entity.setRegistrationId(_tmpRegistrationId);
    }
    if (_cursorIndexOfSignByteArray != -1) {
      final byte[] _tmpSignByteArray;
      if (cursor.isNull(_cursorIndexOfSignByteArray)) {
        _tmpSignByteArray = null;
      } else {
        _tmpSignByteArray = cursor.getBlob(_cursorIndexOfSignByteArray);
      }
      _entity.setSignByteArray(_tmpSignByteArray);
    }
    if (_cursorIndexOfMealIncluded != -1) {
      final Boolean _tmpMealIncluded;
      if (cursor.isNull(_cursorIndexOfMealIncluded)) {
        _tmpMealIncluded = null;
      } else {
        _tmpMealIncluded = cursor.getInt(_cursorIndexOfMealIncluded) != 0;
      }
      _entity.setMealIncluded(_tmpMealIncluded);
    }
    if (_cursorIndexOfSurveyIds != -1) {
      final List<Integer> _tmpSurveyIds;
      final String _tmpSurveyIds_raw;
      if (cursor.isNull(_cursorIndexOfSurveyIds)) {
        _tmpSurveyIds_raw = null;
      } else {
        _tmpSurveyIds_raw = cursor.getString(_cursorIndexOfSurveyIds);
      }
      _tmpSurveyIds = __dataConverter.toListInteger(_tmpSurveyIds_raw);
      _entity.setSurveyIds(_tmpSurveyIds);
    }
    if (_cursorIndexOfRegistration != -1) {
      final String _tmpRegistration;
      if (cursor.isNull(_cursorIndexOfRegistration)) {
        _tmpRegistration = null;
      } else {
        _tmpRegistration = cursor.getString(_cursorIndexOfRegistration);
      }
      _entity.setRegistration(_tmpRegistration);
    }
    if (_cursorIndexOfStartAt != -1) {
      final Date _tmpStartAt;
      final Long _tmpStartAt_raw;
      if (cursor.isNull(_cursorIndexOfStartAt)) {
        _tmpStartAt_raw = null;
      } else {
        _tmpStartAt_raw = cursor.getLong(_cursorIndexOfStartAt);
      }
      _tmpStartAt = __dataConverter.fromTimestamp(_tmpStartAt_raw);
      _entity.setStartAt(_tmpStartAt);
    }
    if (_cursorIndexOfEndAt != -1) {
      final Date _tmpEndAt;
      final Long _tmpEndAt_raw;
      if (cursor.isNull(_cursorIndexOfEndAt)) {
        _tmpEndAt_raw = null;
      } else {
        _tmpEndAt_raw = cursor.getLong(_cursorIndexOfEndAt);
      }
      _tmpEndAt = __dataConverter.fromTimestamp(_tmpEndAt_raw);
      _entity.setEndAt(_tmpEndAt);
    }
    if (_cursorIndexOfArrivalLateness != -1) {
      final Integer _tmpArrivalLateness;
      if (cursor.isNull(_cursorIndexOfArrivalLateness)) {
        _tmpArrivalLateness = null;
      } else {
        _tmpArrivalLateness = cursor.getInt(_cursorIndexOfArrivalLateness);
      }
      _entity.setArrivalLateness(_tmpArrivalLateness);
    }
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfReplacedByRemoteId != -1) {
      final Integer _tmpReplacedByRemoteId;
      if (cursor.isNull(_cursorIndexOfReplacedByRemoteId)) {
        _tmpReplacedByRemoteId = null;
      } else {
        _tmpReplacedByRemoteId = cursor.getInt(_cursorIndexOfReplacedByRemoteId);
      }
      _entity.setReplacedByRemoteId(_tmpReplacedByRemoteId);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final Date _tmpUpdatedAt;
      final Long _tmpUpdatedAt_raw;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt_raw = null;
      } else {
        _tmpUpdatedAt_raw = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    // Looked up under the bare name lastname, so it only fills when the query's result column
    // carries that name; the aliased names used for the other pojo would not match here.
    if (_cursorIndexOfLastname != -1) {
      final String _tmpLastname;
      if (cursor.isNull(_cursorIndexOfLastname)) {
        _tmpLastname = null;
      } else {
        _tmpLastname = cursor.getString(_cursorIndexOfLastname);
      }
      _entity.setLastname(_tmpLastname);
    }
    if (_cursorIndexOfFirstname != -1) {
      final String _tmpFirstname;
      if (cursor.isNull(_cursorIndexOfFirstname)) {
        _tmpFirstname = null;
      } else {
        _tmpFirstname = cursor.getString(_cursorIndexOfFirstname);
      }
      _entity.setFirstname(_tmpFirstname);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail);
    }
    return _entity;
  }
}
