/*
 * Stores and loads TraineeOrganisation records in the trainee_organisation table, including
 * insert, update and delete, plus lookups by numeric id or by uuid. Three Room adapters hold the
 * write statements and bind an entity's fields to numbered placeholders, and each public write
 * runs its adapter inside its own transaction. The two lookups read the same columns with the same
 * null-preserving steps and return the first matching row or null. The shared DataConverter packs
 * the absenceReasons list into one string column and unpacks it on read, while the nullable
 * Boolean is stored as 1, 0 or NULL.
 */
package fr.dallavan.bienvenueformation.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.dallavan.bienvenueformation.data.DataConverter;
import fr.dallavan.bienvenueformation.model.data.TraineeOrganisation;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TraineeOrganisationDao_Impl implements TraineeOrganisationDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement; its nullif on the id lets an entity with id 0 get a new
   * row instead of being stored under 0.
   */
  private final EntityInsertionAdapter<TraineeOrganisation> __insertionAdapterOfTraineeOrganisation;

  /**
   * Deletes by id only; none of the other fields are bound.
   */
  private final EntityDeletionOrUpdateAdapter<TraineeOrganisation> __deletionAdapterOfTraineeOrganisation;

  private final EntityDeletionOrUpdateAdapter<TraineeOrganisation> __updateAdapterOfTraineeOrganisation;

  /**
   * One instance serves the insert and update bind methods and both readers, and it converts
   * absenceReasons between List<String> and a single string.
   */
  private final DataConverter __dataConverter = new DataConverter();

  public TraineeOrganisationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTraineeOrganisation = new EntityInsertionAdapter<TraineeOrganisation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key when the id is an
        // integer primary key; an id of 7 is kept as 7. A conflict on a unique key replaces the
        // existing row.
        return "INSERT OR REPLACE INTO `trainee_organisation` (`id`,`uuid`,`absenceReasons`,`selfJustificationAllowed`,`signBeforeSlotStartDelay`,`traineeAppSigningMode`,`traineeAppVerificationMode`,`insertSignatureNote`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeOrganisation value) {
        // The raw id, including 0, is bound here; the nullif in the SQL does the 0-to-NULL step,
        // not this code.
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        // The converter's string form of the list goes into one TEXT column, and a null result is
        // bound as NULL.
        final String _tmp = __dataConverter.fromListString(value.getAbsenceReasons());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // A null Boolean stays NULL, true becomes 1 and false becomes 0, so the column keeps all
        // three states.
        final Integer _tmp_1;
        if (value.getSelfJustificationAllowed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSelfJustificationAllowed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // The delay is a nullable Integer, so it is checked for null before being bound as a long,
        // because unboxing a null would throw.
        if (value.getSignBeforeSlotStartDelay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSignBeforeSlotStartDelay());
        }
        if (value.getTraineeAppSigningMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTraineeAppSigningMode());
        }
        if (value.getTraineeAppVerificationMode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTraineeAppVerificationMode());
        }
        if (value.getInsertSignatureNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInsertSignatureNote());
        }
      }
    };
    this.__deletionAdapterOfTraineeOrganisation = new EntityDeletionOrUpdateAdapter<TraineeOrganisation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `trainee_organisation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeOrganisation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTraineeOrganisation = new EntityDeletionOrUpdateAdapter<TraineeOrganisation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which skips setTransactionSuccessful and
        // rolls back the caller's transaction.
        return "UPDATE OR ABORT `trainee_organisation` SET `id` = ?,`uuid` = ?,`absenceReasons` = ?,`selfJustificationAllowed` = ?,`signBeforeSlotStartDelay` = ?,`traineeAppSigningMode` = ?,`traineeAppVerificationMode` = ?,`insertSignatureNote` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TraineeOrganisation value) {
        // Unlike the insert, the id is bound as is, so SET id writes back the same value that the
        // WHERE clause matches.
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        final String _tmp = __dataConverter.fromListString(value.getAbsenceReasons());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.getSelfJustificationAllowed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSelfJustificationAllowed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getSignBeforeSlotStartDelay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSignBeforeSlotStartDelay());
        }
        if (value.getTraineeAppSigningMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTraineeAppSigningMode());
        }
        if (value.getTraineeAppVerificationMode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTraineeAppVerificationMode());
        }
        if (value.getInsertSignatureNote() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInsertSignatureNote());
        }
        // Position 9 is the WHERE id, the same value as position 1, so update can never move a
        // record to a different id.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(final TraineeOrganisation synchro) {
    // Throws if called inside a Room suspending transaction on this thread, where a blocking
    // transaction is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any exception from the adapter skips setTransactionSuccessful, so endTransaction rolls the
      // insert back.
      __insertionAdapterOfTraineeOrganisation.insert(synchro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TraineeOrganisation traineeOrganisation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so deleting an organisation whose id has no
      // row does nothing and raises no error.
      __deletionAdapterOfTraineeOrganisation.handle(traineeOrganisation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TraineeOrganisation traineeOrganisation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like delete, an unmatched id updates zero rows without any error.
      __updateAdapterOfTraineeOrganisation.handle(traineeOrganisation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TraineeOrganisation get(final int id) {
    // Looks up by id and returns null when no row matches.
    final String _sql = "SELECT trainee_organisation.* FROM trainee_organisation WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions come from names because of table.*, and a missing column throws at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfAbsenceReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "absenceReasons");
      final int _cursorIndexOfSelfJustificationAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationAllowed");
      final int _cursorIndexOfSignBeforeSlotStartDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "signBeforeSlotStartDelay");
      final int _cursorIndexOfTraineeAppSigningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeAppSigningMode");
      final int _cursorIndexOfTraineeAppVerificationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeAppVerificationMode");
      final int _cursorIndexOfInsertSignatureNote = CursorUtil.getColumnIndexOrThrow(_cursor, "insertSignatureNote");
      final TraineeOrganisation _result;
      // Only the first row is used, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final List<String> _tmpAbsenceReasons;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAbsenceReasons)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAbsenceReasons);
        }
        // A NULL column reaches toListString as null; what that returns is up to the converter.
        _tmpAbsenceReasons = __dataConverter.toListString(_tmp);
        final Boolean _tmpSelfJustificationAllowed;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationAllowed)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelfJustificationAllowed);
        }
        // Any nonzero integer reads as true, so a stored 2 gives true, 0 gives false and NULL
        // gives null.
        _tmpSelfJustificationAllowed = _tmp_1 == null ? null : _tmp_1 != 0;
        final Integer _tmpSignBeforeSlotStartDelay;
        // Checking isNull first keeps a missing delay as null instead of the 0 that getInt would
        // return.
        if (_cursor.isNull(_cursorIndexOfSignBeforeSlotStartDelay)) {
          _tmpSignBeforeSlotStartDelay = null;
        } else {
          _tmpSignBeforeSlotStartDelay = _cursor.getInt(_cursorIndexOfSignBeforeSlotStartDelay);
        }
        final String _tmpTraineeAppSigningMode;
        if (_cursor.isNull(_cursorIndexOfTraineeAppSigningMode)) {
          _tmpTraineeAppSigningMode = null;
        } else {
          _tmpTraineeAppSigningMode = _cursor.getString(_cursorIndexOfTraineeAppSigningMode);
        }
        final String _tmpTraineeAppVerificationMode;
        if (_cursor.isNull(_cursorIndexOfTraineeAppVerificationMode)) {
          _tmpTraineeAppVerificationMode = null;
        } else {
          _tmpTraineeAppVerificationMode = _cursor.getString(_cursorIndexOfTraineeAppVerificationMode);
        }
        final String _tmpInsertSignatureNote;
        if (_cursor.isNull(_cursorIndexOfInsertSignatureNote)) {
          _tmpInsertSignatureNote = null;
        } else {
          _tmpInsertSignatureNote = _cursor.getString(_cursorIndexOfInsertSignatureNote);
        }
        // The constructor arguments must keep this order, which matches the column reads above.
        _result = new TraineeOrganisation(_tmpId,_tmpUuid,_tmpAbsenceReasons,_tmpSelfJustificationAllowed,_tmpSignBeforeSlotStartDelay,_tmpTraineeAppSigningMode,_tmpTraineeAppVerificationMode,_tmpInsertSignatureNote);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TraineeOrganisation getByUuid(final String uuid) {
    // Same column mapping as get, but it filters on uuid; if several rows share a uuid, only the
    // first is read.
    final String _sql = "SELECT trainee_organisation.* FROM trainee_organisation WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL, and since uuid = NULL is never true in SQL, the method then
    // returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfAbsenceReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "absenceReasons");
      final int _cursorIndexOfSelfJustificationAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "selfJustificationAllowed");
      final int _cursorIndexOfSignBeforeSlotStartDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "signBeforeSlotStartDelay");
      final int _cursorIndexOfTraineeAppSigningMode = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeAppSigningMode");
      final int _cursorIndexOfTraineeAppVerificationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "traineeAppVerificationMode");
      final int _cursorIndexOfInsertSignatureNote = CursorUtil.getColumnIndexOrThrow(_cursor, "insertSignatureNote");
      final TraineeOrganisation _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final List<String> _tmpAbsenceReasons;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAbsenceReasons)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAbsenceReasons);
        }
        _tmpAbsenceReasons = __dataConverter.toListString(_tmp);
        final Boolean _tmpSelfJustificationAllowed;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSelfJustificationAllowed)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelfJustificationAllowed);
        }
        _tmpSelfJustificationAllowed = _tmp_1 == null ? null : _tmp_1 != 0;
        final Integer _tmpSignBeforeSlotStartDelay;
        if (_cursor.isNull(_cursorIndexOfSignBeforeSlotStartDelay)) {
          _tmpSignBeforeSlotStartDelay = null;
        } else {
          _tmpSignBeforeSlotStartDelay = _cursor.getInt(_cursorIndexOfSignBeforeSlotStartDelay);
        }
        final String _tmpTraineeAppSigningMode;
        if (_cursor.isNull(_cursorIndexOfTraineeAppSigningMode)) {
          _tmpTraineeAppSigningMode = null;
        } else {
          _tmpTraineeAppSigningMode = _cursor.getString(_cursorIndexOfTraineeAppSigningMode);
        }
        final String _tmpTraineeAppVerificationMode;
        if (_cursor.isNull(_cursorIndexOfTraineeAppVerificationMode)) {
          _tmpTraineeAppVerificationMode = null;
        } else {
          _tmpTraineeAppVerificationMode = _cursor.getString(_cursorIndexOfTraineeAppVerificationMode);
        }
        final String _tmpInsertSignatureNote;
        if (_cursor.isNull(_cursorIndexOfInsertSignatureNote)) {
          _tmpInsertSignatureNote = null;
        } else {
          _tmpInsertSignatureNote = _cursor.getString(_cursorIndexOfInsertSignatureNote);
        }
        _result = new TraineeOrganisation(_tmpId,_tmpUuid,_tmpAbsenceReasons,_tmpSelfJustificationAllowed,_tmpSignBeforeSlotStartDelay,_tmpTraineeAppSigningMode,_tmpTraineeAppVerificationMode,_tmpInsertSignatureNote);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The same cleanup as in get, done in finally so the pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no converter instance has to be supplied from outside; the class
   * builds its own DataConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
