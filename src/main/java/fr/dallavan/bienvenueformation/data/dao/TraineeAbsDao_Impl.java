/*
 * Implements the TraineeAbsDao interface on a Room database for the absence table. The constructor
 * builds three adapters for insert-or-replace, delete by id and full-row update, and insert,
 * delete and update each run their adapter inside a transaction of its own. Read methods bind
 * trainee ids, a user uuid or an id into SQL, run it, and map each cursor row column by column
 * into a TraineeAbs through its twelve-argument constructor, turning 0/1 integers into booleans
 * and SQL NULL into Java null. Methods returning LiveData put the query in a Callable that Room's
 * invalidation tracker re-runs whenever trainee_abs changes. The List and single-row methods
 * instead run at once on the caller's thread and close their cursor and release their statement
 * before returning.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.dallavan.bienvenueformation.model.data.TraineeAbs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Applies to the whole class. The deprecation part covers the finalize overrides in the LiveData
 * callables, since Object.finalize is deprecated in current Java.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TraineeAbsDao_Impl implements TraineeAbsDao {
  // Used for transactions, cursor queries, statement compilation and the invalidation tracker
  // behind the LiveData methods; the adapters below are tied to it as well.
  private final RoomDatabase __db;

  // Writes a whole TraineeAbs with the INSERT OR REPLACE text below; used only by insert.
  private final EntityInsertionAdapter<TraineeAbs> __insertionAdapterOfTraineeAbs;

  // Deletes one row chosen by the entity's id; used only by delete.
  private final EntityDeletionOrUpdateAdapter<TraineeAbs> __deletionAdapterOfTraineeAbs;

  // Rewrites all twelve columns of the row whose id equals the entity's id; used only by update.
  private final EntityDeletionOrUpdateAdapter<TraineeAbs> __updateAdapterOfTraineeAbs;

  // No SQL runs here. The adapters only hold the database and their SQL text until insert, delete
  // or update hand them an entity.
  public TraineeAbsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTraineeAbs = new EntityInsertionAdapter<TraineeAbs>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, if the new row conflicts with an existing row on a unique or primary
        // key, SQLite deletes the conflicting row and inserts the new one, so the insert
        // overwrites instead of throwing. The twelve columns are listed in the same order as bind
        // indexes 1 to 12 below. Changing one list without the other would put values into the
        // wrong columns.
        return "INSERT OR REPLACE INTO `Trainee_abs` (`id`,`handled`,`traineeId`,`sectionId`,`absenceReason`,`isJustified`,`proofFileName`,`selfJustificationSubmittedAt`,`selfJustificationNote`,`selfJustificationUntil`,`selfJustificationStatus`,`lastUpdatedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeAbs value) {
        // SQLite parameter indexes start at 1, and each index here matches its column's position
        // in the list above. The id is written as given, so the caller chooses the key value.
        stmt.bindLong(1, value.getId());
        final Integer _tmp;
        // handled is a nullable Boolean with three states: null is stored as SQL NULL, true as 1
        // and false as 0. The readers below turn NULL back into null, so the distinction survives
        // a round trip. getAllCanJustifyLiveData relies on this when it tests handled IS NULL.
        if (value.getHandled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHandled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getTraineeId());
        stmt.bindLong(4, value.getSectionId());
        // Each text field is nullable. A null string is stored as SQL NULL rather than as text,
        // and the readers map NULL back to null.
        if (value.getAbsenceReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAbsenceReason());
        }
        // isJustified is a primitive boolean, so it is always written as 1 or 0 and never as NULL.
        final int _tmp_1;
        _tmp_1 = value.isJustified() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getProofFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProofFileName());
        }
        if (value.getSelfJustificationSubmittedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelfJustificationSubmittedAt());
        }
        if (value.getSelfJustificationNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSelfJustificationNote());
        }
        if (value.getSelfJustificationUntil() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSelfJustificationUntil());
        }
        if (value.getSelfJustificationStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSelfJustificationStatus());
        }
        // The timestamp is a primitive long and is always bound. The LiveData queries sort on this
        // column, largest value first.
        stmt.bindLong(12, value.getLastUpdatedTimestamp());
      }
    };
    this.__deletionAdapterOfTraineeAbs = new EntityDeletionOrUpdateAdapter<TraineeAbs>(__db) {
      @Override
      public String createQuery() {
        // Only the id matters for a delete. The other fields of the entity passed in are ignored,
        // so an object with just the right id is enough.
        return "DELETE FROM `Trainee_abs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeAbs value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTraineeAbs = new EntityDeletionOrUpdateAdapter<TraineeAbs>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation back out this statement's changes and raise
        // an error, which skips setTransactionSuccessful in update. SET id takes parameter 1 and
        // WHERE id takes parameter 13, and both are bound from getId(). An update therefore
        // rewrites the other eleven columns but cannot move a row to a new id.
        return "UPDATE OR ABORT `Trainee_abs` SET `id` = ?,`handled` = ?,`traineeId` = ?,`sectionId` = ?,`absenceReason` = ?,`isJustified` = ?,`proofFileName` = ?,`selfJustificationSubmittedAt` = ?,`selfJustificationNote` = ?,`selfJustificationUntil` = ?,`selfJustificationStatus` = ?,`lastUpdatedTimestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeAbs value) {
        stmt.bindLong(1, value.getId());
        final Integer _tmp;
        if (value.getHandled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHandled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getTraineeId());
        stmt.bindLong(4, value.getSectionId());
        if (value.getAbsenceReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAbsenceReason());
        }
        final int _tmp_1;
        _tmp_1 = value.isJustified() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getProofFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProofFileName());
        }
        if (value.getSelfJustificationSubmittedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSelfJustificationSubmittedAt());
        }
        if (value.getSelfJustificationNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSelfJustificationNote());
        }
        if (value.getSelfJustificationUntil() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSelfJustificationUntil());
        }
        if (value.getSelfJustificationStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSelfJustificationStatus());
        }
        stmt.bindLong(12, value.getLastUpdatedTimestamp());
        // Parameter 13 fills the WHERE clause. With id 42, SET id and WHERE id both get 42, so the
        // row keeps its key. If no row has id 42, the statement changes nothing and raises no
        // error.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  // Runs the insert inside its own transaction. If the adapter throws, setTransactionSuccessful is
  // never reached and endTransaction in the finally block rolls the write back; the exception
  // still reaches the caller.
  @Override
  public void insert(final TraineeAbs synchro) {
    // Room check that throws if this blocking call is made inside a suspending transaction. The
    // same check opens the other blocking methods here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTraineeAbs.insert(synchro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches synchro.getId() inside its own transaction. The adapter's
  // count of affected rows is discarded, so deleting an id that is not stored does nothing and
  // reports nothing.
  @Override
  public void delete(final TraineeAbs synchro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTraineeAbs.handle(synchro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Follows the same transaction pattern as insert and delete. Because the adapter uses UPDATE OR
  // ABORT, a constraint failure throws and the transaction rolls back. An id with no matching row
  // changes nothing, whereas insert would add that row.
  @Override
  public void update(final TraineeAbs synchro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTraineeAbs.handle(synchro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every stored absence whose traineeId is in the given list, in no set order, reading
  // the whole result on the caller's thread. A null list throws NullPointerException at size(). An
  // empty list produces IN (), which SQLite accepts and which matches no row, so the result is an
  // empty list.
  @Override
  public List<TraineeAbs> getAll(final List<Integer> idsTrainee) {
    // The number of placeholders depends on the list, so the SQL text is built on each call. For
    // idsTrainee = [3, 7, 9] it ends in WHERE traineeId IN (?,?,?), and three arguments are bound.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT trainee_abs.* FROM trainee_abs ");
    _stringBuilder.append(" WHERE traineeId IN (");
    final int _inputSize = idsTrainee.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of ? marks: zero fixed parameters plus one per list
    // element, so 3 for a three-element list.
    final int _argCount = 0 + _inputSize;
    // acquire takes a query object from Room's shared pool. It must be given back with release(),
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parameters are bound in list order, starting at index 1. A null element binds SQL NULL, and
    // no traineeId ever equals NULL in an IN test, so null entries match no row. A repeated id
    // only repeats a placeholder and does not duplicate result rows.
    for (Integer _item : idsTrainee) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query at once and returns a cursor over the matching rows. The finally block closes
    // it even if mapping fails partway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws if a name is missing from the result, so the SELECT must keep
      // returning every trainee_abs column under these names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
      final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfAbsenceReason = CursorUtil.getColumnIndexOrThrow(_cursor, "absenceReason");
      final int _cursorIndexOfIsJustified = CursorUtil.getColumnIndexOrThrow(_cursor, "isJustified");
      final int _cursorIndexOfProofFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "proofFileName");
      final int _cursorIndexOfSelfJustificationSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationSubmittedAt");
      final int _cursorIndexOfSelfJustificationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationNote");
      final int _cursorIndexOfSelfJustificationUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationUntil");
      final int _cursorIndexOfSelfJustificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationStatus");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      // The list is sized to the row count up front, so adding every row needs no regrowth. An
      // empty result gives an empty list, never null.
      final List<TraineeAbs> _result = new ArrayList<TraineeAbs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAbs _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // handled is read back in three states: NULL gives null, 0 gives false and any other
        // integer gives true. A stored 1 therefore reads as true, and so would a 2, though the
        // binders here only ever write 0 or 1.
        final Boolean _tmpHandled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHandled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHandled);
        }
        _tmpHandled = _tmp == null ? null : _tmp != 0;
        final int _tmpTraineeId;
        _tmpTraineeId = _cursor.getInt(_cursorIndexOfTraineeId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpAbsenceReason;
        if (_cursor.isNull(_cursorIndexOfAbsenceReason)) {
          _tmpAbsenceReason = null;
        } else {
          _tmpAbsenceReason = _cursor.getString(_cursorIndexOfAbsenceReason);
        }
        // isJustified is read as an int and turned into a primitive boolean, with any non-zero
        // value meaning true.
        final boolean _tmpIsJustified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJustified);
        _tmpIsJustified = _tmp_1 != 0;
        final String _tmpProofFileName;
        if (_cursor.isNull(_cursorIndexOfProofFileName)) {
          _tmpProofFileName = null;
        } else {
          _tmpProofFileName = _cursor.getString(_cursorIndexOfProofFileName);
        }
        final String _tmpSelfJustificationSubmittedAt;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationSubmittedAt)) {
          _tmpSelfJustificationSubmittedAt = null;
        } else {
          _tmpSelfJustificationSubmittedAt = _cursor.getString(_cursorIndexOfSelfJustificationSubmittedAt);
        }
        final String _tmpSelfJustificationNote;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationNote)) {
          _tmpSelfJustificationNote = null;
        } else {
          _tmpSelfJustificationNote = _cursor.getString(_cursorIndexOfSelfJustificationNote);
        }
        final String _tmpSelfJustificationUntil;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationUntil)) {
          _tmpSelfJustificationUntil = null;
        } else {
          _tmpSelfJustificationUntil = _cursor.getString(_cursorIndexOfSelfJustificationUntil);
        }
        final String _tmpSelfJustificationStatus;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationStatus)) {
          _tmpSelfJustificationStatus = null;
        } else {
          _tmpSelfJustificationStatus = _cursor.getString(_cursorIndexOfSelfJustificationStatus);
        }
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        // Values go in the constructor's fixed order: id, handled, traineeId, sectionId,
        // absenceReason, isJustified, proofFileName, the four selfJustification fields, then
        // lastUpdatedTimestamp. Several of these are Strings, so swapping two of them would still
        // compile and would silently exchange their fields.
        _item_1 = new TraineeAbs(_tmpId,_tmpHandled,_tmpTraineeId,_tmpSectionId,_tmpAbsenceReason,_tmpIsJustified,_tmpProofFileName,_tmpSelfJustificationSubmittedAt,_tmpSelfJustificationNote,_tmpSelfJustificationUntil,_tmpSelfJustificationStatus,_tmpLastUpdatedTimestamp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when mapping throws, so a
      // failed read holds on to neither.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the absences of trainees linked to one user uuid. It joins each absence's traineeId to
  // trainee.remoteId and filters on trainee.userTraineeUUid. Rows come back in no set order.
  @Override
  public List<TraineeAbs> getAllByUserUuid(final String uuid) {
    // Only trainee_abs.* is selected, so the trainee table's columns stay out of the cursor and
    // the name lookups below find the absence's own columns. An absence whose traineeId matches no
    // remoteId is dropped by the inner join. If two trainee rows share that remoteId and uuid, the
    // absence appears twice.
    final String _sql = "SELECT trainee_abs.* FROM trainee_abs INNER JOIN trainee On trainee.remoteId = trainee_abs.traineeId WHERE trainee.userTraineeUUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds SQL NULL, and userTraineeUUid = NULL is never true, so a null argument
    // yields an empty list rather than every row.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
      final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfAbsenceReason = CursorUtil.getColumnIndexOrThrow(_cursor, "absenceReason");
      final int _cursorIndexOfIsJustified = CursorUtil.getColumnIndexOrThrow(_cursor, "isJustified");
      final int _cursorIndexOfProofFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "proofFileName");
      final int _cursorIndexOfSelfJustificationSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationSubmittedAt");
      final int _cursorIndexOfSelfJustificationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationNote");
      final int _cursorIndexOfSelfJustificationUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationUntil");
      final int _cursorIndexOfSelfJustificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationStatus");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final List<TraineeAbs> _result = new ArrayList<TraineeAbs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAbs _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Boolean _tmpHandled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHandled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHandled);
        }
        _tmpHandled = _tmp == null ? null : _tmp != 0;
        final int _tmpTraineeId;
        _tmpTraineeId = _cursor.getInt(_cursorIndexOfTraineeId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpAbsenceReason;
        if (_cursor.isNull(_cursorIndexOfAbsenceReason)) {
          _tmpAbsenceReason = null;
        } else {
          _tmpAbsenceReason = _cursor.getString(_cursorIndexOfAbsenceReason);
        }
        final boolean _tmpIsJustified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJustified);
        _tmpIsJustified = _tmp_1 != 0;
        final String _tmpProofFileName;
        if (_cursor.isNull(_cursorIndexOfProofFileName)) {
          _tmpProofFileName = null;
        } else {
          _tmpProofFileName = _cursor.getString(_cursorIndexOfProofFileName);
        }
        final String _tmpSelfJustificationSubmittedAt;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationSubmittedAt)) {
          _tmpSelfJustificationSubmittedAt = null;
        } else {
          _tmpSelfJustificationSubmittedAt = _cursor.getString(_cursorIndexOfSelfJustificationSubmittedAt);
        }
        final String _tmpSelfJustificationNote;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationNote)) {
          _tmpSelfJustificationNote = null;
        } else {
          _tmpSelfJustificationNote = _cursor.getString(_cursorIndexOfSelfJustificationNote);
        }
        final String _tmpSelfJustificationUntil;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationUntil)) {
          _tmpSelfJustificationUntil = null;
        } else {
          _tmpSelfJustificationUntil = _cursor.getString(_cursorIndexOfSelfJustificationUntil);
        }
        final String _tmpSelfJustificationStatus;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationStatus)) {
          _tmpSelfJustificationStatus = null;
        } else {
          _tmpSelfJustificationStatus = _cursor.getString(_cursorIndexOfSelfJustificationStatus);
        }
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        _item = new TraineeAbs(_tmpId,_tmpHandled,_tmpTraineeId,_tmpSectionId,_tmpAbsenceReason,_tmpIsJustified,_tmpProofFileName,_tmpSelfJustificationSubmittedAt,_tmpSelfJustificationNote,_tmpSelfJustificationUntil,_tmpSelfJustificationStatus,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same trainee-id filter as getAll, but sorts by lastUpdatedTimestamp from highest to
  // lowest and returns LiveData. The SQL and its parameters are fixed when this method is called.
  // Changing the list afterwards has no effect; a different set of trainees needs a new call.
  @Override
  public LiveData<List<TraineeAbs>> getAllLiveData(final List<Integer> idsTrainee) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT trainee_abs.* FROM trainee_abs");
    _stringBuilder.append(" WHERE traineeId IN (");
    final int _inputSize = idsTrainee.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // DESC puts the largest timestamp first. Rows with equal timestamps have no defined order
    // between them.
    _stringBuilder.append(" ORDER BY lastUpdatedTimestamp DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : idsTrainee) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // No query runs here. Room's invalidation tracker builds a LiveData that runs the Callable
    // when it becomes active and again after writes touching trainee_abs, then delivers the new
    // list to observers. The false argument means the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"trainee_abs"}, false, new Callable<List<TraineeAbs>>() {
      @Override
      public List<TraineeAbs> call() throws Exception {
        // A fresh cursor is opened on every run. Room executes the Callable on its background
        // query executor, not on the thread that called getAllLiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
          final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfAbsenceReason = CursorUtil.getColumnIndexOrThrow(_cursor, "absenceReason");
          final int _cursorIndexOfIsJustified = CursorUtil.getColumnIndexOrThrow(_cursor, "isJustified");
          final int _cursorIndexOfProofFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "proofFileName");
          final int _cursorIndexOfSelfJustificationSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationSubmittedAt");
          final int _cursorIndexOfSelfJustificationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationNote");
          final int _cursorIndexOfSelfJustificationUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationUntil");
          final int _cursorIndexOfSelfJustificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationStatus");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
          final List<TraineeAbs> _result = new ArrayList<TraineeAbs>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TraineeAbs _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Boolean _tmpHandled;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfHandled)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfHandled);
            }
            _tmpHandled = _tmp == null ? null : _tmp != 0;
            final int _tmpTraineeId;
            _tmpTraineeId = _cursor.getInt(_cursorIndexOfTraineeId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final String _tmpAbsenceReason;
            if (_cursor.isNull(_cursorIndexOfAbsenceReason)) {
              _tmpAbsenceReason = null;
            } else {
              _tmpAbsenceReason = _cursor.getString(_cursorIndexOfAbsenceReason);
            }
            final boolean _tmpIsJustified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsJustified);
            _tmpIsJustified = _tmp_1 != 0;
            final String _tmpProofFileName;
            if (_cursor.isNull(_cursorIndexOfProofFileName)) {
              _tmpProofFileName = null;
            } else {
              _tmpProofFileName = _cursor.getString(_cursorIndexOfProofFileName);
            }
            final String _tmpSelfJustificationSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationSubmittedAt)) {
              _tmpSelfJustificationSubmittedAt = null;
            } else {
              _tmpSelfJustificationSubmittedAt = _cursor.getString(_cursorIndexOfSelfJustificationSubmittedAt);
            }
            final String _tmpSelfJustificationNote;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationNote)) {
              _tmpSelfJustificationNote = null;
            } else {
              _tmpSelfJustificationNote = _cursor.getString(_cursorIndexOfSelfJustificationNote);
            }
            final String _tmpSelfJustificationUntil;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationUntil)) {
              _tmpSelfJustificationUntil = null;
            } else {
              _tmpSelfJustificationUntil = _cursor.getString(_cursorIndexOfSelfJustificationUntil);
            }
            final String _tmpSelfJustificationStatus;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationStatus)) {
              _tmpSelfJustificationStatus = null;
            } else {
              _tmpSelfJustificationStatus = _cursor.getString(_cursorIndexOfSelfJustificationStatus);
            }
            final long _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            _item_1 = new TraineeAbs(_tmpId,_tmpHandled,_tmpTraineeId,_tmpSectionId,_tmpAbsenceReason,_tmpIsJustified,_tmpProofFileName,_tmpSelfJustificationSubmittedAt,_tmpSelfJustificationNote,_tmpSelfJustificationUntil,_tmpSelfJustificationStatus,_tmpLastUpdatedTimestamp);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays bound and is reused by
          // the next run, so the parameters from the original call apply every time.
          _cursor.close();
        }
      }

      // The pooled statement is given back only when the Callable object is garbage-collected,
      // since any later change to the table may need to run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observes absences of the given trainees whose isJustified equals the first flag and whose
  // handled equals the second flag or is NULL, largest lastUpdatedTimestamp first. A NULL handled
  // always passes the handled test, whatever flag is passed.
  @Override
  public LiveData<List<TraineeAbs>> getAllCanJustifyLiveData(final boolean isJustified,
      final boolean handled, final List<Integer> idsTrainee) {
    // For isJustified = false, handled = false and idsTrainee = [3, 7], the text becomes WHERE
    // isJustified = ? AND (handled = ? OR handled IS NULL) AND traineeId IN (?,?) ORDER BY
    // lastUpdatedTimestamp DESC, with parameters 0, 0, 3, 7.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT trainee_abs.* FROM trainee_abs");
    _stringBuilder.append(" WHERE isJustified = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND (handled = ");
    _stringBuilder.append("?");
    // The parentheses keep the OR local to handled. Without them, AND would bind tighter than OR,
    // and rows of any trainee matching the isJustified and handled flags would be returned.
    _stringBuilder.append(" OR handled IS NULL) AND traineeId IN (");
    final int _inputSize = idsTrainee.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY lastUpdatedTimestamp DESC");
    final String _sql = _stringBuilder.toString();
    // Two fixed flags plus one parameter per trainee id, so [3, 7] gives 4. The flags must take
    // indexes 1 and 2 because their ? marks come before the IN list in the text.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Booleans are bound as 1 or 0, the encoding the insert and update binders write, so the
    // comparisons match stored values.
    final int _tmp = isJustified ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = handled ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    for (Integer _item : idsTrainee) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"trainee_abs"}, false, new Callable<List<TraineeAbs>>() {
      @Override
      public List<TraineeAbs> call() throws Exception {
        // Each run reuses the same statement, with the two flags and the trainee ids bound when
        // getAllCanJustifyLiveData was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
          final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfAbsenceReason = CursorUtil.getColumnIndexOrThrow(_cursor, "absenceReason");
          final int _cursorIndexOfIsJustified = CursorUtil.getColumnIndexOrThrow(_cursor, "isJustified");
          final int _cursorIndexOfProofFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "proofFileName");
          final int _cursorIndexOfSelfJustificationSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationSubmittedAt");
          final int _cursorIndexOfSelfJustificationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationNote");
          final int _cursorIndexOfSelfJustificationUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationUntil");
          final int _cursorIndexOfSelfJustificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationStatus");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
          final List<TraineeAbs> _result = new ArrayList<TraineeAbs>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TraineeAbs _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Boolean _tmpHandled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHandled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHandled);
            }
            _tmpHandled = _tmp_2 == null ? null : _tmp_2 != 0;
            final int _tmpTraineeId;
            _tmpTraineeId = _cursor.getInt(_cursorIndexOfTraineeId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final String _tmpAbsenceReason;
            if (_cursor.isNull(_cursorIndexOfAbsenceReason)) {
              _tmpAbsenceReason = null;
            } else {
              _tmpAbsenceReason = _cursor.getString(_cursorIndexOfAbsenceReason);
            }
            final boolean _tmpIsJustified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustified);
            _tmpIsJustified = _tmp_3 != 0;
            final String _tmpProofFileName;
            if (_cursor.isNull(_cursorIndexOfProofFileName)) {
              _tmpProofFileName = null;
            } else {
              _tmpProofFileName = _cursor.getString(_cursorIndexOfProofFileName);
            }
            final String _tmpSelfJustificationSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationSubmittedAt)) {
              _tmpSelfJustificationSubmittedAt = null;
            } else {
              _tmpSelfJustificationSubmittedAt = _cursor.getString(_cursorIndexOfSelfJustificationSubmittedAt);
            }
            final String _tmpSelfJustificationNote;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationNote)) {
              _tmpSelfJustificationNote = null;
            } else {
              _tmpSelfJustificationNote = _cursor.getString(_cursorIndexOfSelfJustificationNote);
            }
            final String _tmpSelfJustificationUntil;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationUntil)) {
              _tmpSelfJustificationUntil = null;
            } else {
              _tmpSelfJustificationUntil = _cursor.getString(_cursorIndexOfSelfJustificationUntil);
            }
            final String _tmpSelfJustificationStatus;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationStatus)) {
              _tmpSelfJustificationStatus = null;
            } else {
              _tmpSelfJustificationStatus = _cursor.getString(_cursorIndexOfSelfJustificationStatus);
            }
            final long _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            _item_1 = new TraineeAbs(_tmpId,_tmpHandled,_tmpTraineeId,_tmpSectionId,_tmpAbsenceReason,_tmpIsJustified,_tmpProofFileName,_tmpSelfJustificationSubmittedAt,_tmpSelfJustificationNote,_tmpSelfJustificationUntil,_tmpSelfJustificationStatus,_tmpLastUpdatedTimestamp);
            _result.add(_item_1);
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

  // Observes absences of the given trainees for which isJustified equals the first flag or handled
  // equals the second, largest lastUpdatedTimestamp first.
  @Override
  public LiveData<List<TraineeAbs>> getAllCanNotJustifyLiveData(final boolean isJustified,
      final boolean handled, final List<Integer> idsTrainee) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT trainee_abs.* FROM trainee_abs");
    // In SQL's three-valued logic, a NULL handled makes handled = ? unknown, so such a row is
    // returned only when its isJustified matches. With both flags true, a row with isJustified 0
    // and handled NULL is left out, while one with isJustified 0 and handled 1 is returned.
    // getAllCanJustifyLiveData, by contrast, counts a NULL handled as a match.
    _stringBuilder.append(" WHERE (isJustified = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR handled = ");
    _stringBuilder.append("?");
    // The closing parenthesis keeps the OR apart from the traineeId filter, so both flag tests
    // apply only within the listed trainees.
    _stringBuilder.append(")  AND traineeId IN (");
    final int _inputSize = idsTrainee.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY lastUpdatedTimestamp DESC");
    final String _sql = _stringBuilder.toString();
    // Binding follows the layout of getAllCanJustifyLiveData: the two flags at indexes 1 and 2,
    // then one index per trainee id from 3 on.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _tmp = isJustified ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = handled ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    for (Integer _item : idsTrainee) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"trainee_abs"}, false, new Callable<List<TraineeAbs>>() {
      @Override
      public List<TraineeAbs> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
          final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfAbsenceReason = CursorUtil.getColumnIndexOrThrow(_cursor, "absenceReason");
          final int _cursorIndexOfIsJustified = CursorUtil.getColumnIndexOrThrow(_cursor, "isJustified");
          final int _cursorIndexOfProofFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "proofFileName");
          final int _cursorIndexOfSelfJustificationSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationSubmittedAt");
          final int _cursorIndexOfSelfJustificationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationNote");
          final int _cursorIndexOfSelfJustificationUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationUntil");
          final int _cursorIndexOfSelfJustificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationStatus");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
          final List<TraineeAbs> _result = new ArrayList<TraineeAbs>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TraineeAbs _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Boolean _tmpHandled;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHandled)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfHandled);
            }
            _tmpHandled = _tmp_2 == null ? null : _tmp_2 != 0;
            final int _tmpTraineeId;
            _tmpTraineeId = _cursor.getInt(_cursorIndexOfTraineeId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final String _tmpAbsenceReason;
            if (_cursor.isNull(_cursorIndexOfAbsenceReason)) {
              _tmpAbsenceReason = null;
            } else {
              _tmpAbsenceReason = _cursor.getString(_cursorIndexOfAbsenceReason);
            }
            final boolean _tmpIsJustified;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsJustified);
            _tmpIsJustified = _tmp_3 != 0;
            final String _tmpProofFileName;
            if (_cursor.isNull(_cursorIndexOfProofFileName)) {
              _tmpProofFileName = null;
            } else {
              _tmpProofFileName = _cursor.getString(_cursorIndexOfProofFileName);
            }
            final String _tmpSelfJustificationSubmittedAt;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationSubmittedAt)) {
              _tmpSelfJustificationSubmittedAt = null;
            } else {
              _tmpSelfJustificationSubmittedAt = _cursor.getString(_cursorIndexOfSelfJustificationSubmittedAt);
            }
            final String _tmpSelfJustificationNote;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationNote)) {
              _tmpSelfJustificationNote = null;
            } else {
              _tmpSelfJustificationNote = _cursor.getString(_cursorIndexOfSelfJustificationNote);
            }
            final String _tmpSelfJustificationUntil;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationUntil)) {
              _tmpSelfJustificationUntil = null;
            } else {
              _tmpSelfJustificationUntil = _cursor.getString(_cursorIndexOfSelfJustificationUntil);
            }
            final String _tmpSelfJustificationStatus;
            if (_cursor.isNull(_cursorIndexOfSelfJustificationStatus)) {
              _tmpSelfJustificationStatus = null;
            } else {
              _tmpSelfJustificationStatus = _cursor.getString(_cursorIndexOfSelfJustificationStatus);
            }
            final long _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            _item_1 = new TraineeAbs(_tmpId,_tmpHandled,_tmpTraineeId,_tmpSectionId,_tmpAbsenceReason,_tmpIsJustified,_tmpProofFileName,_tmpSelfJustificationSubmittedAt,_tmpSelfJustificationNote,_tmpSelfJustificationUntil,_tmpSelfJustificationStatus,_tmpLastUpdatedTimestamp);
            _result.add(_item_1);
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

  // Looks up one absence by id on the caller's thread and returns null when none is stored.
  @Override
  public TraineeAbs get(final int id) {
    final String _sql = "SELECT trainee_abs.* FROM trainee_abs WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
      final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfAbsenceReason = CursorUtil.getColumnIndexOrThrow(_cursor, "absenceReason");
      final int _cursorIndexOfIsJustified = CursorUtil.getColumnIndexOrThrow(_cursor, "isJustified");
      final int _cursorIndexOfProofFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "proofFileName");
      final int _cursorIndexOfSelfJustificationSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationSubmittedAt");
      final int _cursorIndexOfSelfJustificationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationNote");
      final int _cursorIndexOfSelfJustificationUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationUntil");
      final int _cursorIndexOfSelfJustificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationStatus");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final TraineeAbs _result;
      // Only the first row is mapped. moveToFirst returns false on an empty result, which leads to
      // a null return instead of an exception; for example, get(42) returns null when no row has
      // id 42.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Boolean _tmpHandled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHandled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHandled);
        }
        _tmpHandled = _tmp == null ? null : _tmp != 0;
        final int _tmpTraineeId;
        _tmpTraineeId = _cursor.getInt(_cursorIndexOfTraineeId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpAbsenceReason;
        if (_cursor.isNull(_cursorIndexOfAbsenceReason)) {
          _tmpAbsenceReason = null;
        } else {
          _tmpAbsenceReason = _cursor.getString(_cursorIndexOfAbsenceReason);
        }
        final boolean _tmpIsJustified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJustified);
        _tmpIsJustified = _tmp_1 != 0;
        final String _tmpProofFileName;
        if (_cursor.isNull(_cursorIndexOfProofFileName)) {
          _tmpProofFileName = null;
        } else {
          _tmpProofFileName = _cursor.getString(_cursorIndexOfProofFileName);
        }
        final String _tmpSelfJustificationSubmittedAt;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationSubmittedAt)) {
          _tmpSelfJustificationSubmittedAt = null;
        } else {
          _tmpSelfJustificationSubmittedAt = _cursor.getString(_cursorIndexOfSelfJustificationSubmittedAt);
        }
        final String _tmpSelfJustificationNote;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationNote)) {
          _tmpSelfJustificationNote = null;
        } else {
          _tmpSelfJustificationNote = _cursor.getString(_cursorIndexOfSelfJustificationNote);
        }
        final String _tmpSelfJustificationUntil;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationUntil)) {
          _tmpSelfJustificationUntil = null;
        } else {
          _tmpSelfJustificationUntil = _cursor.getString(_cursorIndexOfSelfJustificationUntil);
        }
        final String _tmpSelfJustificationStatus;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationStatus)) {
          _tmpSelfJustificationStatus = null;
        } else {
          _tmpSelfJustificationStatus = _cursor.getString(_cursorIndexOfSelfJustificationStatus);
        }
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        _result = new TraineeAbs(_tmpId,_tmpHandled,_tmpTraineeId,_tmpSectionId,_tmpAbsenceReason,_tmpIsJustified,_tmpProofFileName,_tmpSelfJustificationSubmittedAt,_tmpSelfJustificationNote,_tmpSelfJustificationUntil,_tmpSelfJustificationStatus,_tmpLastUpdatedTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns, for the given trainees, the absences whose sectionId points at no row of the section
  // table, in no set order.
  @Override
  public List<TraineeAbs> getAllSectionNull(final List<Integer> idsTrainee) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The LEFT JOIN keeps every absence and fills section's columns with NULL when no section.id
    // equals sectionId. Testing section.id IS NULL then keeps only those unmatched absences. For
    // example, with sections 1 and 2 stored, absences with sectionId 2 and 5 yield only the one
    // with 5. Selecting trainee_abs.* keeps section.id out of the cursor, so the id lookup reads
    // the absence's own id.
    _stringBuilder.append("SELECT trainee_abs.* FROM trainee_abs LEFT JOIN section ON section.id = sectionId ");
    _stringBuilder.append(" WHERE section.id IS NULL ");
    _stringBuilder.append(" AND traineeId IN (");
    final int _inputSize = idsTrainee.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the trainee ids are parameters; the section test has none, so the count is just the
    // list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : idsTrainee) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
      final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfAbsenceReason = CursorUtil.getColumnIndexOrThrow(_cursor, "absenceReason");
      final int _cursorIndexOfIsJustified = CursorUtil.getColumnIndexOrThrow(_cursor, "isJustified");
      final int _cursorIndexOfProofFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "proofFileName");
      final int _cursorIndexOfSelfJustificationSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationSubmittedAt");
      final int _cursorIndexOfSelfJustificationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationNote");
      final int _cursorIndexOfSelfJustificationUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationUntil");
      final int _cursorIndexOfSelfJustificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationStatus");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final List<TraineeAbs> _result = new ArrayList<TraineeAbs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAbs _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Boolean _tmpHandled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHandled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHandled);
        }
        _tmpHandled = _tmp == null ? null : _tmp != 0;
        final int _tmpTraineeId;
        _tmpTraineeId = _cursor.getInt(_cursorIndexOfTraineeId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpAbsenceReason;
        if (_cursor.isNull(_cursorIndexOfAbsenceReason)) {
          _tmpAbsenceReason = null;
        } else {
          _tmpAbsenceReason = _cursor.getString(_cursorIndexOfAbsenceReason);
        }
        final boolean _tmpIsJustified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJustified);
        _tmpIsJustified = _tmp_1 != 0;
        final String _tmpProofFileName;
        if (_cursor.isNull(_cursorIndexOfProofFileName)) {
          _tmpProofFileName = null;
        } else {
          _tmpProofFileName = _cursor.getString(_cursorIndexOfProofFileName);
        }
        final String _tmpSelfJustificationSubmittedAt;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationSubmittedAt)) {
          _tmpSelfJustificationSubmittedAt = null;
        } else {
          _tmpSelfJustificationSubmittedAt = _cursor.getString(_cursorIndexOfSelfJustificationSubmittedAt);
        }
        final String _tmpSelfJustificationNote;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationNote)) {
          _tmpSelfJustificationNote = null;
        } else {
          _tmpSelfJustificationNote = _cursor.getString(_cursorIndexOfSelfJustificationNote);
        }
        final String _tmpSelfJustificationUntil;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationUntil)) {
          _tmpSelfJustificationUntil = null;
        } else {
          _tmpSelfJustificationUntil = _cursor.getString(_cursorIndexOfSelfJustificationUntil);
        }
        final String _tmpSelfJustificationStatus;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationStatus)) {
          _tmpSelfJustificationStatus = null;
        } else {
          _tmpSelfJustificationStatus = _cursor.getString(_cursorIndexOfSelfJustificationStatus);
        }
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        _item_1 = new TraineeAbs(_tmpId,_tmpHandled,_tmpTraineeId,_tmpSectionId,_tmpAbsenceReason,_tmpIsJustified,_tmpProofFileName,_tmpSelfJustificationSubmittedAt,_tmpSelfJustificationNote,_tmpSelfJustificationUntil,_tmpSelfJustificationStatus,_tmpLastUpdatedTimestamp);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Combines two filters: absences of trainees linked to the given user uuid, keeping only those
  // whose sectionId matches no section row.
  @Override
  public List<TraineeAbs> getAllSectionNullByUuid(final String uuid) {
    // The inner join keeps absences whose traineeId equals a trainee.remoteId with the given
    // userTraineeUUid. The left join with section.id IS NULL then keeps those without a matching
    // section. A null uuid binds NULL and yields an empty list, as in getAllByUserUuid.
    final String _sql = "SELECT trainee_abs.* FROM trainee_abs INNER JOIN trainee ON trainee.remoteId = trainee_abs.traineeId LEFT JOIN section ON section.id = sectionId WHERE section.id IS NULL AND trainee.userTraineeUUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
      final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfAbsenceReason = CursorUtil.getColumnIndexOrThrow(_cursor, "absenceReason");
      final int _cursorIndexOfIsJustified = CursorUtil.getColumnIndexOrThrow(_cursor, "isJustified");
      final int _cursorIndexOfProofFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "proofFileName");
      final int _cursorIndexOfSelfJustificationSubmittedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationSubmittedAt");
      final int _cursorIndexOfSelfJustificationNote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationNote");
      final int _cursorIndexOfSelfJustificationUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationUntil");
      final int _cursorIndexOfSelfJustificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationStatus");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final List<TraineeAbs> _result = new ArrayList<TraineeAbs>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TraineeAbs _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Boolean _tmpHandled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHandled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHandled);
        }
        _tmpHandled = _tmp == null ? null : _tmp != 0;
        final int _tmpTraineeId;
        _tmpTraineeId = _cursor.getInt(_cursorIndexOfTraineeId);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final String _tmpAbsenceReason;
        if (_cursor.isNull(_cursorIndexOfAbsenceReason)) {
          _tmpAbsenceReason = null;
        } else {
          _tmpAbsenceReason = _cursor.getString(_cursorIndexOfAbsenceReason);
        }
        final boolean _tmpIsJustified;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsJustified);
        _tmpIsJustified = _tmp_1 != 0;
        final String _tmpProofFileName;
        if (_cursor.isNull(_cursorIndexOfProofFileName)) {
          _tmpProofFileName = null;
        } else {
          _tmpProofFileName = _cursor.getString(_cursorIndexOfProofFileName);
        }
        final String _tmpSelfJustificationSubmittedAt;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationSubmittedAt)) {
          _tmpSelfJustificationSubmittedAt = null;
        } else {
          _tmpSelfJustificationSubmittedAt = _cursor.getString(_cursorIndexOfSelfJustificationSubmittedAt);
        }
        final String _tmpSelfJustificationNote;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationNote)) {
          _tmpSelfJustificationNote = null;
        } else {
          _tmpSelfJustificationNote = _cursor.getString(_cursorIndexOfSelfJustificationNote);
        }
        final String _tmpSelfJustificationUntil;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationUntil)) {
          _tmpSelfJustificationUntil = null;
        } else {
          _tmpSelfJustificationUntil = _cursor.getString(_cursorIndexOfSelfJustificationUntil);
        }
        final String _tmpSelfJustificationStatus;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationStatus)) {
          _tmpSelfJustificationStatus = null;
        } else {
          _tmpSelfJustificationStatus = _cursor.getString(_cursorIndexOfSelfJustificationStatus);
        }
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        _item = new TraineeAbs(_tmpId,_tmpHandled,_tmpTraineeId,_tmpSectionId,_tmpAbsenceReason,_tmpIsJustified,_tmpProofFileName,_tmpSelfJustificationSubmittedAt,_tmpSelfJustificationNote,_tmpSelfJustificationUntil,_tmpSelfJustificationStatus,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes, in one statement inside a transaction, every row whose id is in the list. Ids that
  // are not stored are ignored, and an empty list produces IN (), which deletes nothing. A null
  // list throws at size().
  @Override
  public void deleteByIds(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM trainee_abs WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled directly for this call rather than taken from the query pool,
    // because its text changes with the number of ids. For ids [4, 9, 12] it reads DELETE FROM
    // trainee_abs WHERE id IN (?,?,?).
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order. A null element binds NULL and matches no row.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is discarded here. If it
      // throws, setTransactionSuccessful is skipped and endTransaction rolls the delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list is empty because every field maps straight to an SQLite integer, text or NULL value,
  // with booleans converted inline to 0 and 1. No type converter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
