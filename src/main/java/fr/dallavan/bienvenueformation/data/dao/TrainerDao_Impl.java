/*
 * Maps Trainer objects to rows of the Trainer table in a Room database and back. Writes go through
 * two adapters built once in the constructor. Each adapter binds the nine fields in the same
 * column order, and each write runs inside a transaction that rolls back if the statement throws.
 * Reads either run at once on the calling thread or are wrapped in LiveData, which the
 * invalidation tracker re-runs when a watched table changes. Every read turns cursor rows into
 * Trainer objects through one shared row converter, and updatedAt passes through the same
 * DataConverter instance in both directions.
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
import fr.dallavan.bienvenueformation.model.data.Trainer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainerDao_Impl implements TrainerDao {
  // Database that every statement and transaction in this class runs on; it is supplied by the
  // caller and never replaced.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds a Trainer to it on each insert call.
  private final EntityInsertionAdapter<Trainer> __insertionAdapterOfTrainer;

  // Compiles the UPDATE once and binds a Trainer to it on each update call, using the id both as a
  // value and as the row key.
  private final EntityDeletionOrUpdateAdapter<Trainer> __updateAdapterOfTrainer;

  // A single compiled DELETE that is reused across deleteAll calls; each acquire must be paired
  // with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by both bind methods and the row converter, so a Date written by insert or update is
  // read back through the same instance's fromTimestamp.
  private final DataConverter __dataConverter = new DataConverter();

  public TrainerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainer = new EntityInsertionAdapter<Trainer>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row whose id already exists fails the statement with a constraint error
        // instead of replacing or skipping it. The id is bound as given rather than left to the
        // database.
        return "INSERT OR ABORT INTO `Trainer` (`id`,`title`,`lastname`,`firstname`,`email`,`phone`,`hasEnableAlerts`,`hasPassword`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trainer value) {
        // Placeholders are 1-based and follow the column list in the query, so reordering either
        // one alone shifts every value into the wrong column.
        stmt.bindLong(1, value.getId());
        // Each nullable string binds SQL NULL explicitly instead of passing null to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastname());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        final int _tmp = value.getHasEnableAlerts() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.getHasPassword() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // updatedAt is converted by DataConverter, and a null result binds NULL in column 9.
        final Long _tmp_2 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
      }
    };
    this.__updateAdapterOfTrainer = new EntityDeletionOrUpdateAdapter<Trainer>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten, and the target row is found by the tenth
        // placeholder. An id that matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `Trainer` SET `id` = ?,`title` = ?,`lastname` = ?,`firstname` = ?,`email` = ?,`phone` = ?,`hasEnableAlerts` = ?,`hasPassword` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trainer value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastname());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        final int _tmp = value.getHasEnableAlerts() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1 = value.getHasPassword() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final Long _tmp_2 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // Binds the WHERE id, which is the same value as placeholder 1, so the row keeps its key.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row in Trainer.
        final String _query = "DELETE from Trainer";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<Trainer>> getAll() {
    final String _sql = "SELECT * FROM Trainer";
    // The 0 is the number of arguments this statement will hold.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query does not run here. LiveData runs call() when it becomes active and again after
    // each write that invalidates Trainer; the false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Trainer"}, false, new Callable<List<Trainer>>() {
      @Override
      public List<Trainer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count, and an empty table yields an empty list, never
          // null.
          final List<Trainer> _result = new ArrayList<Trainer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Trainer _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainer(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because later re-runs reuse the statement.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is kept for the life of the Callable because every invalidation runs it
        // again. It is handed back to Room only when the Callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the deletion back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in finally so the shared statement is returned even when the delete
      // fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final Trainer trainer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id throws here, so the transaction ends without success and rolls back.
      __insertionAdapterOfTrainer.insert(trainer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Trainer get(final int id) {
    final String _sql = "SELECT * FROM Trainer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Trainer _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainer(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this method releases its statement right after its single
      // run.
      _statement.release();
    }
  }

  @Override
  public LiveData<Trainer> getLive(final int id) {
    final String _sql = "SELECT * FROM Trainer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"Trainer"}, false, new Callable<Trainer>() {
      @Override
      public Trainer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Trainer _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainer(_cursor);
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

  @Override
  public void update(final Trainer trainer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one Trainer, and the count of changed rows is discarded.
      __updateAdapterOfTrainer.handle(trainer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Trainer> getOthers(final int day, final int sectionId, final int ownerId) {
    final String _sql = "SELECT * FROM Trainer WHERE id NOT IN(SELECT trainerId FROM TrainerAttendance WHERE timeStamp = ? AND trainerSectionId = ? AND trainerId != ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The values are bound in the order the placeholders appear: timeStamp, then trainerSectionId,
    // then trainerId.
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, ownerId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each row is converted in cursor order, and no match gives an empty list.
      final List<Trainer> _result = new ArrayList<Trainer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Trainer _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainer(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Trainer>> getOthersLiveData(final int day, final int sectionId, final int ownerId) {
    final String _sql = "SELECT * FROM Trainer WHERE id NOT IN(SELECT trainerId FROM TrainerAttendance WHERE timeStamp = ? AND trainerSectionId = ? AND fini = '4' AND trainerId != ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    _statement.bindLong(_argIndex, ownerId);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"Trainer","trainer_attendance"}, false, new Callable<List<Trainer>>() {
      @Override
      public List<Trainer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Trainer> _result = new ArrayList<Trainer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Trainer _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainer(_cursor);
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

  // Lists the type converters this DAO needs Room to supply. The list is empty, since the class
  // builds its own DataConverter in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a Trainer from the cursor's current row without moving the cursor. Column positions are
  // looked up by name on each call. When a column is missing from the result, its index is -1 and
  // its setter is skipped, so the field keeps whatever the no-argument Trainer constructor set.
  private Trainer __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainer(Cursor cursor) {
    final Trainer _entity;
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfLastname = CursorUtil.getColumnIndex(cursor, "lastname");
    final int _cursorIndexOfFirstname = CursorUtil.getColumnIndex(cursor, "firstname");
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfHasEnableAlerts = CursorUtil.getColumnIndex(cursor, "hasEnableAlerts");
    final int _cursorIndexOfHasPassword = CursorUtil.getColumnIndex(cursor, "hasPassword");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    _entity = new Trainer();
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      // SQL NULL maps to a null String rather than to whatever getString would give.
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _entity.setTitle(_tmpTitle);
    }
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
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      // id has no null check and is read directly as an int.
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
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
    if (_cursorIndexOfPhone != -1) {
      final String _tmpPhone;
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      }
      _entity.setPhone(_tmpPhone);
    }
    if (_cursorIndexOfHasEnableAlerts != -1) {
      final boolean _tmpHasEnableAlerts;
      // Any non-zero stored value reads as true: 1 and 2 both give true, and 0 gives false.
      _tmpHasEnableAlerts = cursor.getInt(_cursorIndexOfHasEnableAlerts) != 0;
      _entity.setHasEnableAlerts(_tmpHasEnableAlerts);
    }
    if (_cursorIndexOfHasPassword != -1) {
      final boolean _tmpHasPassword;
      _tmpHasPassword = cursor.getInt(_cursorIndexOfHasPassword) != 0;
      _entity.setHasPassword(_tmpHasPassword);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final Date _tmpUpdatedAt;
      final Long _tmpUpdatedAt_raw;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt_raw = null;
      } else {
        _tmpUpdatedAt_raw = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      // A NULL column passes null to fromTimestamp, so the resulting Date depends on
      // DataConverter.
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }
}
