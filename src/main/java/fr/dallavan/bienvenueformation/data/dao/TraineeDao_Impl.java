/*
 * Stores and reads Trainee records in a Room-backed SQLite table and maps them to Trainee objects
 * and back. Each write method opens a transaction on the shared RoomDatabase, runs one adapter or
 * shared statement, and commits only if nothing threw. Reads bind their arguments to a pooled
 * query, run it through DBUtil.query, and turn each row into a Trainee with the private cursor
 * converter. The two LiveData methods register with the database's invalidation tracker for the
 * Trainee table and re-run their query when that table changes. DataConverter turns updatedAt into
 * a nullable long on write and back into a Date on read.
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
import fr.dallavan.bienvenueformation.model.data.Trainee;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TraineeDao_Impl implements TraineeDao {
  // Every query, statement and transaction in this class runs against this one database instance.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert; it binds all nineteen columns of a
  // Trainee.
  private final EntityInsertionAdapter<Trainee> __insertionAdapterOfTrainee;

  // Used by delete; it matches rows on id only, so every other field of the passed Trainee is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<Trainee> __deletionAdapterOfTrainee;

  // Used by update; it rewrites every column of the row whose id equals the Trainee's id.
  private final EntityDeletionOrUpdateAdapter<Trainee> __updateAdapterOfTrainee;

  // Shared statements are compiled once and lent out by acquire; each method must hand its
  // statement back with release so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRemoteId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // One converter instance serves both bind methods and the cursor converter, so all updatedAt
  // values go through the same Date/long mapping.
  private final DataConverter __dataConverter = new DataConverter();

  public TraineeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrainee = new EntityInsertionAdapter<Trainee>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement. nullif(?, 0) turns
        // an id of 0 into NULL, so a Trainee with id 0 is inserted with a NULL id and the column's
        // own key or default rule decides the stored value; any other id, negative ones included,
        // is stored as given.
        return "INSERT OR ABORT INTO `Trainee` (`remoteId`,`id`,`title`,`lastname`,`firstname`,`email`,`establishment`,`registrationReference`,`phone`,`address`,`zipCode`,`city`,`country`,`userTraineeUUid`,`organizationUuid`,`organizationName`,`organizationLogoUrl`,`language`,`updatedAt`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trainee value) {
        if (value.getRemoteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRemoteId());
        }
        // id gets no null branch here; an id of 0 only becomes NULL through the nullif in the SQL.
        stmt.bindLong(2, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastname());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getEstablishment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEstablishment());
        }
        if (value.getRegistrationReference() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegistrationReference());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getZipCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        if (value.getUserTraineeUUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserTraineeUUid());
        }
        if (value.getOrganizationUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrganizationUuid());
        }
        if (value.getOrganizationName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOrganizationName());
        }
        if (value.getOrganizationLogoUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOrganizationLogoUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLanguage());
        }
        // updatedAt is stored as the long that DataConverter returns; if the converter gives null,
        // the column is set to NULL.
        final Long _tmp = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTrainee = new EntityDeletionOrUpdateAdapter<Trainee>(__db) {
      @Override
      public String createQuery() {
        // A Trainee whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `Trainee` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trainee value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTrainee = new EntityDeletionOrUpdateAdapter<Trainee>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, but the WHERE binds the same value, so the row keeps
        // its id; changing a Trainee's id through update would therefore match no row instead of
        // moving it.
        return "UPDATE OR ABORT `Trainee` SET `remoteId` = ?,`id` = ?,`title` = ?,`lastname` = ?,`firstname` = ?,`email` = ?,`establishment` = ?,`registrationReference` = ?,`phone` = ?,`address` = ?,`zipCode` = ?,`city` = ?,`country` = ?,`userTraineeUUid` = ?,`organizationUuid` = ?,`organizationName` = ?,`organizationLogoUrl` = ?,`language` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trainee value) {
        // Same nineteen bindings and positions as the insert binder, except that id is bound as is
        // with no nullif.
        if (value.getRemoteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getRemoteId());
        }
        stmt.bindLong(2, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastname());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getEstablishment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEstablishment());
        }
        if (value.getRegistrationReference() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegistrationReference());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getZipCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getZipCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        if (value.getUserTraineeUUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUserTraineeUUid());
        }
        if (value.getOrganizationUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOrganizationUuid());
        }
        if (value.getOrganizationName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOrganizationName());
        }
        if (value.getOrganizationLogoUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOrganizationLogoUrl());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLanguage());
        }
        final Long _tmp = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp);
        }
        // Position 20 is the WHERE id; it must equal position 2 or no row is touched.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfUpdateRemoteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new remoteId and the second is the row id, which sets the
        // binding order in updateRemoteId.
        final String _query = "UPDATE Trainee SET remoteId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every Trainee row is removed.
        final String _query = "DELETE FROM Trainee";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary id only; a missing id changes nothing.
        final String _query = "DELETE FROM Trainee WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Trainee trainee) {
    // Room's guard that stops this blocking call from running inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned or used. On a conflict ABORT throws,
      // setTransactionSuccessful is skipped, and endTransaction in the finally rolls the insert
      // back.
      final long _result = __insertionAdapterOfTrainee.insertAndReturnId(trainee);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Trainee trainee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so updating a Trainee that is not stored
      // succeeds silently.
      __updateAdapterOfTrainee.handle(trainee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Trainee trainee) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with update, a Trainee with no matching row is not reported to the caller.
      __deletionAdapterOfTrainee.handle(trainee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Trainee get(final int id) {
    // Looks up by the local id column, unlike getByRemoteId, which uses remoteId.
    final String _sql = "SELECT * FROM Trainee WHERE id = ?";
    // The query object comes from a pool sized for one argument and is returned in the finally,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first; the null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Trainee _result;
      // Only the first row is read; an absent id gives null, not an exception.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainee(_cursor);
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
  public LiveData<List<Trainee>> getAll() {
    final String _sql = "SELECT * FROM Trainee";
    // Unlike get, this statement is not released after one run, because the LiveData re-executes
    // it on every invalidation; release is left to finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers get a fresh list each time the Trainee table is changed while the LiveData is
    // active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Trainee"}, false, new Callable<List<Trainee>>() {
      @Override
      public List<Trainee> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count presizes the list; an empty table yields an empty list, never
          // null.
          final List<Trainee> _result = new ArrayList<Trainee>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Trainee _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainee(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when this callable is garbage collected, since it is
        // reused for every refresh.
        _statement.release();
      }
    });
  }

  @Override
  public Trainee getByRemoteId(final int id) {
    // The int argument is matched against remoteId, so rows whose remoteId is NULL never match;
    // with several equal remoteIds, the first row the cursor returns wins, as there is no ORDER
    // BY.
    final String _sql = "SELECT * FROM Trainee WHERE remoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Trainee _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainee(_cursor);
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
  public void updateRemoteId(final int id, final int remoteId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; it must be released in the finally below even if execution
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRemoteId.acquire();
    int _argIndex = 1;
    // remoteId is bound first and id second to match the placeholder order of the SQL; swapping
    // them would write the id into remoteId of the row whose id equals the remoteId.
    _stmt.bindLong(_argIndex, remoteId);
    _argIndex++;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      // If no row has this id nothing changes and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the statement is back in the pool for the next
      // call.
      __preparedStmtOfUpdateRemoteId.release(_stmt);
    }
  }

  @Override
  public LiveData<Trainee> getLiveByRemote(final int remoteId) {
    final String _sql = "SELECT * FROM Trainee WHERE remoteId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    _argIndex++;
    // Emits null whenever no row has this remoteId, and emits again after any change to the
    // Trainee table, even one that did not touch this row.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Trainee"}, false, new Callable<Trainee>() {
      @Override
      public Trainee call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Trainee _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainee(_cursor);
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs inside a transaction so that all rows are removed together or, on failure, none are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Trainee> getAllByUserUuid(final String uuid) {
    final String _sql = "SELECT * FROM Trainee WHERE userTraineeUUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL; since = NULL is never true in SQL, the result is then an empty
    // list.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns every match, in cursor order, with no fixed ordering; no match gives an empty
      // list.
      final List<Trainee> _result = new ArrayList<Trainee>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Trainee _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainee(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getLastTempId() {
    // MIN is an aggregate, so the query always returns exactly one row, holding NULL when the
    // table is empty. Example: stored ids -3, -1 and 5 give -3.
    final String _sql = "SELECT MIN(id) FROM Trainee";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        // The empty-table case lands here and returns null; getInt alone would have reported 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        // Kept for a cursor with no row, which this aggregate query does not produce.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Only one argument, the id, bound at position 1.
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      // Commit and rollback follow the same pattern as deleteAll; a missing id deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Asks the database for no converter instances; this class builds its own DataConverter in the
    // field above.
    return Collections.emptyList();
  }

  // Maps the cursor's current row to a new Trainee. Column positions are looked up by name, so the
  // order of the SELECT list does not matter.
  private Trainee __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Trainee(Cursor cursor) {
    final Trainee _entity;
    // getColumnIndex gives -1 for a column the cursor lacks; each block below then skips its
    // setter, and that field keeps the value a new Trainee starts with.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfLastname = CursorUtil.getColumnIndex(cursor, "lastname");
    final int _cursorIndexOfFirstname = CursorUtil.getColumnIndex(cursor, "firstname");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(cursor, "email");
    final int _cursorIndexOfEstablishment = CursorUtil.getColumnIndex(cursor, "establishment");
    final int _cursorIndexOfRegistrationReference = CursorUtil.getColumnIndex(cursor, "registrationReference");
    final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(cursor, "phone");
    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndex(cursor, "remoteId");
    final int _cursorIndexOfUserTraineeUUid = CursorUtil.getColumnIndex(cursor, "userTraineeUUid");
    final int _cursorIndexOfOrganizationUuid = CursorUtil.getColumnIndex(cursor, "organizationUuid");
    final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndex(cursor, "organizationName");
    final int _cursorIndexOfOrganizationLogoUrl = CursorUtil.getColumnIndex(cursor, "organizationLogoUrl");
    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndex(cursor, "language");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndex(cursor, "zipCode");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "city");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(cursor, "country");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    _entity = new Trainee();
    // id is read with getInt and no NULL check, unlike the other columns.
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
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
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
      _entity.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfEstablishment != -1) {
      final String _tmpEstablishment;
      if (cursor.isNull(_cursorIndexOfEstablishment)) {
        _tmpEstablishment = null;
      } else {
        _tmpEstablishment = cursor.getString(_cursorIndexOfEstablishment);
      }
      _entity.setEstablishment(_tmpEstablishment);
    }
    if (_cursorIndexOfRegistrationReference != -1) {
      final String _tmpRegistrationReference;
      if (cursor.isNull(_cursorIndexOfRegistrationReference)) {
        _tmpRegistrationReference = null;
      } else {
        _tmpRegistrationReference = cursor.getString(_cursorIndexOfRegistrationReference);
      }
      _entity.setRegistrationReference(_tmpRegistrationReference);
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
    // remoteId is read into an Integer so that a NULL column stays null instead of becoming 0.
    if (_cursorIndexOfRemoteId != -1) {
      final Integer _tmpRemoteId;
      if (cursor.isNull(_cursorIndexOfRemoteId)) {
        _tmpRemoteId = null;
      } else {
        _tmpRemoteId = cursor.getInt(_cursorIndexOfRemoteId);
      }
      _entity.setRemoteId(_tmpRemoteId);
    }
    if (_cursorIndexOfUserTraineeUUid != -1) {
      final String _tmpUserTraineeUUid;
      if (cursor.isNull(_cursorIndexOfUserTraineeUUid)) {
        _tmpUserTraineeUUid = null;
      } else {
        _tmpUserTraineeUUid = cursor.getString(_cursorIndexOfUserTraineeUUid);
      }
      _entity.setUserTraineeUUid(_tmpUserTraineeUUid);
    }
    if (_cursorIndexOfOrganizationUuid != -1) {
      final String _tmpOrganizationUuid;
      if (cursor.isNull(_cursorIndexOfOrganizationUuid)) {
        _tmpOrganizationUuid = null;
      } else {
        _tmpOrganizationUuid = cursor.getString(_cursorIndexOfOrganizationUuid);
      }
      _entity.setOrganizationUuid(_tmpOrganizationUuid);
    }
    if (_cursorIndexOfOrganizationName != -1) {
      final String _tmpOrganizationName;
      if (cursor.isNull(_cursorIndexOfOrganizationName)) {
        _tmpOrganizationName = null;
      } else {
        _tmpOrganizationName = cursor.getString(_cursorIndexOfOrganizationName);
      }
      _entity.setOrganizationName(_tmpOrganizationName);
    }
    if (_cursorIndexOfOrganizationLogoUrl != -1) {
      final String _tmpOrganizationLogoUrl;
      if (cursor.isNull(_cursorIndexOfOrganizationLogoUrl)) {
        _tmpOrganizationLogoUrl = null;
      } else {
        _tmpOrganizationLogoUrl = cursor.getString(_cursorIndexOfOrganizationLogoUrl);
      }
      _entity.setOrganizationLogoUrl(_tmpOrganizationLogoUrl);
    }
    if (_cursorIndexOfLanguage != -1) {
      final String _tmpLanguage;
      if (cursor.isNull(_cursorIndexOfLanguage)) {
        _tmpLanguage = null;
      } else {
        _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
      }
      _entity.setLanguage(_tmpLanguage);
    }
    if (_cursorIndexOfAddress != -1) {
      final String _tmpAddress;
      if (cursor.isNull(_cursorIndexOfAddress)) {
        _tmpAddress = null;
      } else {
        _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      }
      _entity.setAddress(_tmpAddress);
    }
    if (_cursorIndexOfZipCode != -1) {
      final String _tmpZipCode;
      if (cursor.isNull(_cursorIndexOfZipCode)) {
        _tmpZipCode = null;
      } else {
        _tmpZipCode = cursor.getString(_cursorIndexOfZipCode);
      }
      _entity.setZipCode(_tmpZipCode);
    }
    if (_cursorIndexOfCity != -1) {
      final String _tmpCity;
      if (cursor.isNull(_cursorIndexOfCity)) {
        _tmpCity = null;
      } else {
        _tmpCity = cursor.getString(_cursorIndexOfCity);
      }
      _entity.setCity(_tmpCity);
    }
    if (_cursorIndexOfCountry != -1) {
      final String _tmpCountry;
      if (cursor.isNull(_cursorIndexOfCountry)) {
        _tmpCountry = null;
      } else {
        _tmpCountry = cursor.getString(_cursorIndexOfCountry);
      }
      _entity.setCountry(_tmpCountry);
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final Date _tmpUpdatedAt;
      final Long _tmpUpdatedAt_raw;
      // A NULL timestamp is passed on as a null Long, and fromTimestamp decides what Date, if any,
      // that becomes.
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmpUpdatedAt_raw = null;
      } else {
        _tmpUpdatedAt_raw = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
      _entity.setUpdatedAt(_tmpUpdatedAt);
    }
    return _entity;
  }
}
