/*
 * Stores, updates, deletes and reads rows of the userPreferenceData table for an Android Room
 * database, turning each UserPreferenceData object into one row of 32 columns and back. The
 * constructor builds four reusable statement holders: insert, delete by id, update by id, and
 * delete by trainerId. Write methods run them inside a database transaction. Read methods run
 * SELECT queries and rebuild objects column by column. The three nested setting objects,
 * SynchroData, NotificationTraineeSetting and NotificationTrainerSetting, are flattened into
 * columns 20 to 32 on write and rebuilt from those columns on read, so the bind order and the read
 * mapping must stay in step.
 */
package fr.dallavan.bienvenueformation.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.dallavan.bienvenueformation.model.data.NotificationTraineeSetting;
import fr.dallavan.bienvenueformation.model.data.NotificationTrainerSetting;
import fr.dallavan.bienvenueformation.model.data.SynchroData;
import fr.dallavan.bienvenueformation.model.data.UserPreferenceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the UserPreferenceDataDao interface over a single RoomDatabase. The SQL for every
 * write is fixed when the adapters are built in the constructor, and those adapters are reused
 * across calls. The three SELECT methods build a fresh pooled query on each call and release it
 * afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPreferenceDataDao_Impl implements UserPreferenceDataDao {
  // Database that owns every statement and transaction here; the constructor receives it and all
  // adapters are bound to the same instance.
  private final RoomDatabase __db;

  // Builds and runs the INSERT OR REPLACE statement; its bind method fills all 32 parameters from
  // one entity.
  private final EntityInsertionAdapter<UserPreferenceData> __insertionAdapterOfUserPreferenceData;

  // Runs DELETE by primary key; only the entity's id is read, so every other field of the passed
  // object is irrelevant to which row goes.
  private final EntityDeletionOrUpdateAdapter<UserPreferenceData> __deletionAdapterOfUserPreferenceData;

  // Runs UPDATE OR ABORT by primary key, binding the 32 column values plus the id again as the
  // WHERE argument.
  private final EntityDeletionOrUpdateAdapter<UserPreferenceData> __updateAdapterOfUserPreferenceData;

  // Reusable statement that deletes every row sharing a trainerId. The deleteById method acquires
  // it and must release it after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only supplies SQL text and binding logic here; the adapters and the shared statement prepare
  // their SQLite statements when they are first acquired, so constructing this object does not
  // touch the database.
  public UserPreferenceDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPreferenceData = new EntityInsertionAdapter<UserPreferenceData>(__db) {
      @Override
      public String createQuery() {
        // Column order in this list fixes parameter positions 1 to 32 used by bind below.
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is written
        // without an explicit key value; an id such as 7 is written as 7. OR REPLACE means a row
        // that clashes with the new one on a uniqueness constraint is removed and replaced instead
        // of failing.
        return "INSERT OR REPLACE INTO `userPreferenceData` (`id`,`trainerId`,`userTraineeUuid`,`organizationId`,`calendarIdSynchro`,`lockTimeSecond`,`isLockEmargerEnable`,`pinCodeEncrypted`,`isLockModeEnable`,`isFingerLockEnable`,`lastLockCheck`,`lastTokenCheck`,`lastHasthandshakeDate`,`email`,`token`,`dateLastConnection`,`lastSynchro`,`lastConnectionMode`,`lastReadRssUpdate`,`timestampTraineeRegistration`,`timestampSection`,`timestampTraineeAttendance`,`timestampTraineeAbs`,`timestampTrainerCustomField`,`timestampTrainerSurveyEntries`,`incomingSection`,`needSignature`,`absReminder`,`canDayNotificationAbs`,`canDayNotification`,`canElementSynchroReminder`,`canSurveyEntries`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPreferenceData value) {
        // id is a primitive int and is always bound as a number; the nullif in the SQL, not this
        // line, decides whether 0 becomes NULL.
        stmt.bindLong(1, value.getId());
        // Nullable Integer fields go through this pattern: a null becomes SQL NULL, any other
        // value is bound as a long. This keeps the column NULL rather than 0, so reads can tell
        // "absent" from zero.
        if (value.getTrainerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTrainerId());
        }
        // Strings follow the same null check, using bindString for non-null values; an empty
        // string is stored as an empty string, not as NULL.
        if (value.getUserTraineeUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserTraineeUuid());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrganizationId());
        }
        // calendarIdSynchro and lockTimeSecond are primitives with no null branch, so these two
        // columns always receive a number.
        stmt.bindLong(5, value.getCalendarIdSynchro());
        stmt.bindLong(6, value.getLockTimeSecond());
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers map any
        // nonzero value back to true.
        _tmp = value.isLockEmargerEnable() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The PIN value is written exactly as the entity holds it; no transformation happens on
        // this path.
        if (value.getPinCodeEncrypted() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPinCodeEncrypted());
        }
        final int _tmp_1;
        _tmp_1 = value.isLockModeEnable() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFingerLockEnable() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // lastLockCheck and lastTokenCheck are nullable Long values, so a missing check time is
        // stored as NULL, unlike the primitive timestamps at positions 13, 16 and 17.
        if (value.getLastLockCheck() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastLockCheck());
        }
        if (value.getLastTokenCheck() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLastTokenCheck());
        }
        // Primitive long with no null branch; the column therefore never receives NULL from this
        // insert.
        stmt.bindLong(13, value.getLastHasthandshakeDate());
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getToken());
        }
        // dateLastConnection and lastSynchro at positions 16 and 17 are primitives and are always
        // written as numbers.
        stmt.bindLong(16, value.getDateLastConnection());
        stmt.bindLong(17, value.getLastSynchro());
        if (value.getLastConnectionMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastConnectionMode());
        }
        if (value.getLastReadRssUpdate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastReadRssUpdate());
        }
        // The SynchroData object is flattened into positions 20 to 25, one long per timestamp, in
        // the order of its getters here.
        final SynchroData _tmpSynchroData = value.getSynchroData();
        if (_tmpSynchroData != null) {
          stmt.bindLong(20, _tmpSynchroData.getTimestampTraineeRegistration());
          stmt.bindLong(21, _tmpSynchroData.getTimestampSection());
          stmt.bindLong(22, _tmpSynchroData.getTimestampTraineeAttendance());
          stmt.bindLong(23, _tmpSynchroData.getTimestampTraineeAbs());
          stmt.bindLong(24, _tmpSynchroData.getTimestampTrainerCustomField());
          stmt.bindLong(25, _tmpSynchroData.getTimestampTrainerSurveyEntries());
        } else {
          // A missing SynchroData writes NULL into all six of its columns. The readers treat "all
          // six NULL" as a null SynchroData, so a null object survives a write-then-read.
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // NotificationTraineeSetting fills positions 26 to 28 with 1/0 flags, in the order
        // incomingSection, needSignature, absReminder.
        final NotificationTraineeSetting _tmpNotificationTraineeSetting = value.getNotificationTraineeSetting();
        if (_tmpNotificationTraineeSetting != null) {
          final int _tmp_3;
          _tmp_3 = _tmpNotificationTraineeSetting.getIncomingSection() ? 1 : 0;
          stmt.bindLong(26, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpNotificationTraineeSetting.getNeedSignature() ? 1 : 0;
          stmt.bindLong(27, _tmp_4);
          final int _tmp_5;
          _tmp_5 = _tmpNotificationTraineeSetting.getAbsReminder() ? 1 : 0;
          stmt.bindLong(28, _tmp_5);
        } else {
          // A null trainee setting stores three NULLs, which the readers turn back into a null
          // object.
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // NotificationTrainerSetting fills positions 29 to 32, the last four parameters of the
        // insert.
        final NotificationTrainerSetting _tmpNotificationTrainerSetting = value.getNotificationTrainerSetting();
        if (_tmpNotificationTrainerSetting != null) {
          final int _tmp_6;
          _tmp_6 = _tmpNotificationTrainerSetting.getCanDayNotificationAbs() ? 1 : 0;
          stmt.bindLong(29, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpNotificationTrainerSetting.getCanDayNotification() ? 1 : 0;
          stmt.bindLong(30, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpNotificationTrainerSetting.getCanElementSynchroReminder() ? 1 : 0;
          stmt.bindLong(31, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpNotificationTrainerSetting.getCanSurveyEntries() ? 1 : 0;
          stmt.bindLong(32, _tmp_9);
        } else {
          // Four NULLs for a null trainer setting; for example, an entity with both setting
          // objects null leaves columns 26 to 32 all NULL.
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    // Delete adapter; handle() binds the entity and executes the statement, returning the affected
    // row count.
    this.__deletionAdapterOfUserPreferenceData = new EntityDeletionOrUpdateAdapter<UserPreferenceData>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so deleting an entity whose id matches no row affects zero rows and
        // raises no error.
        return "DELETE FROM `userPreferenceData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPreferenceData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter whose bind repeats the insert binding for positions 1 to 32 and then adds the
    // id for the WHERE clause.
    this.__updateAdapterOfUserPreferenceData = new EntityDeletionOrUpdateAdapter<UserPreferenceData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement, undoing that statement's
        // change and throwing. The SET list repeats the insert's column order, so both bind
        // methods must change together when a column is added or moved. When no row has the given
        // id, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `userPreferenceData` SET `id` = ?,`trainerId` = ?,`userTraineeUuid` = ?,`organizationId` = ?,`calendarIdSynchro` = ?,`lockTimeSecond` = ?,`isLockEmargerEnable` = ?,`pinCodeEncrypted` = ?,`isLockModeEnable` = ?,`isFingerLockEnable` = ?,`lastLockCheck` = ?,`lastTokenCheck` = ?,`lastHasthandshakeDate` = ?,`email` = ?,`token` = ?,`dateLastConnection` = ?,`lastSynchro` = ?,`lastConnectionMode` = ?,`lastReadRssUpdate` = ?,`timestampTraineeRegistration` = ?,`timestampSection` = ?,`timestampTraineeAttendance` = ?,`timestampTraineeAbs` = ?,`timestampTrainerCustomField` = ?,`timestampTrainerSurveyEntries` = ?,`incomingSection` = ?,`needSignature` = ?,`absReminder` = ?,`canDayNotificationAbs` = ?,`canDayNotification` = ?,`canElementSynchroReminder` = ?,`canSurveyEntries` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPreferenceData value) {
        // Positions 1 to 32 here must match the SET list exactly; the code mirrors the insert bind
        // line for line, including the null and 1/0 handling.
        stmt.bindLong(1, value.getId());
        if (value.getTrainerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTrainerId());
        }
        if (value.getUserTraineeUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserTraineeUuid());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getOrganizationId());
        }
        stmt.bindLong(5, value.getCalendarIdSynchro());
        stmt.bindLong(6, value.getLockTimeSecond());
        final int _tmp;
        _tmp = value.isLockEmargerEnable() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getPinCodeEncrypted() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPinCodeEncrypted());
        }
        final int _tmp_1;
        _tmp_1 = value.isLockModeEnable() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFingerLockEnable() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getLastLockCheck() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastLockCheck());
        }
        if (value.getLastTokenCheck() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLastTokenCheck());
        }
        stmt.bindLong(13, value.getLastHasthandshakeDate());
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getToken());
        }
        stmt.bindLong(16, value.getDateLastConnection());
        stmt.bindLong(17, value.getLastSynchro());
        if (value.getLastConnectionMode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastConnectionMode());
        }
        if (value.getLastReadRssUpdate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastReadRssUpdate());
        }
        // As on insert, SynchroData covers positions 20 to 25; a null object writes NULL into all
        // six columns.
        final SynchroData _tmpSynchroData = value.getSynchroData();
        if (_tmpSynchroData != null) {
          stmt.bindLong(20, _tmpSynchroData.getTimestampTraineeRegistration());
          stmt.bindLong(21, _tmpSynchroData.getTimestampSection());
          stmt.bindLong(22, _tmpSynchroData.getTimestampTraineeAttendance());
          stmt.bindLong(23, _tmpSynchroData.getTimestampTraineeAbs());
          stmt.bindLong(24, _tmpSynchroData.getTimestampTrainerCustomField());
          stmt.bindLong(25, _tmpSynchroData.getTimestampTrainerSurveyEntries());
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // Trainee notification flags again occupy positions 26 to 28, with NULLs when the object
        // is null.
        final NotificationTraineeSetting _tmpNotificationTraineeSetting = value.getNotificationTraineeSetting();
        if (_tmpNotificationTraineeSetting != null) {
          final int _tmp_3;
          _tmp_3 = _tmpNotificationTraineeSetting.getIncomingSection() ? 1 : 0;
          stmt.bindLong(26, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpNotificationTraineeSetting.getNeedSignature() ? 1 : 0;
          stmt.bindLong(27, _tmp_4);
          final int _tmp_5;
          _tmp_5 = _tmpNotificationTraineeSetting.getAbsReminder() ? 1 : 0;
          stmt.bindLong(28, _tmp_5);
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // Trainer notification flags occupy positions 29 to 32.
        final NotificationTrainerSetting _tmpNotificationTrainerSetting = value.getNotificationTrainerSetting();
        if (_tmpNotificationTrainerSetting != null) {
          final int _tmp_6;
          _tmp_6 = _tmpNotificationTrainerSetting.getCanDayNotificationAbs() ? 1 : 0;
          stmt.bindLong(29, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpNotificationTrainerSetting.getCanDayNotification() ? 1 : 0;
          stmt.bindLong(30, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpNotificationTrainerSetting.getCanElementSynchroReminder() ? 1 : 0;
          stmt.bindLong(31, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpNotificationTrainerSetting.getCanSurveyEntries() ? 1 : 0;
          stmt.bindLong(32, _tmp_9);
        } else {
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // Position 33 is the WHERE id argument. Because position 1 binds the same id, the row
        // keeps its key. For example, an entity with id 5 runs SET id = 5 ... WHERE id = 5.
        stmt.bindLong(33, value.getId());
      }
    };
    // Shared statement for bulk deletion by trainerId. Callers must acquire and release it around
    // each use so the compiled statement can be reused.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with the given trainerId. Zero matches is not an error. Rows whose
        // trainerId is NULL never match.
        final String _query = "DELETE FROM userPreferenceData WHERE trainerId = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces a single entity inside its own transaction. The new row id returned by the
  // adapter is not passed back to the caller.
  @Override
  public void insert(final UserPreferenceData userPreferenceData) {
    // Room check that fails when called from within a suspending transaction on the same thread.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the insert so that, if it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      // The adapter acquires its prepared statement, binds the entity through bind above, executes
      // the insert and releases the statement.
      __insertionAdapterOfUserPreferenceData.insert(userPreferenceData);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception; it commits only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entity's id, within its own transaction.
  @Override
  public void delete(final UserPreferenceData userPreferenceData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, either 0 or 1 for a key match; that count is
      // dropped here.
      __deletionAdapterOfUserPreferenceData.handle(userPreferenceData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose id equals the entity's id, within a transaction.
  @Override
  public void update(final UserPreferenceData userPreferenceData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under OR ABORT throws out of this call, so the transaction is not
      // marked successful and endTransaction rolls back.
      __updateAdapterOfUserPreferenceData.handle(userPreferenceData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Despite the parameter name pattern of the method, rows are selected by trainerId, and every
  // matching row is deleted.
  @Override
  public void deleteById(final int trainerId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be handed back in the finally block or later
    // calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int argument is widened to long for binding; parameter index 1 is the only placeholder
    // in the DELETE.
    _stmt.bindLong(_argIndex, trainerId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, so it stays valid for the whole
      // execution and goes back to the holder even on failure.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns the first row whose trainerId equals the argument, or null when none does.
  @Override
  public UserPreferenceData getByTrainerId(final int trainerId) {
    final String _sql = "SELECT * FROM userPreferenceData WHERE trainerId  = ?";
    // Takes a pooled query object sized for one argument; it must be released in the finally block
    // to return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading any row. A missing column
      // throws here rather than returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfUserTraineeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userTraineeUuid");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCalendarIdSynchro = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarIdSynchro");
      final int _cursorIndexOfLockTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lockTimeSecond");
      final int _cursorIndexOfIsLockEmargerEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockEmargerEnable");
      final int _cursorIndexOfPinCodeEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCodeEncrypted");
      final int _cursorIndexOfIsLockModeEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockModeEnable");
      final int _cursorIndexOfIsFingerLockEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isFingerLockEnable");
      final int _cursorIndexOfLastLockCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLockCheck");
      final int _cursorIndexOfLastTokenCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTokenCheck");
      final int _cursorIndexOfLastHasthandshakeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHasthandshakeDate");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfDateLastConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastConnection");
      final int _cursorIndexOfLastSynchro = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynchro");
      final int _cursorIndexOfLastConnectionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectionMode");
      final int _cursorIndexOfLastReadRssUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadRssUpdate");
      final int _cursorIndexOfTimestampTraineeRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTraineeRegistration");
      final int _cursorIndexOfTimestampSection = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampSection");
      final int _cursorIndexOfTimestampTraineeAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTraineeAttendance");
      final int _cursorIndexOfTimestampTraineeAbs = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTraineeAbs");
      final int _cursorIndexOfTimestampTrainerCustomField = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTrainerCustomField");
      final int _cursorIndexOfTimestampTrainerSurveyEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTrainerSurveyEntries");
      final int _cursorIndexOfIncomingSection = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingSection");
      final int _cursorIndexOfNeedSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "needSignature");
      final int _cursorIndexOfAbsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "absReminder");
      final int _cursorIndexOfCanDayNotificationAbs = CursorUtil.getColumnIndexOrThrow(_cursor, "canDayNotificationAbs");
      final int _cursorIndexOfCanDayNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "canDayNotification");
      final int _cursorIndexOfCanElementSynchroReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "canElementSynchroReminder");
      final int _cursorIndexOfCanSurveyEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "canSurveyEntries");
      final UserPreferenceData _result;
      // An empty result leaves moveToFirst false and yields null. With several matching rows only
      // the first is mapped. With no ORDER BY, which row counts as first is up to SQLite.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id is read as a plain int. It was written as a long, so values outside int range would
        // not round-trip.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpTrainerId;
        // Nullable columns are checked with isNull first so a NULL becomes a Java null, not 0.
        if (_cursor.isNull(_cursorIndexOfTrainerId)) {
          _tmpTrainerId = null;
        } else {
          _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        }
        final String _tmpUserTraineeUuid;
        if (_cursor.isNull(_cursorIndexOfUserTraineeUuid)) {
          _tmpUserTraineeUuid = null;
        } else {
          _tmpUserTraineeUuid = _cursor.getString(_cursorIndexOfUserTraineeUuid);
        }
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        // calendarIdSynchro is read as a long while lockTimeSecond just below is read as an int,
        // matching the types the entity constructor takes.
        final long _tmpCalendarIdSynchro;
        _tmpCalendarIdSynchro = _cursor.getLong(_cursorIndexOfCalendarIdSynchro);
        final int _tmpLockTimeSecond;
        _tmpLockTimeSecond = _cursor.getInt(_cursorIndexOfLockTimeSecond);
        final boolean _tmpIsLockEmargerEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLockEmargerEnable);
        // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
        _tmpIsLockEmargerEnable = _tmp != 0;
        final String _tmpPinCodeEncrypted;
        if (_cursor.isNull(_cursorIndexOfPinCodeEncrypted)) {
          _tmpPinCodeEncrypted = null;
        } else {
          _tmpPinCodeEncrypted = _cursor.getString(_cursorIndexOfPinCodeEncrypted);
        }
        final boolean _tmpIsLockModeEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLockModeEnable);
        _tmpIsLockModeEnable = _tmp_1 != 0;
        final boolean _tmpIsFingerLockEnable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFingerLockEnable);
        _tmpIsFingerLockEnable = _tmp_2 != 0;
        // Nullable Long columns keep NULL as null, preserving the "not yet checked" state written
        // by the insert.
        final Long _tmpLastLockCheck;
        if (_cursor.isNull(_cursorIndexOfLastLockCheck)) {
          _tmpLastLockCheck = null;
        } else {
          _tmpLastLockCheck = _cursor.getLong(_cursorIndexOfLastLockCheck);
        }
        final Long _tmpLastTokenCheck;
        if (_cursor.isNull(_cursorIndexOfLastTokenCheck)) {
          _tmpLastTokenCheck = null;
        } else {
          _tmpLastTokenCheck = _cursor.getLong(_cursorIndexOfLastTokenCheck);
        }
        // Primitive columns are read with getLong and no isNull check, so a NULL stored here would
        // come back as 0.
        final long _tmpLastHasthandshakeDate;
        _tmpLastHasthandshakeDate = _cursor.getLong(_cursorIndexOfLastHasthandshakeDate);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final long _tmpDateLastConnection;
        _tmpDateLastConnection = _cursor.getLong(_cursorIndexOfDateLastConnection);
        final long _tmpLastSynchro;
        _tmpLastSynchro = _cursor.getLong(_cursorIndexOfLastSynchro);
        final String _tmpLastConnectionMode;
        if (_cursor.isNull(_cursorIndexOfLastConnectionMode)) {
          _tmpLastConnectionMode = null;
        } else {
          _tmpLastConnectionMode = _cursor.getString(_cursorIndexOfLastConnectionMode);
        }
        final String _tmpLastReadRssUpdate;
        if (_cursor.isNull(_cursorIndexOfLastReadRssUpdate)) {
          _tmpLastReadRssUpdate = null;
        } else {
          _tmpLastReadRssUpdate = _cursor.getString(_cursorIndexOfLastReadRssUpdate);
        }
        final SynchroData _tmpSynchroData;
        // SynchroData is null only when all six timestamp columns are NULL. If even one is set,
        // the object is built and NULL columns among the rest are read through getLong as 0.
        if (_cursor.isNull(_cursorIndexOfTimestampTraineeRegistration) && _cursor.isNull(_cursorIndexOfTimestampSection) && _cursor.isNull(_cursorIndexOfTimestampTraineeAttendance) && _cursor.isNull(_cursorIndexOfTimestampTraineeAbs) && _cursor.isNull(_cursorIndexOfTimestampTrainerCustomField) && _cursor.isNull(_cursorIndexOfTimestampTrainerSurveyEntries)) {
          _tmpSynchroData = null;
        } else {
          final long _tmpTimestampTraineeRegistration;
          // The six timestamps are passed to the SynchroData constructor in the same order they
          // were bound at positions 20 to 25.
          _tmpTimestampTraineeRegistration = _cursor.getLong(_cursorIndexOfTimestampTraineeRegistration);
          final long _tmpTimestampSection;
          _tmpTimestampSection = _cursor.getLong(_cursorIndexOfTimestampSection);
          final long _tmpTimestampTraineeAttendance;
          _tmpTimestampTraineeAttendance = _cursor.getLong(_cursorIndexOfTimestampTraineeAttendance);
          final long _tmpTimestampTraineeAbs;
          _tmpTimestampTraineeAbs = _cursor.getLong(_cursorIndexOfTimestampTraineeAbs);
          final long _tmpTimestampTrainerCustomField;
          _tmpTimestampTrainerCustomField = _cursor.getLong(_cursorIndexOfTimestampTrainerCustomField);
          final long _tmpTimestampTrainerSurveyEntries;
          _tmpTimestampTrainerSurveyEntries = _cursor.getLong(_cursorIndexOfTimestampTrainerSurveyEntries);
          _tmpSynchroData = new SynchroData(_tmpTimestampTraineeRegistration,_tmpTimestampSection,_tmpTimestampTraineeAttendance,_tmpTimestampTraineeAbs,_tmpTimestampTrainerCustomField,_tmpTimestampTrainerSurveyEntries);
        }
        final NotificationTraineeSetting _tmpNotificationTraineeSetting;
        // Same all-NULL rule for the three trainee flags. A row with incomingSection = 1 and the
        // other two NULL yields an object whose other two flags read false, since a NULL read
        // through getInt gives 0.
        if (_cursor.isNull(_cursorIndexOfIncomingSection) && _cursor.isNull(_cursorIndexOfNeedSignature) && _cursor.isNull(_cursorIndexOfAbsReminder)) {
          _tmpNotificationTraineeSetting = null;
        } else {
          final boolean _tmpIncomingSection;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIncomingSection);
          _tmpIncomingSection = _tmp_3 != 0;
          final boolean _tmpNeedSignature;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfNeedSignature);
          _tmpNeedSignature = _tmp_4 != 0;
          final boolean _tmpAbsReminder;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfAbsReminder);
          _tmpAbsReminder = _tmp_5 != 0;
          _tmpNotificationTraineeSetting = new NotificationTraineeSetting(_tmpIncomingSection,_tmpNeedSignature,_tmpAbsReminder);
        }
        final NotificationTrainerSetting _tmpNotificationTrainerSetting;
        // A trainer setting is rebuilt unless all four flag columns are NULL. When built, each
        // flag is true when its column is nonzero.
        if (_cursor.isNull(_cursorIndexOfCanDayNotificationAbs) && _cursor.isNull(_cursorIndexOfCanDayNotification) && _cursor.isNull(_cursorIndexOfCanElementSynchroReminder) && _cursor.isNull(_cursorIndexOfCanSurveyEntries)) {
          _tmpNotificationTrainerSetting = null;
        } else {
          final boolean _tmpCanDayNotificationAbs;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanDayNotificationAbs);
          _tmpCanDayNotificationAbs = _tmp_6 != 0;
          final boolean _tmpCanDayNotification;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfCanDayNotification);
          _tmpCanDayNotification = _tmp_7 != 0;
          final boolean _tmpCanElementSynchroReminder;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfCanElementSynchroReminder);
          _tmpCanElementSynchroReminder = _tmp_8 != 0;
          final boolean _tmpCanSurveyEntries;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfCanSurveyEntries);
          _tmpCanSurveyEntries = _tmp_9 != 0;
          _tmpNotificationTrainerSetting = new NotificationTrainerSetting(_tmpCanDayNotificationAbs,_tmpCanDayNotification,_tmpCanElementSynchroReminder,_tmpCanSurveyEntries);
        }
        // Constructor arguments follow the entity's declared order, ending with the three nested
        // setting objects, which may each be null independently.
        _result = new UserPreferenceData(_tmpId,_tmpTrainerId,_tmpUserTraineeUuid,_tmpOrganizationId,_tmpCalendarIdSynchro,_tmpLockTimeSecond,_tmpIsLockEmargerEnable,_tmpPinCodeEncrypted,_tmpIsLockModeEnable,_tmpIsFingerLockEnable,_tmpLastLockCheck,_tmpLastTokenCheck,_tmpLastHasthandshakeDate,_tmpEmail,_tmpToken,_tmpDateLastConnection,_tmpLastSynchro,_tmpLastConnectionMode,_tmpLastReadRssUpdate,_tmpSynchroData,_tmpNotificationTraineeSetting,_tmpNotificationTrainerSetting);
      } else {
        // No matching row: callers must handle a null return, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released whether mapping succeeded or threw, so
      // neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the first row whose userTraineeUuid equals the argument, returning null when none
  // matches.
  @Override
  public UserPreferenceData getByUserTraineeUuid(final String userTraineeUuid) {
    final String _sql = "SELECT * FROM userPreferenceData WHERE userTraineeUuid  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Since = NULL is never true in SQL, no row matches and the
    // method returns null.
    if (userTraineeUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userTraineeUuid);
    }
    __db.assertNotSuspendingTransaction();
    // Executes on the calling thread. The mapping below is the same as in getByTrainerId, so a
    // schema change must be applied to all three readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once per call; renaming a column in the table without updating
      // these names makes this throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfUserTraineeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userTraineeUuid");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCalendarIdSynchro = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarIdSynchro");
      final int _cursorIndexOfLockTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lockTimeSecond");
      final int _cursorIndexOfIsLockEmargerEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockEmargerEnable");
      final int _cursorIndexOfPinCodeEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCodeEncrypted");
      final int _cursorIndexOfIsLockModeEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockModeEnable");
      final int _cursorIndexOfIsFingerLockEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isFingerLockEnable");
      final int _cursorIndexOfLastLockCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLockCheck");
      final int _cursorIndexOfLastTokenCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTokenCheck");
      final int _cursorIndexOfLastHasthandshakeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHasthandshakeDate");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfDateLastConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastConnection");
      final int _cursorIndexOfLastSynchro = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynchro");
      final int _cursorIndexOfLastConnectionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectionMode");
      final int _cursorIndexOfLastReadRssUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadRssUpdate");
      final int _cursorIndexOfTimestampTraineeRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTraineeRegistration");
      final int _cursorIndexOfTimestampSection = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampSection");
      final int _cursorIndexOfTimestampTraineeAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTraineeAttendance");
      final int _cursorIndexOfTimestampTraineeAbs = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTraineeAbs");
      final int _cursorIndexOfTimestampTrainerCustomField = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTrainerCustomField");
      final int _cursorIndexOfTimestampTrainerSurveyEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTrainerSurveyEntries");
      final int _cursorIndexOfIncomingSection = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingSection");
      final int _cursorIndexOfNeedSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "needSignature");
      final int _cursorIndexOfAbsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "absReminder");
      final int _cursorIndexOfCanDayNotificationAbs = CursorUtil.getColumnIndexOrThrow(_cursor, "canDayNotificationAbs");
      final int _cursorIndexOfCanDayNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "canDayNotification");
      final int _cursorIndexOfCanElementSynchroReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "canElementSynchroReminder");
      final int _cursorIndexOfCanSurveyEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "canSurveyEntries");
      final UserPreferenceData _result;
      // Only the first matching row is mapped. Another row with the same uuid is silently skipped
      // unless the schema forbids duplicates.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpTrainerId;
        if (_cursor.isNull(_cursorIndexOfTrainerId)) {
          _tmpTrainerId = null;
        } else {
          _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        }
        final String _tmpUserTraineeUuid;
        if (_cursor.isNull(_cursorIndexOfUserTraineeUuid)) {
          _tmpUserTraineeUuid = null;
        } else {
          _tmpUserTraineeUuid = _cursor.getString(_cursorIndexOfUserTraineeUuid);
        }
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final long _tmpCalendarIdSynchro;
        _tmpCalendarIdSynchro = _cursor.getLong(_cursorIndexOfCalendarIdSynchro);
        final int _tmpLockTimeSecond;
        _tmpLockTimeSecond = _cursor.getInt(_cursorIndexOfLockTimeSecond);
        final boolean _tmpIsLockEmargerEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLockEmargerEnable);
        // Integer flag back to boolean: zero is false and anything else is true.
        _tmpIsLockEmargerEnable = _tmp != 0;
        final String _tmpPinCodeEncrypted;
        if (_cursor.isNull(_cursorIndexOfPinCodeEncrypted)) {
          _tmpPinCodeEncrypted = null;
        } else {
          _tmpPinCodeEncrypted = _cursor.getString(_cursorIndexOfPinCodeEncrypted);
        }
        final boolean _tmpIsLockModeEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLockModeEnable);
        _tmpIsLockModeEnable = _tmp_1 != 0;
        final boolean _tmpIsFingerLockEnable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFingerLockEnable);
        _tmpIsFingerLockEnable = _tmp_2 != 0;
        final Long _tmpLastLockCheck;
        if (_cursor.isNull(_cursorIndexOfLastLockCheck)) {
          _tmpLastLockCheck = null;
        } else {
          _tmpLastLockCheck = _cursor.getLong(_cursorIndexOfLastLockCheck);
        }
        final Long _tmpLastTokenCheck;
        if (_cursor.isNull(_cursorIndexOfLastTokenCheck)) {
          _tmpLastTokenCheck = null;
        } else {
          _tmpLastTokenCheck = _cursor.getLong(_cursorIndexOfLastTokenCheck);
        }
        final long _tmpLastHasthandshakeDate;
        _tmpLastHasthandshakeDate = _cursor.getLong(_cursorIndexOfLastHasthandshakeDate);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final long _tmpDateLastConnection;
        _tmpDateLastConnection = _cursor.getLong(_cursorIndexOfDateLastConnection);
        final long _tmpLastSynchro;
        _tmpLastSynchro = _cursor.getLong(_cursorIndexOfLastSynchro);
        final String _tmpLastConnectionMode;
        if (_cursor.isNull(_cursorIndexOfLastConnectionMode)) {
          _tmpLastConnectionMode = null;
        } else {
          _tmpLastConnectionMode = _cursor.getString(_cursorIndexOfLastConnectionMode);
        }
        final String _tmpLastReadRssUpdate;
        if (_cursor.isNull(_cursorIndexOfLastReadRssUpdate)) {
          _tmpLastReadRssUpdate = null;
        } else {
          _tmpLastReadRssUpdate = _cursor.getString(_cursorIndexOfLastReadRssUpdate);
        }
        final SynchroData _tmpSynchroData;
        // A null SynchroData comes back only when all six timestamp columns are NULL, mirroring
        // what the binder writes for a null object.
        if (_cursor.isNull(_cursorIndexOfTimestampTraineeRegistration) && _cursor.isNull(_cursorIndexOfTimestampSection) && _cursor.isNull(_cursorIndexOfTimestampTraineeAttendance) && _cursor.isNull(_cursorIndexOfTimestampTraineeAbs) && _cursor.isNull(_cursorIndexOfTimestampTrainerCustomField) && _cursor.isNull(_cursorIndexOfTimestampTrainerSurveyEntries)) {
          _tmpSynchroData = null;
        } else {
          final long _tmpTimestampTraineeRegistration;
          _tmpTimestampTraineeRegistration = _cursor.getLong(_cursorIndexOfTimestampTraineeRegistration);
          final long _tmpTimestampSection;
          _tmpTimestampSection = _cursor.getLong(_cursorIndexOfTimestampSection);
          final long _tmpTimestampTraineeAttendance;
          _tmpTimestampTraineeAttendance = _cursor.getLong(_cursorIndexOfTimestampTraineeAttendance);
          final long _tmpTimestampTraineeAbs;
          _tmpTimestampTraineeAbs = _cursor.getLong(_cursorIndexOfTimestampTraineeAbs);
          final long _tmpTimestampTrainerCustomField;
          _tmpTimestampTrainerCustomField = _cursor.getLong(_cursorIndexOfTimestampTrainerCustomField);
          final long _tmpTimestampTrainerSurveyEntries;
          _tmpTimestampTrainerSurveyEntries = _cursor.getLong(_cursorIndexOfTimestampTrainerSurveyEntries);
          _tmpSynchroData = new SynchroData(_tmpTimestampTraineeRegistration,_tmpTimestampSection,_tmpTimestampTraineeAttendance,_tmpTimestampTraineeAbs,_tmpTimestampTrainerCustomField,_tmpTimestampTrainerSurveyEntries);
        }
        final NotificationTraineeSetting _tmpNotificationTraineeSetting;
        // The trainee setting is null only when incomingSection, needSignature and absReminder are
        // all NULL.
        if (_cursor.isNull(_cursorIndexOfIncomingSection) && _cursor.isNull(_cursorIndexOfNeedSignature) && _cursor.isNull(_cursorIndexOfAbsReminder)) {
          _tmpNotificationTraineeSetting = null;
        } else {
          final boolean _tmpIncomingSection;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIncomingSection);
          _tmpIncomingSection = _tmp_3 != 0;
          final boolean _tmpNeedSignature;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfNeedSignature);
          _tmpNeedSignature = _tmp_4 != 0;
          final boolean _tmpAbsReminder;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfAbsReminder);
          _tmpAbsReminder = _tmp_5 != 0;
          _tmpNotificationTraineeSetting = new NotificationTraineeSetting(_tmpIncomingSection,_tmpNeedSignature,_tmpAbsReminder);
        }
        final NotificationTrainerSetting _tmpNotificationTrainerSetting;
        // The trainer setting is null only when all four trainer flag columns are NULL.
        if (_cursor.isNull(_cursorIndexOfCanDayNotificationAbs) && _cursor.isNull(_cursorIndexOfCanDayNotification) && _cursor.isNull(_cursorIndexOfCanElementSynchroReminder) && _cursor.isNull(_cursorIndexOfCanSurveyEntries)) {
          _tmpNotificationTrainerSetting = null;
        } else {
          final boolean _tmpCanDayNotificationAbs;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanDayNotificationAbs);
          _tmpCanDayNotificationAbs = _tmp_6 != 0;
          final boolean _tmpCanDayNotification;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfCanDayNotification);
          _tmpCanDayNotification = _tmp_7 != 0;
          final boolean _tmpCanElementSynchroReminder;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfCanElementSynchroReminder);
          _tmpCanElementSynchroReminder = _tmp_8 != 0;
          final boolean _tmpCanSurveyEntries;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfCanSurveyEntries);
          _tmpCanSurveyEntries = _tmp_9 != 0;
          _tmpNotificationTrainerSetting = new NotificationTrainerSetting(_tmpCanDayNotificationAbs,_tmpCanDayNotification,_tmpCanElementSynchroReminder,_tmpCanSurveyEntries);
        }
        // Builds the entity with the same argument order used by the other two readers.
        _result = new UserPreferenceData(_tmpId,_tmpTrainerId,_tmpUserTraineeUuid,_tmpOrganizationId,_tmpCalendarIdSynchro,_tmpLockTimeSecond,_tmpIsLockEmargerEnable,_tmpPinCodeEncrypted,_tmpIsLockModeEnable,_tmpIsFingerLockEnable,_tmpLastLockCheck,_tmpLastTokenCheck,_tmpLastHasthandshakeDate,_tmpEmail,_tmpToken,_tmpDateLastConnection,_tmpLastSynchro,_tmpLastConnectionMode,_tmpLastReadRssUpdate,_tmpSynchroData,_tmpNotificationTraineeSetting,_tmpNotificationTrainerSetting);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup mirrors getByTrainerId: the cursor is closed first, then the pooled query is
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of the table mapped to entities, in whatever order SQLite returns them.
  @Override
  public List<UserPreferenceData> getAll() {
    final String _sql = "SELECT * FROM userPreferenceData";
    // No placeholders, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The name lookups happen once per call rather than per row, so the loop below only uses the
      // cached indexes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "trainerId");
      final int _cursorIndexOfUserTraineeUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userTraineeUuid");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfCalendarIdSynchro = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarIdSynchro");
      final int _cursorIndexOfLockTimeSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "lockTimeSecond");
      final int _cursorIndexOfIsLockEmargerEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockEmargerEnable");
      final int _cursorIndexOfPinCodeEncrypted = CursorUtil.getColumnIndexOrThrow(_cursor, "pinCodeEncrypted");
      final int _cursorIndexOfIsLockModeEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockModeEnable");
      final int _cursorIndexOfIsFingerLockEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "isFingerLockEnable");
      final int _cursorIndexOfLastLockCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLockCheck");
      final int _cursorIndexOfLastTokenCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTokenCheck");
      final int _cursorIndexOfLastHasthandshakeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastHasthandshakeDate");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfDateLastConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLastConnection");
      final int _cursorIndexOfLastSynchro = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynchro");
      final int _cursorIndexOfLastConnectionMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lastConnectionMode");
      final int _cursorIndexOfLastReadRssUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadRssUpdate");
      final int _cursorIndexOfTimestampTraineeRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTraineeRegistration");
      final int _cursorIndexOfTimestampSection = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampSection");
      final int _cursorIndexOfTimestampTraineeAttendance = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTraineeAttendance");
      final int _cursorIndexOfTimestampTraineeAbs = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTraineeAbs");
      final int _cursorIndexOfTimestampTrainerCustomField = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTrainerCustomField");
      final int _cursorIndexOfTimestampTrainerSurveyEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampTrainerSurveyEntries");
      final int _cursorIndexOfIncomingSection = CursorUtil.getColumnIndexOrThrow(_cursor, "incomingSection");
      final int _cursorIndexOfNeedSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "needSignature");
      final int _cursorIndexOfAbsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "absReminder");
      final int _cursorIndexOfCanDayNotificationAbs = CursorUtil.getColumnIndexOrThrow(_cursor, "canDayNotificationAbs");
      final int _cursorIndexOfCanDayNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "canDayNotification");
      final int _cursorIndexOfCanElementSynchroReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "canElementSynchroReminder");
      final int _cursorIndexOfCanSurveyEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "canSurveyEntries");
      // The list is pre-sized from the row count. An empty table returns an empty list, never
      // null.
      final List<UserPreferenceData> _result = new ArrayList<UserPreferenceData>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row once, starting
      // with the first.
      while (_cursor.moveToNext()) {
        final UserPreferenceData _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpTrainerId;
        if (_cursor.isNull(_cursorIndexOfTrainerId)) {
          _tmpTrainerId = null;
        } else {
          _tmpTrainerId = _cursor.getInt(_cursorIndexOfTrainerId);
        }
        final String _tmpUserTraineeUuid;
        if (_cursor.isNull(_cursorIndexOfUserTraineeUuid)) {
          _tmpUserTraineeUuid = null;
        } else {
          _tmpUserTraineeUuid = _cursor.getString(_cursorIndexOfUserTraineeUuid);
        }
        final Integer _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final long _tmpCalendarIdSynchro;
        _tmpCalendarIdSynchro = _cursor.getLong(_cursorIndexOfCalendarIdSynchro);
        final int _tmpLockTimeSecond;
        _tmpLockTimeSecond = _cursor.getInt(_cursorIndexOfLockTimeSecond);
        final boolean _tmpIsLockEmargerEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLockEmargerEnable);
        _tmpIsLockEmargerEnable = _tmp != 0;
        final String _tmpPinCodeEncrypted;
        if (_cursor.isNull(_cursorIndexOfPinCodeEncrypted)) {
          _tmpPinCodeEncrypted = null;
        } else {
          _tmpPinCodeEncrypted = _cursor.getString(_cursorIndexOfPinCodeEncrypted);
        }
        final boolean _tmpIsLockModeEnable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLockModeEnable);
        _tmpIsLockModeEnable = _tmp_1 != 0;
        final boolean _tmpIsFingerLockEnable;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFingerLockEnable);
        _tmpIsFingerLockEnable = _tmp_2 != 0;
        final Long _tmpLastLockCheck;
        if (_cursor.isNull(_cursorIndexOfLastLockCheck)) {
          _tmpLastLockCheck = null;
        } else {
          _tmpLastLockCheck = _cursor.getLong(_cursorIndexOfLastLockCheck);
        }
        final Long _tmpLastTokenCheck;
        if (_cursor.isNull(_cursorIndexOfLastTokenCheck)) {
          _tmpLastTokenCheck = null;
        } else {
          _tmpLastTokenCheck = _cursor.getLong(_cursorIndexOfLastTokenCheck);
        }
        final long _tmpLastHasthandshakeDate;
        _tmpLastHasthandshakeDate = _cursor.getLong(_cursorIndexOfLastHasthandshakeDate);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final long _tmpDateLastConnection;
        _tmpDateLastConnection = _cursor.getLong(_cursorIndexOfDateLastConnection);
        final long _tmpLastSynchro;
        _tmpLastSynchro = _cursor.getLong(_cursorIndexOfLastSynchro);
        final String _tmpLastConnectionMode;
        if (_cursor.isNull(_cursorIndexOfLastConnectionMode)) {
          _tmpLastConnectionMode = null;
        } else {
          _tmpLastConnectionMode = _cursor.getString(_cursorIndexOfLastConnectionMode);
        }
        final String _tmpLastReadRssUpdate;
        if (_cursor.isNull(_cursorIndexOfLastReadRssUpdate)) {
          _tmpLastReadRssUpdate = null;
        } else {
          _tmpLastReadRssUpdate = _cursor.getString(_cursorIndexOfLastReadRssUpdate);
        }
        final SynchroData _tmpSynchroData;
        // Per row, SynchroData is rebuilt unless all six of its columns are NULL; partial NULLs
        // read as 0.
        if (_cursor.isNull(_cursorIndexOfTimestampTraineeRegistration) && _cursor.isNull(_cursorIndexOfTimestampSection) && _cursor.isNull(_cursorIndexOfTimestampTraineeAttendance) && _cursor.isNull(_cursorIndexOfTimestampTraineeAbs) && _cursor.isNull(_cursorIndexOfTimestampTrainerCustomField) && _cursor.isNull(_cursorIndexOfTimestampTrainerSurveyEntries)) {
          _tmpSynchroData = null;
        } else {
          final long _tmpTimestampTraineeRegistration;
          _tmpTimestampTraineeRegistration = _cursor.getLong(_cursorIndexOfTimestampTraineeRegistration);
          final long _tmpTimestampSection;
          _tmpTimestampSection = _cursor.getLong(_cursorIndexOfTimestampSection);
          final long _tmpTimestampTraineeAttendance;
          _tmpTimestampTraineeAttendance = _cursor.getLong(_cursorIndexOfTimestampTraineeAttendance);
          final long _tmpTimestampTraineeAbs;
          _tmpTimestampTraineeAbs = _cursor.getLong(_cursorIndexOfTimestampTraineeAbs);
          final long _tmpTimestampTrainerCustomField;
          _tmpTimestampTrainerCustomField = _cursor.getLong(_cursorIndexOfTimestampTrainerCustomField);
          final long _tmpTimestampTrainerSurveyEntries;
          _tmpTimestampTrainerSurveyEntries = _cursor.getLong(_cursorIndexOfTimestampTrainerSurveyEntries);
          _tmpSynchroData = new SynchroData(_tmpTimestampTraineeRegistration,_tmpTimestampSection,_tmpTimestampTraineeAttendance,_tmpTimestampTraineeAbs,_tmpTimestampTrainerCustomField,_tmpTimestampTrainerSurveyEntries);
        }
        final NotificationTraineeSetting _tmpNotificationTraineeSetting;
        // Trainee flags follow the same rule as in the single-row readers: three NULLs give a null
        // object.
        if (_cursor.isNull(_cursorIndexOfIncomingSection) && _cursor.isNull(_cursorIndexOfNeedSignature) && _cursor.isNull(_cursorIndexOfAbsReminder)) {
          _tmpNotificationTraineeSetting = null;
        } else {
          final boolean _tmpIncomingSection;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIncomingSection);
          _tmpIncomingSection = _tmp_3 != 0;
          final boolean _tmpNeedSignature;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfNeedSignature);
          _tmpNeedSignature = _tmp_4 != 0;
          final boolean _tmpAbsReminder;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfAbsReminder);
          _tmpAbsReminder = _tmp_5 != 0;
          _tmpNotificationTraineeSetting = new NotificationTraineeSetting(_tmpIncomingSection,_tmpNeedSignature,_tmpAbsReminder);
        }
        final NotificationTrainerSetting _tmpNotificationTrainerSetting;
        // Trainer flags: four NULLs give a null object, otherwise each flag is nonzero-means-true.
        if (_cursor.isNull(_cursorIndexOfCanDayNotificationAbs) && _cursor.isNull(_cursorIndexOfCanDayNotification) && _cursor.isNull(_cursorIndexOfCanElementSynchroReminder) && _cursor.isNull(_cursorIndexOfCanSurveyEntries)) {
          _tmpNotificationTrainerSetting = null;
        } else {
          final boolean _tmpCanDayNotificationAbs;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanDayNotificationAbs);
          _tmpCanDayNotificationAbs = _tmp_6 != 0;
          final boolean _tmpCanDayNotification;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfCanDayNotification);
          _tmpCanDayNotification = _tmp_7 != 0;
          final boolean _tmpCanElementSynchroReminder;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfCanElementSynchroReminder);
          _tmpCanElementSynchroReminder = _tmp_8 != 0;
          final boolean _tmpCanSurveyEntries;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfCanSurveyEntries);
          _tmpCanSurveyEntries = _tmp_9 != 0;
          _tmpNotificationTrainerSetting = new NotificationTrainerSetting(_tmpCanDayNotificationAbs,_tmpCanDayNotification,_tmpCanElementSynchroReminder,_tmpCanSurveyEntries);
        }
        // Each row produces a new entity. Nested objects are created per row and are not shared
        // between list items.
        _item = new UserPreferenceData(_tmpId,_tmpTrainerId,_tmpUserTraineeUuid,_tmpOrganizationId,_tmpCalendarIdSynchro,_tmpLockTimeSecond,_tmpIsLockEmargerEnable,_tmpPinCodeEncrypted,_tmpIsLockModeEnable,_tmpIsFingerLockEnable,_tmpLastLockCheck,_tmpLastTokenCheck,_tmpLastHasthandshakeDate,_tmpEmail,_tmpToken,_tmpDateLastConnection,_tmpLastSynchro,_tmpLastConnectionMode,_tmpLastReadRssUpdate,_tmpSynchroData,_tmpNotificationTraineeSetting,_tmpNotificationTrainerSetting);
        // Rows are appended in cursor order, so the list order matches the query's result order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so any rows built so far are discarded and the cursor
      // and query are still freed.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters this DAO depends on. The list is empty because every column maps
  // directly to a primitive, string or boolean-as-integer value without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
