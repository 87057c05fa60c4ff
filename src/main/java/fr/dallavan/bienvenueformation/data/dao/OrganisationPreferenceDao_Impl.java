/*
 * Stores one row of organisation preferences per OrganisationPreferenceData object in the
 * organisationPreferenceData table, going through Room's SQLite layer. The constructor builds four
 * reusable statements on the shared database: insert-or-replace, delete by the id key, full-row
 * update by the id key, and delete by organizationId. Each public write method runs exactly one of
 * them inside its own transaction. Booleans travel as 0/1 integers and nullable fields as SQL NULL
 * in both directions. getByOrganizationId rebuilds one object from the first matching row. Every
 * method first asserts that it is not running inside a suspending transaction.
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

import fr.dallavan.bienvenueformation.model.data.OrganisationPreferenceData;

import java.util.Collections;
import java.util.List;

/**
 * The class is final and is reached only through the OrganisationPreferenceDao interface; the
 * suppression silences unchecked-cast and deprecation warnings for the Room calls below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganisationPreferenceDao_Impl implements OrganisationPreferenceDao {
  // Shared database handle; all adapters, statements and transactions in this class are created on
  // it, so they share its connection and transaction state.
  private final RoomDatabase __db;

  // Reusable insert statement; its createQuery and bind below define the full column list and
  // parameter order.
  private final EntityInsertionAdapter<OrganisationPreferenceData> __insertionAdapterOfOrganisationPreferenceData;

  // Delete-by-key statement; only the object's id is bound, so the other fields do not affect
  // which row goes.
  private final EntityDeletionOrUpdateAdapter<OrganisationPreferenceData> __deletionAdapterOfOrganisationPreferenceData;

  // Full-row update statement keyed on id; its parameter list repeats the insert's and adds the
  // key as a final parameter.
  private final EntityDeletionOrUpdateAdapter<OrganisationPreferenceData> __updateAdapterOfOrganisationPreferenceData;

  // Delete statement keyed on organizationId; deleteById acquires it before each use and must
  // release it afterwards so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public OrganisationPreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrganisationPreferenceData = new EntityInsertionAdapter<OrganisationPreferenceData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object whose id is 0 is never stored
        // under key 0; any other id, say 7, is written as given, and OR REPLACE overwrites a row
        // that conflicts with it instead of failing.
        return "INSERT OR REPLACE INTO `organisationPreferenceData` (`id`,`organizationId`,`organizationName`,`logoUrl`,`notStartedNotificationDelay`,`absentNotificationDelay`,`daysPersistentNumber`,`daysToSyncNumber`,`disableSignatureInterface`,`differAppEdits`,`allowRemoteSignature`,`nbOfDaysBeforeSendingAlert`,`allowRemoteCollectiveSignature`,`remoteCollectiveSignatureMode`,`allowSectionCreationFromApp`,`traineeAccessAuthorizationFromApp`,`allowRegistrationDeletionFroApp`,`allowTraineeCreation`,`insertSignatureNote`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrganisationPreferenceData value) {
        // Parameters 1 to 19 follow the column order in createQuery; adding or reordering a column
        // means changing the query, this method and the update binding together.
        stmt.bindLong(1, value.getId());
        // Boxed nullable fields are checked before binding because unboxing a null would throw; a
        // missing value is written as SQL NULL instead.
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrganizationId());
        }
        if (value.getOrganizationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrganizationName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getNotStartedNotificationDelay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNotStartedNotificationDelay());
        }
        if (value.getAbsentNotificationDelay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAbsentNotificationDelay());
        }
        if (value.getDaysPersistentNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDaysPersistentNumber());
        }
        if (value.getDaysToSyncNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDaysToSyncNumber());
        }
        // Non-null booleans are stored as integers, true as 1 and false as 0; getByOrganizationId
        // reads any non-zero value back as true.
        final int _tmp;
        _tmp = value.getDisableSignatureInterface() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDifferAppEdits() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getAllowRemoteSignature() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // This count is bound without a null check, so the column always receives a number from
        // this method.
        stmt.bindLong(12, value.getNbOfDaysBeforeSendingAlert());
        // Tri-state flag: null stays NULL, true becomes 1 and false becomes 0, so the read side
        // can still tell an unset value from false.
        final Integer _tmp_3;
        if (value.getAllowRemoteCollectiveSignature() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAllowRemoteCollectiveSignature() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        // Text fields follow the same rule as the boxed numbers: null becomes NULL, anything else
        // is bound as a string.
        if (value.getRemoteCollectiveSignatureMode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRemoteCollectiveSignatureMode());
        }
        final int _tmp_4;
        _tmp_4 = value.getAllowSectionCreationFromApp() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        if (value.getTraineeAccessAuthorizationFromApp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTraineeAccessAuthorizationFromApp());
        }
        final int _tmp_5;
        _tmp_5 = value.getAllowRegistrationDeletionFroApp() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getAllowTraineeCreation() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        if (value.getInsertSignatureNote() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInsertSignatureNote());
        }
      }
    };
    // Deletion matches on id alone; an object carrying only the right id removes the row, and an
    // id with no row deletes nothing without error.
    this.__deletionAdapterOfOrganisationPreferenceData = new EntityDeletionOrUpdateAdapter<OrganisationPreferenceData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `organisationPreferenceData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrganisationPreferenceData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOrganisationPreferenceData = new EntityDeletionOrUpdateAdapter<OrganisationPreferenceData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement instead of replacing another
        // row; the WHERE clause uses parameter 20, and an object whose id has no row updates
        // nothing and inserts nothing.
        return "UPDATE OR ABORT `organisationPreferenceData` SET `id` = ?,`organizationId` = ?,`organizationName` = ?,`logoUrl` = ?,`notStartedNotificationDelay` = ?,`absentNotificationDelay` = ?,`daysPersistentNumber` = ?,`daysToSyncNumber` = ?,`disableSignatureInterface` = ?,`differAppEdits` = ?,`allowRemoteSignature` = ?,`nbOfDaysBeforeSendingAlert` = ?,`allowRemoteCollectiveSignature` = ?,`remoteCollectiveSignatureMode` = ?,`allowSectionCreationFromApp` = ?,`traineeAccessAuthorizationFromApp` = ?,`allowRegistrationDeletionFroApp` = ?,`allowTraineeCreation` = ?,`insertSignatureNote` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrganisationPreferenceData value) {
        // Parameters 1 to 19 repeat the insert binding exactly, including the NULL handling and
        // the tri-state flag; the two bind methods must stay in step.
        stmt.bindLong(1, value.getId());
        if (value.getOrganizationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrganizationId());
        }
        if (value.getOrganizationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrganizationName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getNotStartedNotificationDelay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNotStartedNotificationDelay());
        }
        if (value.getAbsentNotificationDelay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAbsentNotificationDelay());
        }
        if (value.getDaysPersistentNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getDaysPersistentNumber());
        }
        if (value.getDaysToSyncNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDaysToSyncNumber());
        }
        final int _tmp;
        _tmp = value.getDisableSignatureInterface() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getDifferAppEdits() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getAllowRemoteSignature() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        stmt.bindLong(12, value.getNbOfDaysBeforeSendingAlert());
        final Integer _tmp_3;
        if (value.getAllowRemoteCollectiveSignature() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getAllowRemoteCollectiveSignature() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getRemoteCollectiveSignatureMode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRemoteCollectiveSignatureMode());
        }
        final int _tmp_4;
        _tmp_4 = value.getAllowSectionCreationFromApp() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        if (value.getTraineeAccessAuthorizationFromApp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTraineeAccessAuthorizationFromApp());
        }
        final int _tmp_5;
        _tmp_5 = value.getAllowRegistrationDeletionFroApp() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getAllowTraineeCreation() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        if (value.getInsertSignatureNote() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInsertSignatureNote());
        }
        // The WHERE key is bound from the same getId() as parameter 1, so an update rewrites the
        // key to its current value and cannot move a row to a different id.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The match is on organizationId, not on the id key, so every row belonging to that
        // organisation is removed in one statement.
        final String _query = "DELETE FROM organisationPreferenceData WHERE organizationId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OrganisationPreferenceData organisationPreferenceData) {
    // Fails fast when called inside a suspending transaction, since this blocking write would
    // otherwise run outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrganisationPreferenceData.insert(organisationPreferenceData);
      // Marked successful only after the insert returns; if the insert throws, endTransaction in
      // finally rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OrganisationPreferenceData organisationPreferenceData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's id and runs the delete; the affected-row count it returns is not
      // passed on to the caller.
      __deletionAdapterOfOrganisationPreferenceData.handle(organisationPreferenceData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrganisationPreferenceData organisationPreferenceData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With the OR ABORT clause, a constraint failure throws here, setTransactionSuccessful is
      // skipped, and the transaction is rolled back.
      __updateAdapterOfOrganisationPreferenceData.handle(organisationPreferenceData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int organisationId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts; the finally block
    // releases it after endTransaction, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, organisationId);
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded; deleting for an organisation with no rows is not
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public OrganisationPreferenceData getByOrganizationId(final int organisationId) {
    // Runs a plain parameterised query; the doubled space before the placeholder has no effect on
    // SQLite.
    final String _sql = "SELECT organisationPreferenceData.* FROM organisationPreferenceData WHERE organizationId  = ?";
    // Takes a query object with room for one bound argument; the finally block releases it after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, organisationId);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, with no cancellation signal, and the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name; getColumnIndexOrThrow throws if the table
      // lacks any of these columns, so the schema and this list must match.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationId");
      final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organizationName");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfNotStartedNotificationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "notStartedNotificationDelay");
      final int _cursorIndexOfAbsentNotificationDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "absentNotificationDelay");
      final int _cursorIndexOfDaysPersistentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "daysPersistentNumber");
      final int _cursorIndexOfDaysToSyncNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "daysToSyncNumber");
      final int _cursorIndexOfDisableSignatureInterface = CursorUtil.getColumnIndexOrThrow(_cursor, "disableSignatureInterface");
      final int _cursorIndexOfDifferAppEdits = CursorUtil.getColumnIndexOrThrow(_cursor, "differAppEdits");
      final int _cursorIndexOfAllowRemoteSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "allowRemoteSignature");
      final int _cursorIndexOfNbOfDaysBeforeSendingAlert = CursorUtil.getColumnIndexOrThrow(_cursor, "nbOfDaysBeforeSendingAlert");
      final int _cursorIndexOfAllowRemoteCollectiveSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "allowRemoteCollectiveSignature");
      final int _cursorIndexOfRemoteCollectiveSignatureMode = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteCollectiveSignatureMode");
      final int _cursorIndexOfAllowSectionCreationFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "allowSectionCreationFromApp");
      final int _cursorIndexOfTraineeAccessAuthorizationFromApp = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeAccessAuthorizationFromApp");
      final int _cursorIndexOfAllowRegistrationDeletionFroApp = CursorUtil.getColumnIndexOrThrow(_cursor, "allowRegistrationDeletionFroApp");
      final int _cursorIndexOfAllowTraineeCreation = CursorUtil.getColumnIndexOrThrow(_cursor, "allowTraineeCreation");
      final int _cursorIndexOfInsertSignatureNote = CursorUtil.getColumnIndexOrThrow(_cursor, "insertSignatureNote");
      final OrganisationPreferenceData _result;
      // Only the first row is read: if several rows share the organizationId the rest are ignored,
      // and an empty result returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id is read without a null check, matching the insert side, which always binds it as a
        // number.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpOrganizationId;
        // Nullable columns are tested with isNull first so that NULL comes back as null rather
        // than as a number.
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
        }
        final String _tmpOrganizationName;
        if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
          _tmpOrganizationName = null;
        } else {
          _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final Integer _tmpNotStartedNotificationDelay;
        if (_cursor.isNull(_cursorIndexOfNotStartedNotificationDelay)) {
          _tmpNotStartedNotificationDelay = null;
        } else {
          _tmpNotStartedNotificationDelay = _cursor.getInt(_cursorIndexOfNotStartedNotificationDelay);
        }
        final Integer _tmpAbsentNotificationDelay;
        if (_cursor.isNull(_cursorIndexOfAbsentNotificationDelay)) {
          _tmpAbsentNotificationDelay = null;
        } else {
          _tmpAbsentNotificationDelay = _cursor.getInt(_cursorIndexOfAbsentNotificationDelay);
        }
        final Integer _tmpDaysPersistentNumber;
        if (_cursor.isNull(_cursorIndexOfDaysPersistentNumber)) {
          _tmpDaysPersistentNumber = null;
        } else {
          _tmpDaysPersistentNumber = _cursor.getInt(_cursorIndexOfDaysPersistentNumber);
        }
        final Integer _tmpDaysToSyncNumber;
        if (_cursor.isNull(_cursorIndexOfDaysToSyncNumber)) {
          _tmpDaysToSyncNumber = null;
        } else {
          _tmpDaysToSyncNumber = _cursor.getInt(_cursorIndexOfDaysToSyncNumber);
        }
        // Any non-zero stored value reads as true; for example 1 or 2 gives true and 0 gives
        // false.
        final boolean _tmpDisableSignatureInterface;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDisableSignatureInterface);
        _tmpDisableSignatureInterface = _tmp != 0;
        final boolean _tmpDifferAppEdits;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDifferAppEdits);
        _tmpDifferAppEdits = _tmp_1 != 0;
        final boolean _tmpAllowRemoteSignature;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAllowRemoteSignature);
        _tmpAllowRemoteSignature = _tmp_2 != 0;
        final int _tmpNbOfDaysBeforeSendingAlert;
        // Read without a null check; a NULL in this column would come back as whatever getInt
        // returns for NULL.
        _tmpNbOfDaysBeforeSendingAlert = _cursor.getInt(_cursorIndexOfNbOfDaysBeforeSendingAlert);
        final Boolean _tmpAllowRemoteCollectiveSignature;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllowRemoteCollectiveSignature)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfAllowRemoteCollectiveSignature);
        }
        // Reverses the tri-state mapping: NULL gives null, 0 gives false and any other number
        // gives true.
        _tmpAllowRemoteCollectiveSignature = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpRemoteCollectiveSignatureMode;
        if (_cursor.isNull(_cursorIndexOfRemoteCollectiveSignatureMode)) {
          _tmpRemoteCollectiveSignatureMode = null;
        } else {
          _tmpRemoteCollectiveSignatureMode = _cursor.getString(_cursorIndexOfRemoteCollectiveSignatureMode);
        }
        final boolean _tmpAllowSectionCreationFromApp;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAllowSectionCreationFromApp);
        _tmpAllowSectionCreationFromApp = _tmp_4 != 0;
        final String _tmpTraineeAccessAuthorizationFromApp;
        if (_cursor.isNull(_cursorIndexOfTraineeAccessAuthorizationFromApp)) {
          _tmpTraineeAccessAuthorizationFromApp = null;
        } else {
          _tmpTraineeAccessAuthorizationFromApp = _cursor.getString(_cursorIndexOfTraineeAccessAuthorizationFromApp);
        }
        final boolean _tmpAllowRegistrationDeletionFroApp;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAllowRegistrationDeletionFroApp);
        _tmpAllowRegistrationDeletionFroApp = _tmp_5 != 0;
        final boolean _tmpAllowTraineeCreation;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAllowTraineeCreation);
        _tmpAllowTraineeCreation = _tmp_6 != 0;
        final String _tmpInsertSignatureNote;
        if (_cursor.isNull(_cursorIndexOfInsertSignatureNote)) {
          _tmpInsertSignatureNote = null;
        } else {
          _tmpInsertSignatureNote = _cursor.getString(_cursorIndexOfInsertSignatureNote);
        }
        // The arguments follow the constructor's parameter order, which matches the column order
        // used by the insert and update statements.
        _result = new OrganisationPreferenceData(_tmpId,_tmpOrganizationId,_tmpOrganizationName,_tmpLogoUrl,_tmpNotStartedNotificationDelay,_tmpAbsentNotificationDelay,_tmpDaysPersistentNumber,_tmpDaysToSyncNumber,_tmpDisableSignatureInterface,_tmpDifferAppEdits,_tmpAllowRemoteSignature,_tmpNbOfDaysBeforeSendingAlert,_tmpAllowRemoteCollectiveSignature,_tmpRemoteCollectiveSignatureMode,_tmpAllowSectionCreationFromApp,_tmpTraineeAccessAuthorizationFromApp,_tmpAllowRegistrationDeletionFroApp,_tmpAllowTraineeCreation,_tmpInsertSignatureNote);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and query are freed on every path, including when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every field here maps directly to an integer or text column without a
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
