/*
 * Stores and reads TrainerSurveyEntries rows through Room. Two adapters built in the constructor
 * bind an entity's fifteen fields to positional placeholders, one for insert-or-replace and one
 * for update-by-id, and insert and update run them inside a transaction. getAll, getAllNotDone and
 * getAllDone return LiveData whose Callable reruns its query when the invalidation tracker reports
 * a change to the table, mapping each cursor row back into a TrainerSurveyEntries. get does a
 * one-off blocking lookup by id and returns null when nothing matches. All methods share the one
 * RoomDatabase passed in, and each SQL column list must agree with the bind indexes and the
 * constructor argument order.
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

import fr.dallavan.bienvenueformation.model.data.TrainerSurveyEntries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrainerSurveyEntriesDao_Impl implements TrainerSurveyEntriesDao {
  // The single database handle shared by both adapters, the transaction calls in insert and
  // update, every query and the invalidation tracker that drives the LiveData results.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert call; its bind method fills the
  // fifteen placeholders of the INSERT OR REPLACE statement from one entity.
  private final EntityInsertionAdapter<TrainerSurveyEntries> __insertionAdapterOfTrainerSurveyEntries;

  // Built once in the constructor and reused for every update call; binds sixteen placeholders,
  // the last being the id used in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<TrainerSurveyEntries> __updateAdapterOfTrainerSurveyEntries;

  // Both adapters receive the same database they write to, so their statements run on the
  // connection and inside the transactions that insert and update open on __db.
  public TrainerSurveyEntriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainerSurveyEntries = new EntityInsertionAdapter<TrainerSurveyEntries>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that violates a uniqueness constraint, such as an existing row
        // with the same id, is deleted and the new values are written instead of the insert
        // failing. The column order here fixes the placeholder numbers 1 to 15 that bind must
        // follow exactly.
        return "INSERT OR REPLACE INTO `TrainerSurveyEntries` (`id`,`entryUrl`,`expiresAt`,`isDone`,`lastSentAt`,`lastUpdatedTimestamp`,`sectionId`,`surveyAccessibleByTrainers`,`surveyAnonymousResponse`,`surveyId`,`surveyName`,`surveyTrainerResultsAccess`,`surveyType`,`trainerId`,`webToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerSurveyEntries value) {
        // Index 1 is id, a primitive, so it needs no null check; indexes must stay in step with
        // the column list in createQuery.
        stmt.bindLong(1, value.getId());
        // Each nullable String column gets an explicit bindNull when the getter returns null, so
        // the value is stored as SQL NULL and bindString is never handed a null.
        if (value.getEntryUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntryUrl());
        }
        if (value.getExpiresAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpiresAt());
        }
        // SQLite has no boolean type, so each boolean is stored as an integer: true binds 1 and
        // false binds 0. The reads in this class turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getLastSentAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastSentAt());
        }
        // lastUpdatedTimestamp, sectionId, surveyId and trainerId are bound as integers with no
        // null handling, since their getters return primitive numbers here.
        stmt.bindLong(6, value.getLastUpdatedTimestamp());
        stmt.bindLong(7, value.getSectionId());
        final int _tmp_1;
        _tmp_1 = value.getSurveyAccessibleByTrainers() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSurveyAnonymousResponse() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getSurveyId());
        if (value.getSurveyName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurveyName());
        }
        final int _tmp_3;
        _tmp_3 = value.getSurveyTrainerResultsAccess() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getSurveyType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSurveyType());
        }
        stmt.bindLong(14, value.getTrainerId());
        if (value.getWebToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWebToken());
        }
      }
    };
    this.__updateAdapterOfTrainerSurveyEntries = new EntityDeletionOrUpdateAdapter<TrainerSurveyEntries>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites all fifteen columns, including id, and the WHERE clause selects
        // the row by the sixteenth placeholder. OR ABORT makes a constraint violation fail the
        // statement with an exception rather than replace or skip rows.
        return "UPDATE OR ABORT `TrainerSurveyEntries` SET `id` = ?,`entryUrl` = ?,`expiresAt` = ?,`isDone` = ?,`lastSentAt` = ?,`lastUpdatedTimestamp` = ?,`sectionId` = ?,`surveyAccessibleByTrainers` = ?,`surveyAnonymousResponse` = ?,`surveyId` = ?,`surveyName` = ?,`surveyTrainerResultsAccess` = ?,`surveyType` = ?,`trainerId` = ?,`webToken` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrainerSurveyEntries value) {
        // Placeholders 1 to 15 are bound in the same order and with the same null and boolean
        // handling as the insertion adapter, because the SET list uses the same column order.
        stmt.bindLong(1, value.getId());
        if (value.getEntryUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntryUrl());
        }
        if (value.getExpiresAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpiresAt());
        }
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getLastSentAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastSentAt());
        }
        stmt.bindLong(6, value.getLastUpdatedTimestamp());
        stmt.bindLong(7, value.getSectionId());
        final int _tmp_1;
        _tmp_1 = value.getSurveyAccessibleByTrainers() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getSurveyAnonymousResponse() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getSurveyId());
        if (value.getSurveyName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurveyName());
        }
        final int _tmp_3;
        _tmp_3 = value.getSurveyTrainerResultsAccess() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        if (value.getSurveyType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSurveyType());
        }
        stmt.bindLong(14, value.getTrainerId());
        if (value.getWebToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWebToken());
        }
        // Placeholder 16 is the WHERE id, bound from the same getter as placeholder 1, so the
        // matched row's id is set to its current value. With an id that matches no row, the
        // statement changes nothing.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public void insert(final TrainerSurveyEntries trainer) {
    // Refuses this blocking call when the current thread is inside one of Room's suspending
    // transactions.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
    // finally then commits, or rolls back when an exception skipped the success mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrainerSurveyEntries.insert(trainer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TrainerSurveyEntries trainer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is ignored, so updating an id that has
      // no row ends without error and writes nothing.
      __updateAdapterOfTrainerSurveyEntries.handle(trainer);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not handle threw, so the transaction is always closed; it commits only
      // when the success mark was set just before.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TrainerSurveyEntries>> getAll() {
    // No ORDER BY, so the order of the returned list is whatever SQLite yields.
    final String _sql = "SELECT * FROM trainerSurveyEntries";
    // Zero bind arguments; the statement is kept for the life of the LiveData because the Callable
    // reruns it on each refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches this table and reruns the Callable when a write, such as insert or
    // update here, invalidates it; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trainerSurveyEntries"}, false, new Callable<List<TrainerSurveyEntries>>() {
      @Override
      public List<TrainerSurveyEntries> call() throws Exception {
        // The cursor comes straight from the database with no cancellation signal; every row is
        // mapped before it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and
          // getColumnIndexOrThrow fails at once if the table lacks a column, rather than mapping
          // rows with a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryUrl");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfLastSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentAt");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfSurveyAccessibleByTrainers = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAccessibleByTrainers");
          final int _cursorIndexOfSurveyAnonymousResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAnonymousResponse");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfSurveyName = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyName");
          final int _cursorIndexOfSurveyTrainerResultsAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTrainerResultsAccess");
          final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyType");
          final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
          final int _cursorIndexOfWebToken = CursorUtil.getColumnIndexOrThrow(_cursor, "webToken");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<TrainerSurveyEntries> _result = new ArrayList<TrainerSurveyEntries>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrainerSurveyEntries _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEntryUrl;
            // Nullable text columns are tested with isNull first, so a SQL NULL becomes a Java
            // null rather than whatever getString would return for it.
            if (_cursor.isNull(_cursorIndexOfEntryUrl)) {
              _tmpEntryUrl = null;
            } else {
              _tmpEntryUrl = _cursor.getString(_cursorIndexOfEntryUrl);
            }
            final String _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final boolean _tmpIsDone;
            final int _tmp;
            // Stored 1 and 0 map back to true and false; any other nonzero integer would also read
            // as true, for example 2 gives true.
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp != 0;
            final String _tmpLastSentAt;
            if (_cursor.isNull(_cursorIndexOfLastSentAt)) {
              _tmpLastSentAt = null;
            } else {
              _tmpLastSentAt = _cursor.getString(_cursorIndexOfLastSentAt);
            }
            final int _tmpLastUpdatedTimestamp;
            // Read with getInt and passed to the entity constructor as an int, as the other
            // numeric columns are.
            _tmpLastUpdatedTimestamp = _cursor.getInt(_cursorIndexOfLastUpdatedTimestamp);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final boolean _tmpSurveyAccessibleByTrainers;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSurveyAccessibleByTrainers);
            _tmpSurveyAccessibleByTrainers = _tmp_1 != 0;
            final boolean _tmpSurveyAnonymousResponse;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSurveyAnonymousResponse);
            _tmpSurveyAnonymousResponse = _tmp_2 != 0;
            final int _tmpSurveyId;
            _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
            final String _tmpSurveyName;
            if (_cursor.isNull(_cursorIndexOfSurveyName)) {
              _tmpSurveyName = null;
            } else {
              _tmpSurveyName = _cursor.getString(_cursorIndexOfSurveyName);
            }
            final boolean _tmpSurveyTrainerResultsAccess;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSurveyTrainerResultsAccess);
            _tmpSurveyTrainerResultsAccess = _tmp_3 != 0;
            final String _tmpSurveyType;
            if (_cursor.isNull(_cursorIndexOfSurveyType)) {
              _tmpSurveyType = null;
            } else {
              _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
            }
            final int _tmpTrainerId;
            _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
            final String _tmpWebToken;
            if (_cursor.isNull(_cursorIndexOfWebToken)) {
              _tmpWebToken = null;
            } else {
              _tmpWebToken = _cursor.getString(_cursorIndexOfWebToken);
            }
            // Arguments follow the column order of the SELECT mapping above; the entity
            // constructor must take them in exactly this order, since swapped same-typed
            // parameters would compile but mismatch fields.
            _item = new TrainerSurveyEntries(_tmpId,_tmpEntryUrl,_tmpExpiresAt,_tmpIsDone,_tmpLastSentAt,_tmpLastUpdatedTimestamp,_tmpSectionId,_tmpSurveyAccessibleByTrainers,_tmpSurveyAnonymousResponse,_tmpSurveyId,_tmpSurveyName,_tmpSurveyTrainerResultsAccess,_tmpSurveyType,_tmpTrainerId,_tmpWebToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or mapping throws
          // partway through.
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
  public LiveData<List<TrainerSurveyEntries>> getAllNotDone() {
    // Selects rows whose isDone integer is 0, that is entries stored with isDone false, in
    // ascending id order.
    final String _sql = "SELECT * FROM trainerSurveyEntries WHERE isDone = 0 ORDER BY id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the whole table, so a change to any row, even one with isDone 1, reruns this query
    // and emits a freshly built list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trainerSurveyEntries"}, false, new Callable<List<TrainerSurveyEntries>>() {
      @Override
      public List<TrainerSurveyEntries> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryUrl");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfLastSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentAt");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfSurveyAccessibleByTrainers = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAccessibleByTrainers");
          final int _cursorIndexOfSurveyAnonymousResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAnonymousResponse");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfSurveyName = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyName");
          final int _cursorIndexOfSurveyTrainerResultsAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTrainerResultsAccess");
          final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyType");
          final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
          final int _cursorIndexOfWebToken = CursorUtil.getColumnIndexOrThrow(_cursor, "webToken");
          // One entity per matching row; with no not-done entries the LiveData emits an empty
          // list.
          final List<TrainerSurveyEntries> _result = new ArrayList<TrainerSurveyEntries>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrainerSurveyEntries _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEntryUrl;
            if (_cursor.isNull(_cursorIndexOfEntryUrl)) {
              _tmpEntryUrl = null;
            } else {
              _tmpEntryUrl = _cursor.getString(_cursorIndexOfEntryUrl);
            }
            final String _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            // Rows reaching this point were filtered on isDone = 0, so this maps to false for
            // every row of this result.
            _tmpIsDone = _tmp != 0;
            final String _tmpLastSentAt;
            if (_cursor.isNull(_cursorIndexOfLastSentAt)) {
              _tmpLastSentAt = null;
            } else {
              _tmpLastSentAt = _cursor.getString(_cursorIndexOfLastSentAt);
            }
            final int _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = _cursor.getInt(_cursorIndexOfLastUpdatedTimestamp);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final boolean _tmpSurveyAccessibleByTrainers;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSurveyAccessibleByTrainers);
            _tmpSurveyAccessibleByTrainers = _tmp_1 != 0;
            final boolean _tmpSurveyAnonymousResponse;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSurveyAnonymousResponse);
            _tmpSurveyAnonymousResponse = _tmp_2 != 0;
            final int _tmpSurveyId;
            _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
            final String _tmpSurveyName;
            if (_cursor.isNull(_cursorIndexOfSurveyName)) {
              _tmpSurveyName = null;
            } else {
              _tmpSurveyName = _cursor.getString(_cursorIndexOfSurveyName);
            }
            final boolean _tmpSurveyTrainerResultsAccess;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSurveyTrainerResultsAccess);
            _tmpSurveyTrainerResultsAccess = _tmp_3 != 0;
            final String _tmpSurveyType;
            if (_cursor.isNull(_cursorIndexOfSurveyType)) {
              _tmpSurveyType = null;
            } else {
              _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
            }
            final int _tmpTrainerId;
            _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
            final String _tmpWebToken;
            if (_cursor.isNull(_cursorIndexOfWebToken)) {
              _tmpWebToken = null;
            } else {
              _tmpWebToken = _cursor.getString(_cursorIndexOfWebToken);
            }
            // Same argument order as in getAll; both mappings must change together with the entity
            // constructor.
            _item = new TrainerSurveyEntries(_tmpId,_tmpEntryUrl,_tmpExpiresAt,_tmpIsDone,_tmpLastSentAt,_tmpLastUpdatedTimestamp,_tmpSectionId,_tmpSurveyAccessibleByTrainers,_tmpSurveyAnonymousResponse,_tmpSurveyId,_tmpSurveyName,_tmpSurveyTrainerResultsAccess,_tmpSurveyType,_tmpTrainerId,_tmpWebToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Releases the cursor for this run only; the statement stays alive for later reruns.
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
  public LiveData<List<TrainerSurveyEntries>> getAllDone() {
    // Selects rows stored with isDone 1, in ascending id order; since bind writes only 0 or 1,
    // this and getAllNotDone together cover every row written through this class.
    final String _sql = "SELECT * FROM trainerSurveyEntries WHERE isDone = 1 ORDER BY id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same table-level observation as the other live queries, so all three refresh after any
    // insert or update here.
    return __db.getInvalidationTracker().createLiveData(new String[]{"trainerSurveyEntries"}, false, new Callable<List<TrainerSurveyEntries>>() {
      @Override
      public List<TrainerSurveyEntries> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryUrl");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
          final int _cursorIndexOfLastSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentAt");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfSurveyAccessibleByTrainers = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAccessibleByTrainers");
          final int _cursorIndexOfSurveyAnonymousResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAnonymousResponse");
          final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
          final int _cursorIndexOfSurveyName = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyName");
          final int _cursorIndexOfSurveyTrainerResultsAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTrainerResultsAccess");
          final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyType");
          final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
          final int _cursorIndexOfWebToken = CursorUtil.getColumnIndexOrThrow(_cursor, "webToken");
          // A table with no done entries produces an empty list, not null.
          final List<TrainerSurveyEntries> _result = new ArrayList<TrainerSurveyEntries>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrainerSurveyEntries _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEntryUrl;
            if (_cursor.isNull(_cursorIndexOfEntryUrl)) {
              _tmpEntryUrl = null;
            } else {
              _tmpEntryUrl = _cursor.getString(_cursorIndexOfEntryUrl);
            }
            final String _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final boolean _tmpIsDone;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDone);
            // Every row here matched isDone = 1, so this yields true for each.
            _tmpIsDone = _tmp != 0;
            final String _tmpLastSentAt;
            if (_cursor.isNull(_cursorIndexOfLastSentAt)) {
              _tmpLastSentAt = null;
            } else {
              _tmpLastSentAt = _cursor.getString(_cursorIndexOfLastSentAt);
            }
            final int _tmpLastUpdatedTimestamp;
            _tmpLastUpdatedTimestamp = _cursor.getInt(_cursorIndexOfLastUpdatedTimestamp);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final boolean _tmpSurveyAccessibleByTrainers;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSurveyAccessibleByTrainers);
            _tmpSurveyAccessibleByTrainers = _tmp_1 != 0;
            final boolean _tmpSurveyAnonymousResponse;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSurveyAnonymousResponse);
            _tmpSurveyAnonymousResponse = _tmp_2 != 0;
            final int _tmpSurveyId;
            _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
            final String _tmpSurveyName;
            if (_cursor.isNull(_cursorIndexOfSurveyName)) {
              _tmpSurveyName = null;
            } else {
              _tmpSurveyName = _cursor.getString(_cursorIndexOfSurveyName);
            }
            final boolean _tmpSurveyTrainerResultsAccess;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSurveyTrainerResultsAccess);
            _tmpSurveyTrainerResultsAccess = _tmp_3 != 0;
            final String _tmpSurveyType;
            if (_cursor.isNull(_cursorIndexOfSurveyType)) {
              _tmpSurveyType = null;
            } else {
              _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
            }
            final int _tmpTrainerId;
            _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
            final String _tmpWebToken;
            if (_cursor.isNull(_cursorIndexOfWebToken)) {
              _tmpWebToken = null;
            } else {
              _tmpWebToken = _cursor.getString(_cursorIndexOfWebToken);
            }
            // Same constructor argument order as the other mappings.
            _item = new TrainerSurveyEntries(_tmpId,_tmpEntryUrl,_tmpExpiresAt,_tmpIsDone,_tmpLastSentAt,_tmpLastUpdatedTimestamp,_tmpSectionId,_tmpSurveyAccessibleByTrainers,_tmpSurveyAnonymousResponse,_tmpSurveyId,_tmpSurveyName,_tmpSurveyTrainerResultsAccess,_tmpSurveyType,_tmpTrainerId,_tmpWebToken);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed even on failure; the statement is kept for reruns and released in
          // finalize.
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
  public TrainerSurveyEntries get(final int id) {
    final String _sql = "SELECT * FROM trainerSurveyEntries WHERE id = ?";
    // One argument slot; the statement comes from Room's pool and is released in finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based, so the id fills the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    // Checked before querying, so a call from inside a suspending transaction fails before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntryUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "entryUrl");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isDone");
      final int _cursorIndexOfLastSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentAt");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfSurveyAccessibleByTrainers = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAccessibleByTrainers");
      final int _cursorIndexOfSurveyAnonymousResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyAnonymousResponse");
      final int _cursorIndexOfSurveyId = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyId");
      final int _cursorIndexOfSurveyName = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyName");
      final int _cursorIndexOfSurveyTrainerResultsAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyTrainerResultsAccess");
      final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyType");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfWebToken = CursorUtil.getColumnIndexOrThrow(_cursor, "webToken");
      final TrainerSurveyEntries _result;
      // Only the first row is read; moveToFirst returns false on an empty result, which leads to
      // the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEntryUrl;
        if (_cursor.isNull(_cursorIndexOfEntryUrl)) {
          _tmpEntryUrl = null;
        } else {
          _tmpEntryUrl = _cursor.getString(_cursorIndexOfEntryUrl);
        }
        final String _tmpExpiresAt;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        final boolean _tmpIsDone;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDone);
        _tmpIsDone = _tmp != 0;
        final String _tmpLastSentAt;
        if (_cursor.isNull(_cursorIndexOfLastSentAt)) {
          _tmpLastSentAt = null;
        } else {
          _tmpLastSentAt = _cursor.getString(_cursorIndexOfLastSentAt);
        }
        final int _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getInt(_cursorIndexOfLastUpdatedTimestamp);
        final int _tmpSectionId;
        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        final boolean _tmpSurveyAccessibleByTrainers;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSurveyAccessibleByTrainers);
        _tmpSurveyAccessibleByTrainers = _tmp_1 != 0;
        final boolean _tmpSurveyAnonymousResponse;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSurveyAnonymousResponse);
        _tmpSurveyAnonymousResponse = _tmp_2 != 0;
        final int _tmpSurveyId;
        _tmpSurveyId = _cursor.getInt(_cursorIndexOfSurveyId);
        final String _tmpSurveyName;
        if (_cursor.isNull(_cursorIndexOfSurveyName)) {
          _tmpSurveyName = null;
        } else {
          _tmpSurveyName = _cursor.getString(_cursorIndexOfSurveyName);
        }
        final boolean _tmpSurveyTrainerResultsAccess;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSurveyTrainerResultsAccess);
        _tmpSurveyTrainerResultsAccess = _tmp_3 != 0;
        final String _tmpSurveyType;
        if (_cursor.isNull(_cursorIndexOfSurveyType)) {
          _tmpSurveyType = null;
        } else {
          _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
        }
        final int _tmpTrainerId;
        _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        final String _tmpWebToken;
        if (_cursor.isNull(_cursorIndexOfWebToken)) {
          _tmpWebToken = null;
        } else {
          _tmpWebToken = _cursor.getString(_cursorIndexOfWebToken);
        }
        _result = new TrainerSurveyEntries(_tmpId,_tmpEntryUrl,_tmpExpiresAt,_tmpIsDone,_tmpLastSentAt,_tmpLastUpdatedTimestamp,_tmpSectionId,_tmpSurveyAccessibleByTrainers,_tmpSurveyAnonymousResponse,_tmpSurveyId,_tmpSurveyName,_tmpSurveyTrainerResultsAccess,_tmpSurveyType,_tmpTrainerId,_tmpWebToken);
      } else {
        // No row has this id, so the caller gets null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are both freed here, unlike the live queries, because this statement
      // is used exactly once.
      _cursor.close();
      // Returning the statement to the pool lets RoomSQLiteQuery.acquire reuse it for later
      // queries.
      _statement.release();
    }
  }

  // Returns an empty list, so no type converter is needed; every column maps to an int, boolean or
  // String directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
