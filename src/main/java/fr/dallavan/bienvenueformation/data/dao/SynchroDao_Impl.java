/*
 * Stores Synchro rows, each pairing a user, a target key, a list of target ids and a list of data
 * items with a numeric date. It also reads back the pending trainer and trainee edits kept in
 * their own tables. Writes (insert, delete by entity, deleteById, deleteAll) each run in a
 * separate transaction, and the two list fields travel as strings through the shared
 * DataConverter. Reads run once on the caller's thread, except countLiveData, which recounts
 * whenever the Synchro table changes. Three private cursor converters map a row to Synchro,
 * TraineePendingEdit or TrainerPendingEdit, each reading columns by name and using defaults for
 * absent ones.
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
import fr.dallavan.bienvenueformation.model.data.Synchro;
import fr.dallavan.bienvenueformation.model.data.TraineePendingEdit;
import fr.dallavan.bienvenueformation.model.data.TrainerPendingEdit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SynchroDao_Impl implements SynchroDao {
  // Supplies the transactions, the pooled queries and the invalidation tracker behind
  // countLiveData.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Synchro> __insertionAdapterOfSynchro;

  // Deletes by the entity's id only; every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<Synchro> __deletionAdapterOfSynchro;

  // Two shared DELETE statements, one taking an id and one clearing the table. Each is compiled
  // once and reused through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns the targetIds and dataItems lists into strings for storage and back. It also converts
  // the updatedAt timestamps of the two pending-edit tables into Dates.
  private final DataConverter __dataConverter = new DataConverter();

  public SynchroDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSynchro = new EntityInsertionAdapter<Synchro>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns the key. A Synchro built
        // with id 0 gets a new row, while one with id 12 is inserted as 12 and, under OR ABORT,
        // fails with a constraint error if row 12 exists.
        return "INSERT OR ABORT INTO `Synchro` (`id`,`userId`,`targetKey`,`targetIds`,`dataItems`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Synchro value) {
        // The id is bound exactly as given; the switch from 0 to NULL happens inside the SQL.
        stmt.bindLong(1, value.getId());
        // userId and date are boxed, so null becomes SQL NULL. A row with NULL userId is never
        // matched by getAllByTrainer or either count, because NULL = ? is not true in SQL.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getTargetKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTargetKey());
        }
        // Each list is stored as a single string column. Whenever the converter returns null, the
        // column is bound as NULL.
        final String _tmp = __dataConverter.fromListInteger(value.getTargetIds());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __dataConverter.fromListString(value.getDataItems());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfSynchro = new EntityDeletionOrUpdateAdapter<Synchro>(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row; deleting an object whose id has no row changes nothing and
        // raises no error.
        return "DELETE FROM `Synchro` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Synchro value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Synchro WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Synchro";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Synchro synchro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the write back.
      __insertionAdapterOfSynchro.insert(synchro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Synchro synchro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSynchro.handle(synchro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired, bound with the id, executed inside a transaction, and
    // released in finally so the next call can reuse it.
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

  @Override
  public Synchro get() {
    // The 0 = 0 condition is always true and filters nothing. LIMIT 1 returns whichever row the
    // query yields first, or null when the table is empty.
    final String _sql = "SELECT * FROM Synchro WHERE 0 = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Synchro _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Synchro(_cursor);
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
  public List<Synchro> getAllByTrainer(final int trainerId) {
    // Matches only rows whose userId equals trainerId and returns an empty list, not null, when
    // there are none.
    final String _sql = "SELECT * FROM Synchro WHERE 0 = 0 AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Synchro> _result = new ArrayList<Synchro>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Synchro _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Synchro(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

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

  @Override
  public List<Synchro> getAll() {
    // Returns every row, whatever its userId, in the order the query yields them.
    final String _sql = "SELECT * FROM Synchro WHERE 0 = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Synchro> _result = new ArrayList<Synchro>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Synchro _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Synchro(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TrainerPendingEdit getStoredTrainerPendingEdit(final int id) {
    // Reads from the TrainerPendingEdit table rather than Synchro and returns null when no row has
    // that id.
    final String _sql = "SELECT * FROM TrainerPendingEdit WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TrainerPendingEdit _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TrainerPendingEdit(_cursor);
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
  public TraineePendingEdit getStoredTraineePendingEdit(final int id) {
    // Reads from the TraineePendingEdit table and returns null when no row has that id.
    final String _sql = "SELECT * FROM TraineePendingEdit WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TraineePendingEdit _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineePendingEdit(_cursor);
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
  public int getNbElements(final int currentTrainerId) {
    // count(*) returns one row, so the 0 fallback below only covers a cursor with no row. A
    // trainer with no pending items gets 0 from the count itself.
    final String _sql = "SELECT count(*) FROM Synchro WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTrainerId);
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

  @Override
  public LiveData<Integer> countLiveData(final int currentTrainerId) {
    final String _sql = "SELECT count(*) FROM Synchro WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTrainerId);
    _argIndex++;
    // Same count as getNbElements, but observed: any write to Synchro makes the LiveData recount
    // while it has active observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Synchro"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // The result is null only for a missing row or a NULL value. When nothing matches,
            // count(*) produces 0, so observers see 0 rather than null.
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

      // Each recount reuses the bound query, so it is released only when the callable is
      // collected, not after each call().
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because the DataConverter used here is created by this class's own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads columns by name. An absent id column gives 0 and any other absent column gives null.
  // Unlike the pending-edit dates, date stays a raw Long and is not converted.
  private Synchro __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Synchro(Cursor cursor) {
    final Synchro _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(cursor, "userId");
    final int _cursorIndexOfTargetKey = CursorUtil.getColumnIndex(cursor, "targetKey");
    final int _cursorIndexOfTargetIds = CursorUtil.getColumnIndex(cursor, "targetIds");
    final int _cursorIndexOfDataItems = CursorUtil.getColumnIndex(cursor, "dataItems");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final Integer _tmpUserId;
    if (_cursorIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      // A NULL userId stays null rather than becoming 0, so a row without a user cannot be
      // confused with user 0.
      if (cursor.isNull(_cursorIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
      }
    }
    final String _tmpTargetKey;
    if (_cursorIndexOfTargetKey == -1) {
      _tmpTargetKey = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTargetKey)) {
        _tmpTargetKey = null;
      } else {
        _tmpTargetKey = cursor.getString(_cursorIndexOfTargetKey);
      }
    }
    final List<Integer> _tmpTargetIds;
    if (_cursorIndexOfTargetIds == -1) {
      _tmpTargetIds = null;
    } else {
      // The raw string is read first so that a NULL column reaches toListInteger as null. Whatever
      // the converter returns for it becomes the field.
      final String _tmpTargetIds_raw;
      if (cursor.isNull(_cursorIndexOfTargetIds)) {
        _tmpTargetIds_raw = null;
      } else {
        _tmpTargetIds_raw = cursor.getString(_cursorIndexOfTargetIds);
      }
      _tmpTargetIds = __dataConverter.toListInteger(_tmpTargetIds_raw);
    }
    final List<String> _tmpDataItems;
    if (_cursorIndexOfDataItems == -1) {
      _tmpDataItems = null;
    } else {
      final String _tmpDataItems_raw;
      if (cursor.isNull(_cursorIndexOfDataItems)) {
        _tmpDataItems_raw = null;
      } else {
        _tmpDataItems_raw = cursor.getString(_cursorIndexOfDataItems);
      }
      // Same pattern for dataItems: a NULL column is passed to toListString as null.
      _tmpDataItems = __dataConverter.toListString(_tmpDataItems_raw);
    }
    final Long _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate = null;
      } else {
        // date is kept as the stored number, with no Date conversion.
        _tmpDate = cursor.getLong(_cursorIndexOfDate);
      }
    }
    _entity = new Synchro(_tmpId,_tmpUserId,_tmpTargetKey,_tmpTargetIds,_tmpDataItems,_tmpDate);
    return _entity;
  }

  // Builds a TraineePendingEdit by column name. The five text columns fall back to null when
  // absent or NULL, and updatedAt goes through fromTimestamp.
  private TraineePendingEdit __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TraineePendingEdit(Cursor cursor) {
    final TraineePendingEdit _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfFirstname = CursorUtil.getColumnIndex(cursor, "firstname");
    final int _cursorIndexOfLastname = CursorUtil.getColumnIndex(cursor, "lastname");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfEstablishment = CursorUtil.getColumnIndex(cursor, "establishment");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpFirstname;
    if (_cursorIndexOfFirstname == -1) {
      _tmpFirstname = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFirstname)) {
        _tmpFirstname = null;
      } else {
        _tmpFirstname = cursor.getString(_cursorIndexOfFirstname);
      }
    }
    final String _tmpLastname;
    if (_cursorIndexOfLastname == -1) {
      _tmpLastname = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLastname)) {
        _tmpLastname = null;
      } else {
        _tmpLastname = cursor.getString(_cursorIndexOfLastname);
      }
    }
    final String _tmpEmail;
    if (_cursorIndexOfEmail == -1) {
      _tmpEmail = null;
    } else {
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
    }
    final String _tmpEstablishment;
    if (_cursorIndexOfEstablishment == -1) {
      _tmpEstablishment = null;
    } else {
      if (cursor.isNull(_cursorIndexOfEstablishment)) {
        _tmpEstablishment = null;
      } else {
        _tmpEstablishment = cursor.getString(_cursorIndexOfEstablishment);
      }
    }
    final String _tmpPhone;
    if (_cursorIndexOfPhone == -1) {
      _tmpPhone = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      }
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
      // A NULL or absent updatedAt is handled the same way as in the Session converter: the column
      // value reaches fromTimestamp as null, or the field is null outright when the column is
      // missing.
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
    }
    _entity = new TraineePendingEdit(_tmpId,_tmpFirstname,_tmpLastname,_tmpEmail,_tmpEstablishment,_tmpPhone,_tmpUpdatedAt);
    return _entity;
  }

  // Builds a TrainerPendingEdit from four columns, with the alert flag stored as an integer.
  private TrainerPendingEdit __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_TrainerPendingEdit(Cursor cursor) {
    final TrainerPendingEdit _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfHasEnableAlerts = CursorUtil.getColumnIndex(cursor, "hasEnableAlerts");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpPhone;
    if (_cursorIndexOfPhone == -1) {
      _tmpPhone = null;
    } else {
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      }
    }
    final boolean _tmpHasEnableAlerts;
    if (_cursorIndexOfHasEnableAlerts == -1) {
      // When the column is absent from the cursor, the flag defaults to false.
      _tmpHasEnableAlerts = false;
    } else {
      // Any nonzero integer reads as true: 1 and 2 give true, 0 gives false.
      _tmpHasEnableAlerts = cursor.getInt(_cursorIndexOfHasEnableAlerts) != 0;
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
    // Arguments follow the column order id, phone, hasEnableAlerts, updatedAt read above.
    _entity = new TrainerPendingEdit(_tmpId,_tmpPhone,_tmpHasEnableAlerts,_tmpUpdatedAt);
    return _entity;
  }
}
