/*
 * Keeps Day rows in the Day table, reading and writing them through the RoomDatabase given to the
 * constructor. Writes bind each Day field to a numbered placeholder through insertion, update and
 * deletion adapters, and two shared DELETE statements clear the table or one trainer's rows. Each
 * write opens its own transaction and ends it in a finally block, so a failed statement rolls
 * back. Reads come as direct lists or single rows, or as LiveData that reruns its query each time
 * the tables it watches change. All of them map rows through one private cursor converter, and
 * DataConverter handles the date columns and the questionnaire id list.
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
import fr.dallavan.bienvenueformation.model.data.Day;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DayDao_Impl implements DayDao {
  // Database behind every adapter, statement, query and LiveData of this DAO.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Day> __insertionAdapterOfDay;

  // Deletes by primary key only; the other fields of the Day passed in are not compared.
  private final EntityDeletionOrUpdateAdapter<Day> __deletionAdapterOfDay;

  private final EntityDeletionOrUpdateAdapter<Day> __updateAdapterOfDay;

  // Two compiled DELETE statements kept for reuse; each call borrows one and gives it back in
  // finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByTrainer;

  // Converts startAt, endAt and date between Date and Long, and questionnairesResIds between a
  // list and a String.
  private final DataConverter __dataConverter = new DataConverter();

  public DayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDay = new EntityInsertionAdapter<Day>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a fresh key; any other id is
        // stored as given.
        return "INSERT OR ABORT INTO `Day` (`id`,`dayNumber`,`sectionId`,`trainingId`,`trainingCode`,`trainingTitle`,`sessionId`,`entityName`,`startAt`,`endAt`,`duration`,`date`,`sessionRemoteId`,`sectionRemoteId`,`sessionCode`,`sectionCode`,`comment`,`questionnairesResIds`,`mainTrainerId`,`calendarUid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Day value) {
        // Example: a Day built with id 0 is inserted under a new key, which insert returns; a Day
        // with id 7 keeps 7 and aborts the insert if 7 already exists.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayNumber());
        stmt.bindLong(3, value.getSectionId());
        stmt.bindLong(4, value.getTrainingId());
        if (value.getTrainingCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrainingCode());
        }
        if (value.getTrainingTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrainingTitle());
        }
        stmt.bindLong(7, value.getSessionId());
        if (value.getEntityName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEntityName());
        }
        // Each date goes through the converter separately, and a null result is bound as SQL NULL.
        final Long _tmp = __dataConverter.dateToTimestamp(value.getStartAt());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1 = __dataConverter.dateToTimestamp(value.getEndAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDuration());
        }
        final Long _tmp_2 = __dataConverter.dateToTimestamp(value.getDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getSessionRemoteId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSessionRemoteId());
        }
        if (value.getSectionRemoteId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSectionRemoteId());
        }
        if (value.getSessionCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSessionCode());
        }
        if (value.getSectionCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSectionCode());
        }
        if (value.getComment() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getComment());
        }
        // The id list is stored as one String column; if the converter returns null the column is
        // NULL.
        final String _tmp_3 = __dataConverter.fromListInteger(value.getQuestionnairesResIds());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        // mainTrainerId is a primitive and is bound without a null check; deleteAllByTrainer,
        // getAll and the trainer queries filter on it.
        stmt.bindLong(19, value.getMainTrainerId());
        if (value.getCalendarUid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCalendarUid());
        }
      }
    };
    this.__deletionAdapterOfDay = new EntityDeletionOrUpdateAdapter<Day>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the Day passed in needs just the right id to remove its row.
        return "DELETE FROM `Day` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Day value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDay = new EntityDeletionOrUpdateAdapter<Day>(__db) {
      @Override
      public String createQuery() {
        // Twenty SET placeholders plus one WHERE placeholder; binding order must match this column
        // list exactly.
        return "UPDATE OR ABORT `Day` SET `id` = ?,`dayNumber` = ?,`sectionId` = ?,`trainingId` = ?,`trainingCode` = ?,`trainingTitle` = ?,`sessionId` = ?,`entityName` = ?,`startAt` = ?,`endAt` = ?,`duration` = ?,`date` = ?,`sessionRemoteId` = ?,`sectionRemoteId` = ?,`sessionCode` = ?,`sectionCode` = ?,`comment` = ?,`questionnairesResIds` = ?,`mainTrainerId` = ?,`calendarUid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Day value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDayNumber());
        stmt.bindLong(3, value.getSectionId());
        stmt.bindLong(4, value.getTrainingId());
        if (value.getTrainingCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrainingCode());
        }
        if (value.getTrainingTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrainingTitle());
        }
        stmt.bindLong(7, value.getSessionId());
        if (value.getEntityName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEntityName());
        }
        final Long _tmp = __dataConverter.dateToTimestamp(value.getStartAt());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1 = __dataConverter.dateToTimestamp(value.getEndAt());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        if (value.getDuration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDuration());
        }
        final Long _tmp_2 = __dataConverter.dateToTimestamp(value.getDate());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
        if (value.getSessionRemoteId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSessionRemoteId());
        }
        if (value.getSectionRemoteId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSectionRemoteId());
        }
        if (value.getSessionCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSessionCode());
        }
        if (value.getSectionCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSectionCode());
        }
        if (value.getComment() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getComment());
        }
        final String _tmp_3 = __dataConverter.fromListInteger(value.getQuestionnairesResIds());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        stmt.bindLong(19, value.getMainTrainerId());
        if (value.getCalendarUid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getCalendarUid());
        }
        // Placeholder 21 picks the row by the Day's current id; if no row has it, nothing changes
        // and no error is raised.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Day";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByTrainer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every Day whose mainTrainerId equals the bound value, leaving other trainers'
        // days.
        final String _query = "DELETE FROM Day WHERE mainTrainerId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Day day) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the row id SQLite stored, which for an id of 0 is the newly
      // assigned key.
      final long _result = __insertionAdapterOfDay.insertAndReturnId(day);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Day day) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the row matching the Day's id inside this transaction; a constraint failure
      // aborts and rolls back.
      __updateAdapterOfDay.handle(day);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Day get(final int dayNumber, final int sectionId) {
    // dayNumber and sectionId together choose the row; if several match, only the first one
    // returned is used, and none gives null.
    final String _sql = "SELECT * FROM Day WHERE dayNumber = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayNumber);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Day _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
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
  public LiveData<Day> getLive(final int dayNumber, final int sectionId) {
    final String _sql = "SELECT * FROM Day WHERE dayNumber = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dayNumber);
    _argIndex++;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    // The LiveData watches only the Day table, so any write to it reruns the callable while the
    // LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Day"}, false, new Callable<Day>() {
      @Override
      public Day call() throws Exception {
        // The bound statement is kept for every rerun, so it is not released in this finally
        // block, only the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Day _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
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
        // The statement is released only when the callable itself is garbage collected, since
        // reruns keep needing it.
        _statement.release();
      }
    });
  }

  @Override
  public List<Day> getAllNotInIds(final int[] ids) {
    // The IN list is built at call time with one placeholder per id, for example ids {3, 5} gives
    // NOT IN (?,?) bound to 3 and 5.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Day WHERE sectionId NOT IN (");
    // A null array still gets one placeholder, bound to NULL below; in SQL, sectionId NOT IN
    // (NULL) is never true, so that call returns no rows.
    final int _inputSizeIds = ids == null ? 1 : ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (int _item : ids) {
        _statement.bindLong(_argIndex, _item);
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Day _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Day> getBySection(final int sectionId) {
    // Days of one section come back in ascending dayNumber order.
    final String _sql = "SELECT * FROM Day WHERE sectionId = ? ORDER BY dayNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Day _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Day getLast(final int sectionId) {
    // Sorting by dayNumber descending with LIMIT 1 returns the highest-numbered day of the
    // section, or null when the section has none.
    final String _sql = "SELECT * FROM Day WHERE sectionId = ? ORDER BY dayNumber DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Day _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and released after it ends, whether or not the delete
    // succeeded.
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
  public void deleteAllByTrainer(final int trainerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByTrainer.acquire();
    int _argIndex = 1;
    // The trainer id fills the only placeholder of the shared statement before the transaction
    // begins.
    _stmt.bindLong(_argIndex, trainerId);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByTrainer.release(_stmt);
    }
  }

  @Override
  public void delete(final Day day) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id equals the Day's id; a Day not in the table changes nothing.
      __deletionAdapterOfDay.handle(day);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Day> getAll(final int trainerId) {
    // Sorted by the stored date timestamp ascending; rows with NULL date sort first in SQLite.
    final String _sql = "SELECT * FROM Day WHERE mainTrainerId = ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Day _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and watched table as getLiveData: one Day by id, re-emitted after each change to
  // the Day table.
  @Override
  public LiveData<Day> getFormIdLiveData(final int id) {
    final String _sql = "SELECT * FROM Day WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"Day"}, false, new Callable<Day>() {
      @Override
      public Day call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Day _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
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
  public Day getFormId(final int id) {
    // Blocking lookup by id; null when no Day has this id.
    final String _sql = "SELECT * FROM Day WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Day _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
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
  public List<Day> getAllWithGoogleId(final int trainerId) {
    // Keeps only the trainer's days that carry a calendarUid, that is where that column is not
    // NULL.
    final String _sql = "SELECT * FROM Day WHERE mainTrainerId = ? AND calendarUid IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Day _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Day>> findAllByTrainerIdLiveData(final int trainerId, final Date since, final Date until, final String cancelStatus) {
    // The inner join drops days whose sectionId has no Section row. Both date bounds are
    // inclusive. The IS NULL test keeps sections with no status, since NULL <> ? is not true: with
    // statuses null, "A" and "B" and cancelStatus "A", days of the null and "B" sections are kept.
    final String _sql = "SELECT Day.* FROM Day INNER JOIN Section ON Section.id = Day.sectionId WHERE Day.mainTrainerId = ? AND Day.date >= ? AND Day.date <= ? AND (Section.status IS NULL OR Section.status <> ?) ORDER BY Day.startAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    _argIndex++;
    // since and until go through the converter; if either binds as NULL, the date comparison is
    // never true and the list is empty.
    final Long _tmp = __dataConverter.dateToTimestamp(since);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    final Long _tmp_1 = __dataConverter.dateToTimestamp(until);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex++;
    // A null cancelStatus binds NULL, so Section.status <> ? never holds and only days of sections
    // with no status remain.
    if (cancelStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cancelStatus);
    }
    _argIndex++;
    // Watches both Day and Section, so a change to a section's status also reruns the query and
    // refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Day","Section"}, false, new Callable<List<Day>>() {
      @Override
      public List<Day> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Day _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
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

  @Override
  public List<Day> findAllByTrainerId(final int trainerId, final Date since, final Date until, final String cancelStatus) {
    final String _sql = "SELECT Day.* FROM Day INNER JOIN Section ON Section.id = Day.sectionId WHERE Day.mainTrainerId = ? AND Day.date >= ? AND Day.date <= ? AND (Section.status IS NULL OR Section.status <> ?) ORDER BY Day.startAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    _argIndex++;
    final Long _tmp = __dataConverter.dateToTimestamp(since);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    final Long _tmp_1 = __dataConverter.dateToTimestamp(until);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex++;
    if (cancelStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cancelStatus);
    }
    _argIndex++;
    // Blocking twin of findAllByTrainerIdLiveData: the same SQL and binds, read once instead of
    // observed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Day> _result = new ArrayList<Day>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Day _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Day> getLiveData(final int id) {
    final String _sql = "SELECT * FROM Day WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // Emits null while no Day has this id, and emits the row once a matching insert lands.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Day"}, false, new Callable<Day>() {
      @Override
      public Day call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Day _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(_cursor);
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

  public static List<Class<?>> getRequiredConverters() {
    // Empty because this DAO creates its own DataConverter in a field and needs no converter
    // supplied from outside.
    return Collections.emptyList();
  }

  // Shared by every read here; column indices are looked up by name, so it works for SELECT * and
  // for SELECT Day.* alike.
  private Day __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Day(Cursor cursor) {
    final Day _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndex(cursor, "dayNumber");
    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndex(cursor, "sectionId");
    final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndex(cursor, "trainingId");
    final int _cursorIndexOfTrainingCode = CursorUtil.getColumnIndex(cursor, "trainingCode");
    final int _cursorIndexOfTrainingTitle = CursorUtil.getColumnIndex(cursor, "trainingTitle");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(cursor, "sessionId");
    final int _cursorIndexOfEntityName = CursorUtil.getColumnIndex(cursor, "entityName");
    final int _cursorIndexOfStartAt = CursorUtil.getColumnIndex(cursor, "startAt");
    final int _cursorIndexOfEndAt = CursorUtil.getColumnIndex(cursor, "endAt");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(cursor, "date");
    final int _cursorIndexOfSessionRemoteId = CursorUtil.getColumnIndex(cursor, "sessionRemoteId");
    final int _cursorIndexOfSectionRemoteId = CursorUtil.getColumnIndex(cursor, "sectionRemoteId");
    final int _cursorIndexOfSessionCode = CursorUtil.getColumnIndex(cursor, "sessionCode");
    final int _cursorIndexOfSectionCode = CursorUtil.getColumnIndex(cursor, "sectionCode");
    final int _cursorIndexOfComment = CursorUtil.getColumnIndex(cursor, "comment");
    final int _cursorIndexOfQuestionnairesResIds = CursorUtil.getColumnIndex(cursor, "questionnairesResIds");
    final int _cursorIndexOfMainTrainerId = CursorUtil.getColumnIndex(cursor, "mainTrainerId");
    final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndex(cursor, "calendarUid");
    // A column the result lacks gives -1 and the field falls back to 0 for ints or null for the
    // rest.
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpDayNumber;
    if (_cursorIndexOfDayNumber == -1) {
      _tmpDayNumber = 0;
    } else {
      _tmpDayNumber = cursor.getInt(_cursorIndexOfDayNumber);
    }
    final int _tmpSectionId;
    if (_cursorIndexOfSectionId == -1) {
      _tmpSectionId = 0;
    } else {
      _tmpSectionId = cursor.getInt(_cursorIndexOfSectionId);
    }
    final int _tmpTrainingId;
    if (_cursorIndexOfTrainingId == -1) {
      _tmpTrainingId = 0;
    } else {
      _tmpTrainingId = cursor.getInt(_cursorIndexOfTrainingId);
    }
    final String _tmpTrainingCode;
    if (_cursorIndexOfTrainingCode == -1) {
      _tmpTrainingCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTrainingCode)) {
        _tmpTrainingCode = null;
      } else {
        _tmpTrainingCode = cursor.getString(_cursorIndexOfTrainingCode);
      }
    }
    final String _tmpTrainingTitle;
    if (_cursorIndexOfTrainingTitle == -1) {
      _tmpTrainingTitle = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTrainingTitle)) {
        _tmpTrainingTitle = null;
      } else {
        _tmpTrainingTitle = cursor.getString(_cursorIndexOfTrainingTitle);
      }
    }
    final int _tmpSessionId;
    if (_cursorIndexOfSessionId == -1) {
      _tmpSessionId = 0;
    } else {
      _tmpSessionId = cursor.getInt(_cursorIndexOfSessionId);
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
    // Each of startAt, endAt and date is read as a raw Long, with NULL kept as null, and then
    // turned into a Date by the converter.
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
    // duration is a nullable Integer, so a NULL cell becomes null rather than 0 as the int columns
    // above would.
    final Integer _tmpDuration;
    if (_cursorIndexOfDuration == -1) {
      _tmpDuration = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDuration)) {
        _tmpDuration = null;
      } else {
        _tmpDuration = cursor.getInt(_cursorIndexOfDuration);
      }
    }
    final Date _tmpDate;
    if (_cursorIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      final Long _tmpDate_raw;
      if (cursor.isNull(_cursorIndexOfDate)) {
        _tmpDate_raw = null;
      } else {
        _tmpDate_raw = cursor.getLong(_cursorIndexOfDate);
      }
      _tmpDate = __dataConverter.fromTimestamp(_tmpDate_raw);
    }
    final Integer _tmpSessionRemoteId;
    if (_cursorIndexOfSessionRemoteId == -1) {
      _tmpSessionRemoteId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSessionRemoteId)) {
        _tmpSessionRemoteId = null;
      } else {
        _tmpSessionRemoteId = cursor.getInt(_cursorIndexOfSessionRemoteId);
      }
    }
    final Integer _tmpSectionRemoteId;
    if (_cursorIndexOfSectionRemoteId == -1) {
      _tmpSectionRemoteId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSectionRemoteId)) {
        _tmpSectionRemoteId = null;
      } else {
        _tmpSectionRemoteId = cursor.getInt(_cursorIndexOfSectionRemoteId);
      }
    }
    final String _tmpSessionCode;
    if (_cursorIndexOfSessionCode == -1) {
      _tmpSessionCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSessionCode)) {
        _tmpSessionCode = null;
      } else {
        _tmpSessionCode = cursor.getString(_cursorIndexOfSessionCode);
      }
    }
    final String _tmpSectionCode;
    if (_cursorIndexOfSectionCode == -1) {
      _tmpSectionCode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSectionCode)) {
        _tmpSectionCode = null;
      } else {
        _tmpSectionCode = cursor.getString(_cursorIndexOfSectionCode);
      }
    }
    final String _tmpComment;
    if (_cursorIndexOfComment == -1) {
      _tmpComment = null;
    } else {
      if (cursor.isNull(_cursorIndexOfComment)) {
        _tmpComment = null;
      } else {
        _tmpComment = cursor.getString(_cursorIndexOfComment);
      }
    }
    // The stored String, or null, goes to the converter, which rebuilds the list of questionnaire
    // ids.
    final List<Integer> _tmpQuestionnairesResIds;
    if (_cursorIndexOfQuestionnairesResIds == -1) {
      _tmpQuestionnairesResIds = null;
    } else {
      final String _tmpQuestionnairesResIds_raw;
      if (cursor.isNull(_cursorIndexOfQuestionnairesResIds)) {
        _tmpQuestionnairesResIds_raw = null;
      } else {
        _tmpQuestionnairesResIds_raw = cursor.getString(_cursorIndexOfQuestionnairesResIds);
      }
      _tmpQuestionnairesResIds = __dataConverter.toListInteger(_tmpQuestionnairesResIds_raw);
    }
    final int _tmpMainTrainerId;
    if (_cursorIndexOfMainTrainerId == -1) {
      _tmpMainTrainerId = 0;
    } else {
      _tmpMainTrainerId = cursor.getInt(_cursorIndexOfMainTrainerId);
    }
    // calendarUid is read as a nullable Long; getAllWithGoogleId selects rows where it is set.
    final Long _tmpCalendarUid;
    if (_cursorIndexOfCalendarUid == -1) {
      _tmpCalendarUid = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCalendarUid)) {
        _tmpCalendarUid = null;
      } else {
        _tmpCalendarUid = cursor.getLong(_cursorIndexOfCalendarUid);
      }
    }
    // Arguments follow the Day constructor in the same column order used by the insert and update
    // statements.
    _entity = new Day(_tmpId,_tmpDayNumber,_tmpSectionId,_tmpTrainingId,_tmpTrainingCode,_tmpTrainingTitle,_tmpSessionId,_tmpEntityName,_tmpStartAt,_tmpEndAt,_tmpDuration,_tmpDate,_tmpSessionRemoteId,_tmpSectionRemoteId,_tmpSessionCode,_tmpSectionCode,_tmpComment,_tmpQuestionnairesResIds,_tmpMainTrainerId,_tmpCalendarUid);
    return _entity;
  }
}
