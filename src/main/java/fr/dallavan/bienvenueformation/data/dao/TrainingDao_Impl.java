/*
 * Stores and loads Training objects in the Training table through Room. Insert and update bind the
 * eight fields in column order through adapters built in the constructor, and each runs inside a
 * transaction that rolls back on failure. deleteAll empties the table with one reused statement.
 * Reads either run at once or go through LiveData that the invalidation tracker re-runs when
 * Training changes. Each read turns rows into Training objects with a converter that collects
 * every column before calling the eight-argument constructor.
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
import fr.dallavan.bienvenueformation.model.data.Training;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainingDao_Impl implements TrainingDao {
  // Database that every statement and transaction in this class runs on.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds a Training to it on each insert call.
  private final EntityInsertionAdapter<Training> __insertionAdapterOfTraining;

  // Compiles the UPDATE once, binding the id twice: once as a column value and once as the row
  // key.
  private final EntityDeletionOrUpdateAdapter<Training> __updateAdapterOfTraining;

  // A single compiled DELETE that is reused by deleteAll and must be released after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves the bind methods and the row converter, so updatedAt is written
  // and read through the same object.
  private final DataConverter __dataConverter = new DataConverter();

  public TrainingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTraining = new EntityInsertionAdapter<Training>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means inserting an id that already exists raises a constraint error. The id is
        // bound as given rather than left to the database.
        return "INSERT OR ABORT INTO `Training` (`id`,`title`,`code`,`entityName`,`onSite`,`nbOfDays`,`technicalSheet`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Training value) {
        // Placeholder numbers follow the column order of the INSERT, so the query and this method
        // must change together.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getEntityName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntityName());
        }
        // onSite is stored as 1 for true and 0 for false.
        final int _tmp = value.getOnSite() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // nbOfDays is a boxed Integer, so null binds NULL instead of failing on unboxing. A value
        // binds as a long, so 3 becomes 3L.
        if (value.getNbOfDays() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNbOfDays());
        }
        if (value.getTechnicalSheet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTechnicalSheet());
        }
        // A null result from DataConverter binds NULL in column 8.
        final Long _tmp_1 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfTraining = new EntityDeletionOrUpdateAdapter<Training>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column and finds the row by the ninth placeholder. An id that matches no
        // row changes nothing and raises no error.
        return "UPDATE OR ABORT `Training` SET `id` = ?,`title` = ?,`code` = ?,`entityName` = ?,`onSite` = ?,`nbOfDays` = ?,`technicalSheet` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Training value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getEntityName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntityName());
        }
        final int _tmp = value.getOnSite() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getNbOfDays() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNbOfDays());
        }
        if (value.getTechnicalSheet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTechnicalSheet());
        }
        final Long _tmp_1 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // The key matches placeholder 1, so the row's id never changes through update.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Training";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<Training>> getAll() {
    final String _sql = "SELECT * FROM Training";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs when the LiveData becomes active and again after each write that invalidates
    // Training, not at this call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Training"}, false, new Callable<List<Training>>() {
      @Override
      public List<Training> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the row count, and an empty table gives an empty list.
          final List<Training> _result = new ArrayList<Training>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Training _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Training(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed per run, but the statement stays bound for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement lives as long as the Callable and goes back to Room only when the
        // Callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Training> getLiveData(final int id) {
    final String _sql = "SELECT * FROM Training WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"Training"}, false, new Callable<Training>() {
      @Override
      public Training call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Training _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Training(_cursor);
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
  public Training get(final int id) {
    final String _sql = "SELECT * FROM Training WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Training _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Training(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Because this query runs once, its statement is released immediately.
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // If the delete throws, success is never marked and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release is in finally so the shared statement is returned even on failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final Training training) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A duplicate id throws here, and the transaction rolls back.
      __insertionAdapterOfTraining.insert(training);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Training training) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this Training and discards the changed-row count.
      __updateAdapterOfTraining.handle(training);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list, because this DAO creates its own DataConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Reads every value from the current row first, then builds the Training in one constructor
  // call. A column missing from the cursor (index -1) gets a default instead: 0 for id, false for
  // onSite and null for the rest.
  private Training __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Training(Cursor cursor) {
    final Training _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfEntityName = CursorUtil.getColumnIndex(cursor, "entityName");
    final int _cursorIndexOfOnSite = CursorUtil.getColumnIndex(cursor, "onSite");
    final int _cursorIndexOfNbOfDays = CursorUtil.getColumnIndex(cursor, "nbOfDays");
    final int _cursorIndexOfTechnicalSheet = CursorUtil.getColumnIndex(cursor, "technicalSheet");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      // SQL NULL becomes a null String, the same result as a missing column.
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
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
    final boolean _tmpOnSite;
    if (_cursorIndexOfOnSite == -1) {
      _tmpOnSite = false;
    } else {
      // Any non-zero integer reads as true, so 1 and 5 both give true.
      _tmpOnSite = cursor.getInt(_cursorIndexOfOnSite) != 0;
    }
    final Integer _tmpNbOfDays;
    if (_cursorIndexOfNbOfDays == -1) {
      _tmpNbOfDays = null;
    } else {
      // The Integer type keeps NULL apart from 0: a NULL nbOfDays stays null and a stored 0 stays
      // 0.
      if (cursor.isNull(_cursorIndexOfNbOfDays)) {
        _tmpNbOfDays = null;
      } else {
        _tmpNbOfDays = cursor.getInt(_cursorIndexOfNbOfDays);
      }
    }
    final String _tmpTechnicalSheet;
    if (_cursorIndexOfTechnicalSheet == -1) {
      _tmpTechnicalSheet = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTechnicalSheet)) {
        _tmpTechnicalSheet = null;
      } else {
        _tmpTechnicalSheet = cursor.getString(_cursorIndexOfTechnicalSheet);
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
      // A NULL column passes null to fromTimestamp, so the resulting Date depends on
      // DataConverter.
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
    }
    // The argument order must match the constructor's parameter order. Title, code, entityName and
    // technicalSheet are all Strings, so swapping any of them would still compile and fill the
    // wrong fields.
    _entity = new Training(_tmpId,_tmpTitle,_tmpCode,_tmpEntityName,_tmpOnSite,_tmpNbOfDays,_tmpTechnicalSheet,_tmpUpdatedAt);
    return _entity;
  }
}
