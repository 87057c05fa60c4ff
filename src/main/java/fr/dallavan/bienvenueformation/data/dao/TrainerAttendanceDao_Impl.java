/*
 * Implements TrainerAttendanceDao on a Room database: TrainerAttendance objects are written to the
 * trainer_attendance table, and rows are read back as TrainerAttendance or
 * TrainerAttendanceWithName objects. Writes go through adapters and shared statements built once
 * in the constructor, and each write runs inside its own transaction. Reads bind their arguments
 * to a pooled RoomSQLiteQuery, walk a Cursor and rebuild each object column by column. Dates cross
 * the database boundary as Long timestamps through the single DataConverter held in a field. The
 * LiveData queries hand a Callable to the invalidation tracker, which runs it again whenever an
 * observed table changes, so their statements stay bound until the Callable is finalized rather
 * than being released after one run.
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
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance;
import fr.dallavan.bienvenueformation.model.pojo.TrainerAttendanceWithName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. Every query below reads
 * columns by name through CursorUtil, so a renamed column in the table surfaces as an exception at
 * query time rather than as a wrong value.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainerAttendanceDao_Impl implements TrainerAttendanceDao {
  // The database that every statement, cursor and transaction in this class goes through. It is
  // passed in once through the constructor and never replaced, so all adapters built there share
  // it.
  private final RoomDatabase __db;

  // Insert adapter holding the INSERT OR REPLACE statement and the binding of all fifteen columns.
  // The insert method borrows it inside a transaction.
  private final EntityInsertionAdapter<TrainerAttendance> __insertionAdapterOfTrainerAttendance;

  // One converter instance shared by every bind and every read in this class. It turns Date values
  // into nullable Long timestamps for writing, and turns timestamps back into Date values for
  // reading. Callers test its nullable result before binding, so a converter that returns null
  // leads to a SQL NULL and not to an unboxing exception.
  private final DataConverter __dataConverter = new DataConverter();

  // Delete adapter keyed on the id column alone. The other fields of the entity passed to delete
  // are not consulted.
  private final EntityDeletionOrUpdateAdapter<TrainerAttendance> __deletionAdapterOfTrainerAttendance;

  // Update adapter whose statement rewrites every column of the row whose id matches the entity's
  // id.
  private final EntityDeletionOrUpdateAdapter<TrainerAttendance> __updateAdapterOfTrainerAttendance;

  // Shared statement that empties the whole table. Kept as a field so that repeated deleteAll
  // calls reuse one compiled statement instead of compiling a new one each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement for deleting every row with a given sectionId and day. Its two parameters are
  // rebound on each call to deleteByIdDay.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdDay;

  // Builds the five write helpers against the given database. Each helper only supplies its SQL
  // through createQuery, and the base class compiles that SQL when a statement is first acquired,
  // so building the helpers here does not touch the database yet.
  public TrainerAttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainerAttendance = new EntityInsertionAdapter<TrainerAttendance>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes the insert an upsert: a row that clashes on a primary-key or unique
        // constraint is deleted, and the new row is written in its place. The fifteen columns
        // listed here set the meaning of each placeholder index used in bind below.
        return "INSERT OR REPLACE INTO `trainer_attendance` (`id`,`trainerId`,`sequence`,`day`,`startAt`,`endAt`,`sectionId`,`trainingId`,`status`,`signedAt`,`signatureUrl`,`signByteArray`,`calendarUid`,`registration`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerAttendance value) {
        // Placeholder indexes follow the column list of the query above, one to fifteen. For
        // example, index 9 is status and index 12 is signByteArray. Reordering either the columns
        // or these calls without the other would write values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTrainerId());
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getDay());
        // Each Date field goes through the converter first; when the converter yields null, a SQL
        // NULL is bound instead, because a null Long cannot be passed to bindLong.
        final Long _tmp;
        _tmp = __dataConverter.dateToTimestamp(value.getStartAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dataConverter.dateToTimestamp(value.getEndAt());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // sectionId and trainingId come from primitive getters, like id, trainerId, sequence and
        // day, so they are bound directly and can never be stored as NULL from this path.
        stmt.bindLong(7, value.getSectionId());
        stmt.bindLong(8, value.getTrainingId());
        // String fields are checked for null and bound with bindNull, since null strings are not
        // passed to bindString here.
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        final Long _tmp_2;
        _tmp_2 = __dataConverter.dateToTimestamp(value.getSignedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.getSignatureUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSignatureUrl());
        }
        // The raw signature bytes are stored as a BLOB. A null array becomes NULL, which is the
        // state the getAllWithoutSignature query looks for.
        if (value.getSignByteArray() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindBlob(12, value.getSignByteArray());
        }
        // calendarUid is a boxed Long, so a missing value stays NULL in the table.
        // getAllWithGoogleId relies on that NULL to leave such rows out.
        if (value.getCalendarUid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCalendarUid());
        }
        if (value.getRegistration() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRegistration());
        }
        // updatedAt is bound last, at index 15, as a converted timestamp, using the same null
        // handling as the other dates.
        final Long _tmp_3;
        _tmp_3 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfTrainerAttendance = new EntityDeletionOrUpdateAdapter<TrainerAttendance>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so deleting an entity removes whichever row carries that id, even if
        // the other fields differ from the stored row.
        return "DELETE FROM `trainer_attendance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerAttendance value) {
        // Only the id is bound, filling the single placeholder of the DELETE statement.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTrainerAttendance = new EntityDeletionOrUpdateAdapter<TrainerAttendance>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation throws and undoes this statement. Since update
        // runs it in a transaction that is then never marked successful, that transaction rolls
        // back. If no row has the given id, the statement changes nothing and raises no error.
        return "UPDATE OR ABORT `trainer_attendance` SET `id` = ?,`trainerId` = ?,`sequence` = ?,`day` = ?,`startAt` = ?,`endAt` = ?,`sectionId` = ?,`trainingId` = ?,`status` = ?,`signedAt` = ?,`signatureUrl` = ?,`signByteArray` = ?,`calendarUid` = ?,`registration` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerAttendance value) {
        // Indexes 1 to 15 repeat the insert binding exactly, column for column, so any change to
        // the column set must be made in both adapters together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTrainerId());
        stmt.bindLong(3, value.getSequence());
        stmt.bindLong(4, value.getDay());
        final Long _tmp;
        _tmp = __dataConverter.dateToTimestamp(value.getStartAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dataConverter.dateToTimestamp(value.getEndAt());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        stmt.bindLong(7, value.getSectionId());
        stmt.bindLong(8, value.getTrainingId());
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        final Long _tmp_2;
        _tmp_2 = __dataConverter.dateToTimestamp(value.getSignedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.getSignatureUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSignatureUrl());
        }
        if (value.getSignByteArray() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindBlob(12, value.getSignByteArray());
        }
        if (value.getCalendarUid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCalendarUid());
        }
        if (value.getRegistration() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRegistration());
        }
        final Long _tmp_3;
        _tmp_3 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_3);
        }
        // Index 16 fills the WHERE clause with the same id that index 1 writes back into the id
        // column. The row found and the id it keeps are therefore always the same value.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row, for all trainers and all sections.
        final String _query = "DELETE FROM trainer_attendance";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdDay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The two placeholders are bound in deleteByIdDay, in this order: sectionId first, then
        // day.
        final String _query = "DELETE FROM trainer_attendance WHERE sectionId = ? AND day = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one entity inside a transaction. If the adapter throws,
  // setTransactionSuccessful is skipped, and endTransaction then rolls the insert back.
  @Override
  public void insert(final TrainerAttendance trainerAttendance) {
    // Throws if the caller is inside a Room suspending transaction. This blocking write must not
    // run on that transaction's thread, which is why every method here checks before touching the
    // database.
    __db.assertNotSuspendingTransaction();
    // When called inside an outer transaction, this becomes a nested one, and the write is only
    // committed when the outermost transaction succeeds.
    __db.beginTransaction();
    try {
      // The adapter borrows its shared statement, binds the fields and executes it. Its returned
      // row id is not used here.
      __insertionAdapterOfTrainerAttendance.insert(trainerAttendance);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, even on an exception, so the transaction never stays open. Without
      // setTransactionSuccessful before it, the work is rolled back.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals attendance.getId(). All other fields of the argument are
  // ignored.
  @Override
  public void delete(final TrainerAttendance attendance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and executes the delete, returning how many rows were removed. That count is
      // dropped, so deleting an id that is not in the table passes silently.
      __deletionAdapterOfTrainerAttendance.handle(attendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the stored row that has the same id with the values of the
  // argument. Fields left null in the argument become NULL in the table.
  @Override
  public void update(final TrainerAttendance attendance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped as well, so an update aimed at a missing id is silent
      // and inserts nothing.
      __updateAdapterOfTrainerAttendance.handle(attendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row of trainer_attendance in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be handed back through release, which the
    // finally block below does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not kept.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is returned to the pool in
      // every case, including when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes all rows matching both sectionId and day. For example, sectionId 4 and day 2 remove
  // every trainer's entries for that section on that day, whatever their sequence.
  @Override
  public void deleteByIdDay(final int sectionId, final int day) {
    __db.assertNotSuspendingTransaction();
    // The arguments are bound before the transaction opens, which is valid because binding only
    // fills the statement's parameters and runs no SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdDay.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sectionId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, day);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets the next call reuse the compiled SQL. Its parameters are
      // rebound then, so the values from this call do not leak into the next one.
      __preparedStmtOfDeleteByIdDay.release(_stmt);
    }
  }

  // Observable list of one trainer's rows. The Callable below runs once when the LiveData becomes
  // active and runs again after any write to trainer_attendance.
  @Override
  public LiveData<List<TrainerAttendance>> getAllLiveData(final int trainerId) {
    // GROUP BY id yields one row per distinct id. No ORDER BY is given, so the order of the list
    // is whatever SQLite returns.
    final String _sql = "SELECT trainer_attendance.* FROM trainer_attendance Where trainerId = ? GROUP BY trainer_attendance.id ";
    // Takes a query object from Room's pool, sized for one argument. It is bound once here and
    // reused by every rerun of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    // Only trainer_attendance is observed, which is all this query reads. The false argument means
    // the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trainer_attendance"}, false, new Callable<List<TrainerAttendance>>() {
      @Override
      public List<TrainerAttendance> call() throws Exception {
        // The false flag means the cursor is not copied into memory first. Rows are read straight
        // from the live cursor and then closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not once per row. getColumnIndexOrThrow
          // fails loudly if the result lacks a column, rather than reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
          final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
          final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
          final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
          final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
          final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is sized to the row count up front. With no matching rows, the loop never
          // runs and an empty list is returned, never null.
          final List<TrainerAttendance> _result = new ArrayList<TrainerAttendance>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrainerAttendance _item;
            final int _tmpId;
            // Integer columns are read without a null check, because the model takes primitive
            // ints for id, trainerId, sequence, day, sectionId and trainingId.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTrainerId;
            _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final Date _tmpStartAt;
            final Long _tmp;
            // Nullable columns are tested with isNull first, so a NULL stays null instead of being
            // read as a zero timestamp before conversion.
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartAt);
            }
            _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
            final Date _tmpEndAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
            }
            _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final int _tmpTrainingId;
            _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final Date _tmpSignedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSignedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
            }
            _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
            final String _tmpSignatureUrl;
            if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
              _tmpSignatureUrl = null;
            } else {
              _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
            }
            final byte[] _tmpSignByteArray;
            if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
              _tmpSignByteArray = null;
            } else {
              _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
            }
            final Long _tmpCalendarUid;
            if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
              _tmpCalendarUid = null;
            } else {
              _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
            }
            final String _tmpRegistration;
            if (_cursor.isNull(_cursorIndexOfRegistration)) {
              _tmpRegistration = null;
            } else {
              _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
            }
            // The constructor takes fourteen values, from id through registration. updatedAt is
            // not among them, so it is read and set separately just below.
            _item = new TrainerAttendance(_tmpId,_tmpTrainerId,_tmpSequence,_tmpDay,_tmpStartAt,_tmpEndAt,_tmpSectionId,_tmpTrainingId,_tmpStatus,_tmpSignedAt,_tmpSignatureUrl,_tmpSignByteArray,_tmpCalendarUid,_tmpRegistration);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
            // Setting updatedAt after construction completes the object with all fifteen columns.
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, but the statement is not released here, because the
          // next invalidation runs the same bound query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only once the Callable itself is garbage-collected, that
        // is, once no LiveData can run it any more.
        _statement.release();
      }
    });
  }

  // Same query and mapping as getAllLiveData, run once on the calling thread and returned as a
  // plain list.
  @Override
  public List<TrainerAttendance> getAll(final int trainerId) {
    final String _sql = "SELECT trainer_attendance.* FROM trainer_attendance Where trainerId = ? GROUP BY trainer_attendance.id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    // Arguments are bound first and the suspending-transaction check comes next, so the check
    // still runs before any SQL is executed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
      final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
      final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
      final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<TrainerAttendance> _result = new ArrayList<TrainerAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainerAttendance _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTrainerId;
        _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final Date _tmpStartAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartAt);
        }
        _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
        final Date _tmpEndAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
        }
        _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpTrainingId;
        _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Date _tmpSignedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
        final String _tmpSignatureUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
          _tmpSignatureUrl = null;
        } else {
          _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
        }
        final byte[] _tmpSignByteArray;
        if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
          _tmpSignByteArray = null;
        } else {
          _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
        }
        final Long _tmpCalendarUid;
        if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
          _tmpCalendarUid = null;
        } else {
          _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
        }
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        _item = new TrainerAttendance(_tmpId,_tmpTrainerId,_tmpSequence,_tmpDay,_tmpStartAt,_tmpEndAt,_tmpSectionId,_tmpTrainingId,_tmpStatus,_tmpSignedAt,_tmpSignatureUrl,_tmpSignByteArray,_tmpCalendarUid,_tmpRegistration);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the single run, unlike in the LiveData variants,
      // because nothing will run it again.
      _statement.release();
    }
  }

  // Looks up one row by id and returns null when none exists.
  @Override
  public TrainerAttendance get(final int id) {
    // No LIMIT is given. If more than one row carried this id, only the first one read would be
    // returned.
    final String _sql = "SELECT trainer_attendance.* FROM trainer_attendance WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
      final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
      final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
      final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final TrainerAttendance _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch
      // below.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTrainerId;
        _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final Date _tmpStartAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartAt);
        }
        _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
        final Date _tmpEndAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
        }
        _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpTrainingId;
        _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Date _tmpSignedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
        final String _tmpSignatureUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
          _tmpSignatureUrl = null;
        } else {
          _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
        }
        final byte[] _tmpSignByteArray;
        if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
          _tmpSignByteArray = null;
        } else {
          _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
        }
        final Long _tmpCalendarUid;
        if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
          _tmpCalendarUid = null;
        } else {
          _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
        }
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        _result = new TrainerAttendance(_tmpId,_tmpTrainerId,_tmpSequence,_tmpDay,_tmpStartAt,_tmpEndAt,_tmpSectionId,_tmpTrainingId,_tmpStatus,_tmpSignedAt,_tmpSignatureUrl,_tmpSignByteArray,_tmpCalendarUid,_tmpRegistration);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
        _result.setUpdatedAt(_tmpUpdatedAt);
      } else {
        // A missing id yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable list of the attendance rows for one day, sequence and section, each joined with its
  // trainer's last and first name and sorted by last name.
  @Override
  public LiveData<List<TrainerAttendanceWithName>> getForEmarger(final int day, final int sequence,
      final int sectionId) {
    // The INNER JOIN drops attendance rows whose trainerId has no matching trainer row. ORDER BY
    // trainer.lastname ASC gives the list its order; ties keep no defined order.
    final String _sql = "SELECT trainer_attendance.*, trainer.lastname, trainer.firstname FROM trainer_attendance INNER JOIN trainer ON trainer_attendance.trainerId = trainer.id WHERE trainer_attendance.day = ? AND trainer_attendance.sequence = ? AND trainer_attendance.sectionId = ? ORDER BY trainer.lastname ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound in placeholder order: day at 1, sequence at 2, sectionId at 3. This
    // matches the method's own parameter order.
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sequence);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sectionId);
    // Both tables are observed, so a change to a trainer's name re-emits the list just as an
    // attendance change does.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trainer_attendance","trainer"}, false, new Callable<List<TrainerAttendanceWithName>>() {
      @Override
      public List<TrainerAttendanceWithName> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only trainer_attendance has an id column in this result, because trainer.id is not
          // selected. The lookup of id therefore always finds the attendance id.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
          final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
          final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
          final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
          final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
          final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // lastname and firstname come from the joined trainer table. They are looked up by name
          // like the other columns.
          final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
          final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
          final List<TrainerAttendanceWithName> _result = new ArrayList<TrainerAttendanceWithName>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrainerAttendanceWithName _item;
            // TrainerAttendanceWithName is built empty and filled through setters, one per column,
            // unlike TrainerAttendance, which takes most values in its constructor.
            _item = new TrainerAttendanceWithName();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpTrainerId;
            _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
            _item.setTrainerId(_tmpTrainerId);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _item.setSequence(_tmpSequence);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            _item.setDay(_tmpDay);
            final Date _tmpStartAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartAt);
            }
            _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
            _item.setStartAt(_tmpStartAt);
            final Date _tmpEndAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
            }
            _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
            _item.setEndAt(_tmpEndAt);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            _item.setSectionId(_tmpSectionId);
            final int _tmpTrainingId;
            _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
            _item.setTrainingId(_tmpTrainingId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final Date _tmpSignedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSignedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
            }
            _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
            _item.setSignedAt(_tmpSignedAt);
            final String _tmpSignatureUrl;
            if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
              _tmpSignatureUrl = null;
            } else {
              _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
            }
            _item.setSignatureUrl(_tmpSignatureUrl);
            final byte[] _tmpSignByteArray;
            if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
              _tmpSignByteArray = null;
            } else {
              _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
            }
            _item.setSignByteArray(_tmpSignByteArray);
            final Long _tmpCalendarUid;
            if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
              _tmpCalendarUid = null;
            } else {
              _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
            }
            _item.setCalendarUid(_tmpCalendarUid);
            final String _tmpRegistration;
            if (_cursor.isNull(_cursorIndexOfRegistration)) {
              _tmpRegistration = null;
            } else {
              _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
            }
            _item.setRegistration(_tmpRegistration);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpLastname;
            // Name columns may be NULL in the trainer row. Such values are kept as null strings,
            // and the row is not dropped.
            if (_cursor.isNull(_cursorIndexOfLastname)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
            }
            _item.setLastname(_tmpLastname);
            final String _tmpFirstname;
            if (_cursor.isNull(_cursorIndexOfFirstname)) {
              _tmpFirstname = null;
            } else {
              _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
            }
            _item.setFirstname(_tmpFirstname);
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

  // Blocking read of one trainer's rows for a given day and section, across all sequences, in no
  // stated order.
  @Override
  public List<TrainerAttendance> getForTrainerByDay(final int day, final int sectionId,
      final int trainerId) {
    // Placeholders follow day, sectionId, trainerId, which is also the order of the method's
    // parameters and of the binds below.
    final String _sql = "SELECT trainer_attendance.* FROM trainer_attendance WHERE trainer_attendance.day = ? AND trainer_attendance.sectionId = ? AND trainer_attendance.trainerId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, trainerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
      final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
      final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
      final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<TrainerAttendance> _result = new ArrayList<TrainerAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainerAttendance _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTrainerId;
        _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final Date _tmpStartAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartAt);
        }
        _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
        final Date _tmpEndAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
        }
        _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpTrainingId;
        _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Date _tmpSignedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
        final String _tmpSignatureUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
          _tmpSignatureUrl = null;
        } else {
          _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
        }
        final byte[] _tmpSignByteArray;
        if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
          _tmpSignByteArray = null;
        } else {
          _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
        }
        final Long _tmpCalendarUid;
        if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
          _tmpCalendarUid = null;
        } else {
          _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
        }
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        _item = new TrainerAttendance(_tmpId,_tmpTrainerId,_tmpSequence,_tmpDay,_tmpStartAt,_tmpEndAt,_tmpSectionId,_tmpTrainingId,_tmpStatus,_tmpSignedAt,_tmpSignatureUrl,_tmpSignByteArray,_tmpCalendarUid,_tmpRegistration);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every trainer's rows, with names, for one section on one day. Rows without a
  // matching trainer are left out by the join.
  @Override
  public List<TrainerAttendanceWithName> getAllBySection(final int sectionId, final int day) {
    // No ORDER BY is given, so the order of the rows is not fixed, unlike getForEmarger, which
    // sorts by last name.
    final String _sql = "SELECT trainer_attendance.*, trainer.lastname, trainer.firstname FROM trainer_attendance INNER JOIN trainer ON trainer_attendance.trainerId = trainer.id WHERE trainer_attendance.day = ?  AND trainer_attendance.sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The SQL names day before sectionId, so day is bound to index 1 even though sectionId is the
    // first method parameter. Swapping these would silently match the wrong rows.
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
      final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
      final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
      final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final List<TrainerAttendanceWithName> _result = new ArrayList<TrainerAttendanceWithName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainerAttendanceWithName _item;
        _item = new TrainerAttendanceWithName();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTrainerId;
        _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        _item.setTrainerId(_tmpTrainerId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final Date _tmpStartAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartAt);
        }
        _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
        _item.setStartAt(_tmpStartAt);
        final Date _tmpEndAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
        }
        _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
        _item.setEndAt(_tmpEndAt);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        _item.setSectionId(_tmpSectionId);
        final int _tmpTrainingId;
        _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
        _item.setTrainingId(_tmpTrainingId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Date _tmpSignedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
        _item.setSignedAt(_tmpSignedAt);
        final String _tmpSignatureUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
          _tmpSignatureUrl = null;
        } else {
          _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
        }
        _item.setSignatureUrl(_tmpSignatureUrl);
        final byte[] _tmpSignByteArray;
        if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
          _tmpSignByteArray = null;
        } else {
          _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
        }
        _item.setSignByteArray(_tmpSignByteArray);
        final Long _tmpCalendarUid;
        if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
          _tmpCalendarUid = null;
        } else {
          _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
        }
        _item.setCalendarUid(_tmpCalendarUid);
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        _item.setRegistration(_tmpRegistration);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        _item.setLastname(_tmpLastname);
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        _item.setFirstname(_tmpFirstname);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a single row for one day, sequence and section, or null if there is none.
  @Override
  public TrainerAttendance getStaticForOwner(final int day, final int sequence,
      final int sectionId) {
    // Nothing here limits the match to one trainer. When several trainers share the same day,
    // sequence and section, the query matches several rows.
    final String _sql = "SELECT trainer_attendance.* FROM trainer_attendance WHERE day = ? AND sequence = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sequence);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
      final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
      final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
      final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final TrainerAttendance _result;
      // Only the first row is turned into an object. With no ORDER BY, which of several matching
      // rows that is remains up to SQLite.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTrainerId;
        _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final Date _tmpStartAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartAt);
        }
        _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
        final Date _tmpEndAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
        }
        _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpTrainingId;
        _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Date _tmpSignedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
        final String _tmpSignatureUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
          _tmpSignatureUrl = null;
        } else {
          _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
        }
        final byte[] _tmpSignByteArray;
        if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
          _tmpSignByteArray = null;
        } else {
          _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
        }
        final Long _tmpCalendarUid;
        if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
          _tmpCalendarUid = null;
        } else {
          _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
        }
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        _result = new TrainerAttendance(_tmpId,_tmpTrainerId,_tmpSequence,_tmpDay,_tmpStartAt,_tmpEndAt,_tmpSectionId,_tmpTrainingId,_tmpStatus,_tmpSignedAt,_tmpSignatureUrl,_tmpSignByteArray,_tmpCalendarUid,_tmpRegistration);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
        _result.setUpdatedAt(_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the id of every row in one section, as a list of boxed Integers.
  @Override
  public List<Integer> getIdsBySection(final int sectionId) {
    // Selecting the id column alone keeps the cursor to a single column, which is why it is read
    // by position below instead of by name.
    final String _sql = "SELECT id FROM trainer_attendance WHERE sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only column. A NULL id would be kept as a null element rather than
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

  // Observable single attendance row, with its trainer's names, for the given id.
  @Override
  public LiveData<TrainerAttendanceWithName> getForSign(final int id) {
    // Filters on trainer_attendance.id, because the bare name id would be ambiguous once the
    // trainer table is joined.
    final String _sql = "SELECT trainer_attendance.*, trainer.lastname, trainer.firstname FROM trainer_attendance INNER JOIN trainer ON trainer_attendance.trainerId = trainer.id WHERE trainer_attendance.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The result type is one object, not a list. After each change to either table, the Callable
    // reruns and pushes the new object, or null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trainer_attendance","trainer"}, false, new Callable<TrainerAttendanceWithName>() {
      @Override
      public TrainerAttendanceWithName call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
          final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
          final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
          final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
          final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
          final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
          final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
          final TrainerAttendanceWithName _result;
          // An empty result, for example after the row is deleted or when its trainer row is
          // missing, makes the LiveData emit null.
          if(_cursor.moveToFirst()) {
            _result = new TrainerAttendanceWithName();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpTrainerId;
            _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
            _result.setTrainerId(_tmpTrainerId);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            _result.setSequence(_tmpSequence);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            _result.setDay(_tmpDay);
            final Date _tmpStartAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartAt);
            }
            _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
            _result.setStartAt(_tmpStartAt);
            final Date _tmpEndAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
            }
            _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
            _result.setEndAt(_tmpEndAt);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            _result.setSectionId(_tmpSectionId);
            final int _tmpTrainingId;
            _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
            _result.setTrainingId(_tmpTrainingId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _result.setStatus(_tmpStatus);
            final Date _tmpSignedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSignedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
            }
            _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
            _result.setSignedAt(_tmpSignedAt);
            final String _tmpSignatureUrl;
            if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
              _tmpSignatureUrl = null;
            } else {
              _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
            }
            _result.setSignatureUrl(_tmpSignatureUrl);
            final byte[] _tmpSignByteArray;
            if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
              _tmpSignByteArray = null;
            } else {
              _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
            }
            _result.setSignByteArray(_tmpSignByteArray);
            final Long _tmpCalendarUid;
            if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
              _tmpCalendarUid = null;
            } else {
              _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
            }
            _result.setCalendarUid(_tmpCalendarUid);
            final String _tmpRegistration;
            if (_cursor.isNull(_cursorIndexOfRegistration)) {
              _tmpRegistration = null;
            } else {
              _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
            }
            _result.setRegistration(_tmpRegistration);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpLastname;
            if (_cursor.isNull(_cursorIndexOfLastname)) {
              _tmpLastname = null;
            } else {
              _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
            }
            _result.setLastname(_tmpLastname);
            final String _tmpFirstname;
            if (_cursor.isNull(_cursorIndexOfFirstname)) {
              _tmpFirstname = null;
            } else {
              _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
            }
            _result.setFirstname(_tmpFirstname);
          } else {
            // Null is a normal value of this LiveData, so observers must handle it.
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

  // Blocking read of the row for one trainer at a given day, sequence and section, with that
  // trainer's names. Returns null when there is no such row.
  @Override
  public TrainerAttendanceWithName getAddEmarger(final int trainerId, final int day,
      final int sequence, final int sectionId) {
    // Filtering on trainer.id is the same as filtering on trainer_attendance.trainerId, because
    // the join condition makes the two equal.
    final String _sql = "SELECT trainer_attendance.*, trainer.lastname, trainer.firstname FROM trainer_attendance INNER JOIN trainer ON trainer_attendance.trainerId = trainer.id WHERE trainer_attendance.day = ? AND trainer_attendance.sequence = ? AND trainer_attendance.sectionId = ? AND trainer.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sequence);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sectionId);
    _argIndex = 4;
    // trainerId is the first method parameter but fills the last placeholder, index 4, because the
    // SQL tests it after day, sequence and sectionId.
    _statement.bindLong(_argIndex, trainerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
      final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
      final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
      final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final TrainerAttendanceWithName _result;
      if(_cursor.moveToFirst()) {
        _result = new TrainerAttendanceWithName();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpTrainerId;
        _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        _result.setTrainerId(_tmpTrainerId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        _result.setSequence(_tmpSequence);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final Date _tmpStartAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartAt);
        }
        _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
        _result.setStartAt(_tmpStartAt);
        final Date _tmpEndAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
        }
        _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
        _result.setEndAt(_tmpEndAt);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        _result.setSectionId(_tmpSectionId);
        final int _tmpTrainingId;
        _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
        _result.setTrainingId(_tmpTrainingId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Date _tmpSignedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
        _result.setSignedAt(_tmpSignedAt);
        final String _tmpSignatureUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
          _tmpSignatureUrl = null;
        } else {
          _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
        }
        _result.setSignatureUrl(_tmpSignatureUrl);
        final byte[] _tmpSignByteArray;
        if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
          _tmpSignByteArray = null;
        } else {
          _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
        }
        _result.setSignByteArray(_tmpSignByteArray);
        final Long _tmpCalendarUid;
        if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
          _tmpCalendarUid = null;
        } else {
          _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
        }
        _result.setCalendarUid(_tmpCalendarUid);
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        _result.setRegistration(_tmpRegistration);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        _result.setLastname(_tmpLastname);
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        _result.setFirstname(_tmpFirstname);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of one trainer's rows whose calendarUid is set.
  @Override
  public List<TrainerAttendance> getAllWithGoogleId(final int trainerId) {
    // IS NOT NULL keeps only rows bound with a calendarUid value. Rows written with a null
    // calendarUid never appear here.
    final String _sql = "SELECT trainer_attendance.* FROM trainer_attendance WHERE trainer_attendance.calendarUid IS NOT NULL AND trainer_attendance.trainerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
      final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
      final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
      final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<TrainerAttendance> _result = new ArrayList<TrainerAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainerAttendance _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTrainerId;
        _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final Date _tmpStartAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartAt);
        }
        _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
        final Date _tmpEndAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
        }
        _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpTrainingId;
        _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Date _tmpSignedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
        final String _tmpSignatureUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
          _tmpSignatureUrl = null;
        } else {
          _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
        }
        final byte[] _tmpSignByteArray;
        if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
          _tmpSignByteArray = null;
        } else {
          _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
        }
        final Long _tmpCalendarUid;
        if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
          _tmpCalendarUid = null;
        } else {
          _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
        }
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        _item = new TrainerAttendance(_tmpId,_tmpTrainerId,_tmpSequence,_tmpDay,_tmpStartAt,_tmpEndAt,_tmpSectionId,_tmpTrainingId,_tmpStatus,_tmpSignedAt,_tmpSignatureUrl,_tmpSignByteArray,_tmpCalendarUid,_tmpRegistration);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable list of all trainers' rows for one day in one section, refreshed after any write to
  // trainer_attendance.
  @Override
  public LiveData<List<TrainerAttendance>> getAttendancesForDay(final int day,
      final int sectionId) {
    // The trainer table is not joined, so a change to a trainer does not re-emit this list, and
    // rows are returned whether or not their trainer exists.
    final String _sql = "SELECT trainer_attendance.* FROM trainer_attendance WHERE day = ? AND sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, day);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sectionId);
    // Only trainer_attendance is observed, matching the single table this query reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trainer_attendance"}, false, new Callable<List<TrainerAttendance>>() {
      @Override
      public List<TrainerAttendance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
          final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
          final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
          final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
          final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
          final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<TrainerAttendance> _result = new ArrayList<TrainerAttendance>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrainerAttendance _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpTrainerId;
            _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
            final int _tmpSequence;
            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final Date _tmpStartAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartAt);
            }
            _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
            final Date _tmpEndAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
            }
            _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final int _tmpTrainingId;
            _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final Date _tmpSignedAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSignedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
            }
            _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
            final String _tmpSignatureUrl;
            if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
              _tmpSignatureUrl = null;
            } else {
              _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
            }
            final byte[] _tmpSignByteArray;
            if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
              _tmpSignByteArray = null;
            } else {
              _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
            }
            final Long _tmpCalendarUid;
            if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
              _tmpCalendarUid = null;
            } else {
              _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
            }
            final String _tmpRegistration;
            if (_cursor.isNull(_cursorIndexOfRegistration)) {
              _tmpRegistration = null;
            } else {
              _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
            }
            _item = new TrainerAttendance(_tmpId,_tmpTrainerId,_tmpSequence,_tmpDay,_tmpStartAt,_tmpEndAt,_tmpSectionId,_tmpTrainingId,_tmpStatus,_tmpSignedAt,_tmpSignatureUrl,_tmpSignByteArray,_tmpCalendarUid,_tmpRegistration);
            final Date _tmpUpdatedAt;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
            _item.setUpdatedAt(_tmpUpdatedAt);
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

  // Blocking read of the rows in one section that have a signatureUrl but no signByteArray.
  @Override
  public List<TrainerAttendance> getAllWithoutSignature(final int sectionId) {
    // Both IS NULL tests read the stored column, so a row counts as lacking bytes only when NULL
    // was bound for signByteArray. A zero-length array would not match.
    final String _sql = "SELECT trainer_attendance.* FROM trainer_attendance WHERE trainer_attendance.signByteArray IS NULL AND trainer_attendance.signatureUrl IS NOT NULL AND trainer_attendance.sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
      final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSignedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "signedAt");
      final int _cursorIndexOfSignatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureUrl");
      final int _cursorIndexOfSignByteArray = CursorUtil.getColumnIndexOrThrow(_cursor, "signByteArray");
      final int _cursorIndexOfCalendarUid = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarUid");
      final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<TrainerAttendance> _result = new ArrayList<TrainerAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrainerAttendance _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpTrainerId;
        _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        final int _tmpSequence;
        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final Date _tmpStartAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartAt);
        }
        _tmpStartAt = __dataConverter.fromTimestamp(_tmp);
        final Date _tmpEndAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEndAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfEndAt);
        }
        _tmpEndAt = __dataConverter.fromTimestamp(_tmp_1);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final int _tmpTrainingId;
        _tmpTrainingId = _cursor.getInt(_cursorIndexOfTrainingId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Date _tmpSignedAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSignedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfSignedAt);
        }
        _tmpSignedAt = __dataConverter.fromTimestamp(_tmp_2);
        final String _tmpSignatureUrl;
        if (_cursor.isNull(_cursorIndexOfSignatureUrl)) {
          _tmpSignatureUrl = null;
        } else {
          _tmpSignatureUrl = _cursor.getString(_cursorIndexOfSignatureUrl);
        }
        final byte[] _tmpSignByteArray;
        if (_cursor.isNull(_cursorIndexOfSignByteArray)) {
          _tmpSignByteArray = null;
        } else {
          _tmpSignByteArray = _cursor.getBlob(_cursorIndexOfSignByteArray);
        }
        final Long _tmpCalendarUid;
        if (_cursor.isNull(_cursorIndexOfCalendarUid)) {
          _tmpCalendarUid = null;
        } else {
          _tmpCalendarUid = _cursor.getLong(_cursorIndexOfCalendarUid);
        }
        final String _tmpRegistration;
        if (_cursor.isNull(_cursorIndexOfRegistration)) {
          _tmpRegistration = null;
        } else {
          _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
        }
        _item = new TrainerAttendance(_tmpId,_tmpTrainerId,_tmpSequence,_tmpDay,_tmpStartAt,_tmpEndAt,_tmpSectionId,_tmpTrainingId,_tmpStatus,_tmpSignedAt,_tmpSignatureUrl,_tmpSignByteArray,_tmpCalendarUid,_tmpRegistration);
        final Date _tmpUpdatedAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmp_3);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row whose id appears in the list, all in one statement and one transaction.
  @Override
  public void delete(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call, because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM trainer_attendance WHERE id IN (");
    final int _inputSize = ids.size();
    // One placeholder is appended per element. For example, three ids give IN (?,?,?). Each one
    // counts against SQLite's limit on parameters per statement.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh rather than shared, because its placeholder count differs
    // from call to call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element is bound as NULL. Since id IN (NULL) is never true, that element matches no
      // row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs after all ids are bound. A failure rolls back every removal together, so
    // either all listed rows go or none do.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no converters that must be supplied from outside. The DataConverter this class uses is
  // created by its own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
