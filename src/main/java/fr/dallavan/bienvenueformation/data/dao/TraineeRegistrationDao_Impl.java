/*
 * Stores and reads TraineeRegistration rows in the trainee_registration table of a Room database.
 * Writes go through two adapters built once in the constructor. Both bind the five columns in the
 * same order and turn the updateAt Date into a Long timestamp through one shared DataConverter.
 * Reads bind their argument into a pooled query, walk the cursor and pass each row to one private
 * converter that builds the entity. Each write runs in its own transaction that commits only when
 * the statement completes, and every public DAO method first asserts it is not called inside a
 * suspending transaction.
 */
package fr.dallavan.bienvenueformation.data.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import fr.dallavan.bienvenueformation.data.DataConverter;
import fr.dallavan.bienvenueformation.model.data.TraineeRegistration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TraineeRegistrationDao_Impl implements TraineeRegistrationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TraineeRegistration> __insertionAdapterOfTraineeRegistration;

  private final EntityDeletionOrUpdateAdapter<TraineeRegistration> __updateAdapterOfTraineeRegistration;

  // One converter instance serves both adapters and the row converter, so the Date to Long mapping
  // used on write is the same one reversed on read.
  private final DataConverter __dataConverter = new DataConverter();

  public TraineeRegistrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTraineeRegistration = new EntityInsertionAdapter<TraineeRegistration>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert whose id already exists fail instead of replacing the row, and
        // the failure propagates out of insert.
        return "INSERT OR ABORT INTO `trainee_registration` (`id`,`sectionId`,`traineeId`,`code`,`updateAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeRegistration value) {
        // Bind positions 1 to 5 must follow the column order in the query above; reordering either
        // side silently stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getTraineeId());
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        // A null code or a null timestamp is stored as SQL NULL rather than as an empty string or
        // zero.
        final Long _tmp = __dataConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfTraineeRegistration = new EntityDeletionOrUpdateAdapter<TraineeRegistration>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: position 1 rewrites the id column with the same value and
        // position 6 selects the row, so the entity's current id decides which row changes.
        return "UPDATE OR ABORT `trainee_registration` SET `id` = ?,`sectionId` = ?,`traineeId` = ?,`code` = ?,`updateAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeRegistration value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSectionId());
        stmt.bindLong(3, value.getTraineeId());
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        final Long _tmp = __dataConverter.dateToTimestamp(value.getUpdateAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final TraineeRegistration traineeRegistration) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the new row.
      final long _result = __insertionAdapterOfTraineeRegistration.insertAndReturnId(traineeRegistration);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TraineeRegistration traineeRegistration) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, the update changes nothing and raises no error.
      __updateAdapterOfTraineeRegistration.handle(traineeRegistration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TraineeRegistration get(final int id) {
    final String _sql = "SELECT * FROM trainee_registration WHERE id = ?";
    // The query comes from a shared pool with one argument slot; release in finally returns it, so
    // leaving release out would let pool entries leak.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TraineeRegistration _result;
      // Only the first row is read; an unknown id returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeRegistration(_cursor);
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
  public void deleteByIds(final List<Integer> traineeRegistrationIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM trainee_registration WHERE id IN (");
    // A null list still gets one placeholder, bound to NULL, and "id IN (NULL)" deletes nothing; a
    // list of three ids gives "IN (?,?,?)".
    final int _inputSizeTraineeRegistrationIds = traineeRegistrationIds == null ? 1 : traineeRegistrationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTraineeRegistrationIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeTraineeRegistrationIds;
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (traineeRegistrationIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (Integer _item : traineeRegistrationIds) {
        // A null element is bound as NULL and so matches no row.
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The statement is compiled and bound before the transaction begins; only its execution runs
    // inside the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TraineeRegistration> getAllByTrainee(final int traineeId) {
    final String _sql = "SELECT * FROM trainee_registration WHERE traineeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, traineeId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the cursor's row count; no matches give an empty list, never null.
      final List<TraineeRegistration> _result = new ArrayList<TraineeRegistration>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeRegistration _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeRegistration(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TraineeRegistration> getAllByTraineeUuid(final String traineeUuid) {
    // The join matches Trainee.remoteId against traineeId, so it finds only registrations whose
    // traineeId holds the trainee's remote id; a null uuid binds NULL, and "= NULL" matches no
    // row.
    final String _sql = "SELECT trainee_registration.* FROM trainee_registration INNER JOIN Trainee ON Trainee.remoteId = trainee_registration.traineeId WHERE Trainee.userTraineeUUid = ?";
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
      final List<TraineeRegistration> _result = new ArrayList<TraineeRegistration>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeRegistration _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeRegistration(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO creates its DataConverter itself and does not ask the
  // database for converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private TraineeRegistration __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineeRegistration(Cursor cursor) {
    final TraineeRegistration _entity;
    // Columns are looked up by name, and getColumnIndex gives -1 when one is absent. A missing
    // column then falls back to 0 for ids and null for code and updateAt, so a cursor without a
    // code column yields an entity whose code is null.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(cursor, "sectionId");
    final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndex(cursor, "traineeId");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndex(cursor, "updateAt");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
    }
    final int _tmpTraineeId;
    if (_cursorIndexOfTraineeId == -1) {
      _tmpTraineeId = 0;
    } else {
      _tmpTraineeId = cursor.getInt(_cursorIndexOfTraineeId);
    }
    final String _tmpCode;
    if (_cursorIndexOfCode == -1) {
      _tmpCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCode)) {
        _tmpCode = null;
      } else {
        _tmpCode = cursor.getString(_cursorIndexOfCode);
      }
    }
    final Date _tmpUpdateAt;
    if (_cursorIndexOfUpdateAt == -1) {
      _tmpUpdateAt = null;
    } else {
      final Long _tmpUpdateAt_raw;
      // A NULL updateAt is read as a null Long before conversion, so fromTimestamp gets null
      // rather than 0.
      if (cursor.isNull(_cursorIndexOfUpdateAt)) {
        _tmpUpdateAt_raw = null;
      } else {
        _tmpUpdateAt_raw = cursor.getLong(_cursorIndexOfUpdateAt);
      }
      _tmpUpdateAt = __dataConverter.fromTimestamp(_tmpUpdateAt_raw);
    }
    // Constructor arguments follow the order id, sectionId, traineeId, code, updateAt.
    _entity = new TraineeRegistration(_tmpId,_tmpSectionId,_tmpTraineeId,_tmpCode,_tmpUpdateAt);
    return _entity;
  }
}
