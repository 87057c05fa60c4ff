/*
 * Stores and loads UserTrainee objects in the userTrainee table through Room. Insert and update
 * bind six fields through adapters built in the constructor, and each runs in a transaction that
 * rolls back if the statement throws. Lookups by id or uuid run at once and return the first
 * matching row or null. getAll returns LiveData that re-runs when userTrainee is invalidated. All
 * reads share one converter that builds each UserTrainee through its six-argument constructor.
 */
package fr.dallavan.bienvenueformation.data.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import fr.dallavan.bienvenueformation.data.DataConverter;
import fr.dallavan.bienvenueformation.model.data.UserTrainee;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTraineeDao_Impl implements UserTraineeDao {
  // Database that every statement and transaction in this class runs on.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds a UserTrainee to it on each insert call.
  private final EntityInsertionAdapter<UserTrainee> __insertionAdapterOfUserTrainee;

  // Compiles the UPDATE once, binding the id as both a column value and the row key.
  private final EntityDeletionOrUpdateAdapter<UserTrainee> __updateAdapterOfUserTrainee;

  public UserTraineeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTrainee = new EntityInsertionAdapter<UserTrainee>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, leaving the key to the table's primary-key
        // rules, while any other id is inserted as given. For example, id 0 binds NULL and id 12
        // binds 12. OR ABORT makes a duplicate id fail with a constraint error.
        return "INSERT OR ABORT INTO `userTrainee` (`id`,`uuid`,`email`,`updated_at`,`language`,`skipGeolocationHelp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTrainee value) {
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        // updated_at is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(4, value.getUpdated_at());
        if (value.getLanguage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguage());
        }
        // skipGeolocationHelp is stored as 1 for true and 0 for false.
        final int _tmp = value.getSkipGeolocationHelp() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfUserTrainee = new EntityDeletionOrUpdateAdapter<UserTrainee>(__db) {
      @Override
      public String createQuery() {
        // Unlike insert, this statement has no nullif, so an object with id 0 updates only a row
        // whose id is 0.
        return "UPDATE OR ABORT `userTrainee` SET `id` = ?,`uuid` = ?,`email` = ?,`updated_at` = ?,`language` = ?,`skipGeolocationHelp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTrainee value) {
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        stmt.bindLong(4, value.getUpdated_at());
        if (value.getLanguage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguage());
        }
        final int _tmp = value.getSkipGeolocationHelp() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The key equals placeholder 1, so the row keeps its id.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public LiveData<List<UserTrainee>> getAll() {
    // SQLite matches table names without regard to case, so UserTrainee here reads the userTrainee
    // table.
    final String _sql = "SELECT * FROM UserTrainee";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to userTrainee re-runs the query when the LiveData is active; the query does not
    // run at this call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"userTrainee"}, false, new Callable<List<UserTrainee>>() {
      @Override
      public List<UserTrainee> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count, and an empty table gives an empty list.
          final List<UserTrainee> _result = new ArrayList<UserTrainee>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTrainee _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_UserTrainee(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement lives as long as the Callable because each re-run reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public UserTrainee get(final int id) {
    final String _sql = "SELECT * FROM UserTrainee WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserTrainee _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_UserTrainee(_cursor);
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
  public UserTrainee getByUuid(final String uuid) {
    final String _sql = "SELECT * FROM UserTrainee WHERE uuid = ?";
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
      final UserTrainee _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_UserTrainee(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released as soon as the single query ends.
      _statement.release();
    }
  }

  @Override
  public void insert(final UserTrainee userTrainee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws here, so the transaction is not marked successful and rolls
      // back.
      __insertionAdapterOfUserTrainee.insert(userTrainee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserTrainee trainer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE keyed by id; a missing row is left alone without error.
      __updateAdapterOfUserTrainee.handle(trainer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list: no converter needs to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads every column of the current row, then builds the UserTrainee in one constructor call. A
  // column absent from the cursor (index -1) gets a default instead: 0 for id and updated_at,
  // false for skipGeolocationHelp and null for the Strings.
  private UserTrainee __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_UserTrainee(Cursor cursor) {
    final UserTrainee _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(cursor, "uuid");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfUpdated_at = CursorUtil.getColumnIndex(cursor, "updated_at");
    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(cursor, "language");
    final int _cursorIndexOfSkipGeolocationHelp = CursorUtil.getColumnIndex(cursor, "skipGeolocationHelp");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpUuid;
    if (_cursorIndexOfUuid == -1) {
      _tmpUuid = null;
    } else {
      // SQL NULL becomes a null String, the same result as a missing column.
      if (cursor.isNull(_cursorIndexOfUuid)) {
        _tmpUuid = null;
      } else {
        _tmpUuid = cursor.getString(_cursorIndexOfUuid);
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
    final long _tmpUpdated_at;
    if (_cursorIndexOfUpdated_at == -1) {
      _tmpUpdated_at = 0;
    } else {
      // updated_at has no null check and is read directly as a long.
      _tmpUpdated_at = cursor.getLong(_cursorIndexOfUpdated_at);
    }
    final String _tmpLanguage;
    if (_cursorIndexOfLanguage == -1) {
      _tmpLanguage = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLanguage)) {
        _tmpLanguage = null;
      } else {
        _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
      }
    }
    final boolean _tmpSkipGeolocationHelp;
    if (_cursorIndexOfSkipGeolocationHelp == -1) {
      _tmpSkipGeolocationHelp = false;
    } else {
      // Any non-zero stored value reads as true, and 0 reads as false.
      _tmpSkipGeolocationHelp = cursor.getInt(_cursorIndexOfSkipGeolocationHelp) != 0;
    }
    // The argument order must match the constructor's parameter order. uuid, email and language
    // are all Strings, so swapping them would compile and mislabel the data.
    _entity = new UserTrainee(_tmpId,_tmpUuid,_tmpEmail,_tmpUpdated_at,_tmpLanguage,_tmpSkipGeolocationHelp);
    return _entity;
  }
}
