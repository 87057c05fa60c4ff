/*
 * Maps Notification objects to and from the notificationBF SQLite table through Room. Writes go
 * through prebuilt insert, update and delete adapters and through reusable shared delete
 * statements, and each write runs in its own transaction. Reads acquire a pooled RoomSQLiteQuery,
 * bind arguments in placeholder order, and turn each cursor row into a Notification with the
 * single row converter at the end of the class. Dates cross the boundary in both directions
 * through one shared DataConverter instance. Methods returning LiveData hand their query to a
 * Callable that the invalidation tracker reruns whenever notificationBF changes, while the other
 * methods query at once on the calling thread.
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
import fr.dallavan.bienvenueformation.model.data.Notification;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Database that every statement and query here runs against; its transactions and invalidation
  // tracker are used throughout the class.
  private final RoomDatabase __db;

  // Binds all twelve columns of a Notification for the INSERT; only insert uses it.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // Deletes by primary key, so only the id of the Notification passed in matters.
  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  // Overwrites every column of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<Notification> __updateAdapterOfNotification;

  // Reusable compiled DELETE statements, one per parameterised delete method. Each one is
  // acquired, bound, executed inside a transaction and then released back to its holder so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByDate_2;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByIdSystemNotificationUUOD;

  // Converts between Date and the nullable Long held in dateStart and dateEnd. Binding and the row
  // converter share it, so writes and reads use the same mapping.
  private final DataConverter __dataConverter = new DataConverter();

  // Only builds the adapters and statement holders against the given database; none of them runs
  // SQL until a DAO method uses it.
  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, a constraint conflict such as a duplicate id makes the statement
        // throw. The transaction in insert is then left unmarked and rolls back. nullif(?, 0)
        // sends an id of 0 as NULL instead of a literal 0.
        return "INSERT OR ABORT INTO `notificationBF` (`id`,`types`,`priority`,`targetId`,`senderId`,`dateStart`,`dateEnd`,`title`,`content`,`shortContent`,`idSystemNotificationUUOD`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Placeholders are bound in the query's column order, from 1 for id to 12 for status.
        // Nullable fields bind SQL NULL rather than passing null to bindString or bindLong.
        stmt.bindLong(1, value.getId());
        if (value.getTypes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypes());
        }
        // Only id, priority and status have no null branch; they are always bound as longs.
        stmt.bindLong(3, value.getPriority());
        if (value.getTargetId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTargetId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSenderId());
        }
        // If the converter returns null, NULL is stored, and the read queries then accept the row
        // through their dateStart IS NULL test.
        final Long _tmp = __dataConverter.dateToTimestamp(value.getDateStart());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __dataConverter.dateToTimestamp(value.getDateEnd());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getShortContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShortContent());
        }
        if (value.getIdSystemNotificationUUOD() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdSystemNotificationUUOD());
        }
        stmt.bindLong(12, value.getStatus());
      }
    };
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notificationBF` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: parameter 1 sets it and parameter 13 selects the row, both from
        // the same getId. The key therefore never changes, and a Notification with no matching row
        // updates nothing without raising an error.
        return "UPDATE OR ABORT `notificationBF` SET `id` = ?,`types` = ?,`priority` = ?,`targetId` = ?,`senderId` = ?,`dateStart` = ?,`dateEnd` = ?,`title` = ?,`content` = ?,`shortContent` = ?,`idSystemNotificationUUOD` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.getId());
        if (value.getTypes() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypes());
        }
        stmt.bindLong(3, value.getPriority());
        if (value.getTargetId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTargetId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSenderId());
        }
        final Long _tmp = __dataConverter.dateToTimestamp(value.getDateStart());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1 = __dataConverter.dateToTimestamp(value.getDateEnd());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getShortContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getShortContent());
        }
        if (value.getIdSystemNotificationUUOD() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdSystemNotificationUUOD());
        }
        stmt.bindLong(12, value.getStatus());
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM notificationBF";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose dateEnd is NULL never match, because a comparison with NULL is not true, so
        // notifications with no end date survive this purge.
        final String _query = "DELETE FROM notificationBF WHERE dateEnd < ? AND status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of one type except the row with the given id, so at most that one row
        // of the type remains; no date is compared.
        final String _query = "DELETE FROM notificationBF WHERE types=? AND id <> ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByDate_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The type is fixed in the SQL text, so only TRAINEE_DAY_NOTIFICATION rows whose dateStart
        // equals the bound value exactly are removed.
        final String _query = "DELETE FROM notificationBF WHERE types = 'TRAINEE_DAY_NOTIFICATION' AND dateStart = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notificationBF WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByIdSystemNotificationUUOD = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notificationBF WHERE idSystemNotificationUUOD = ?";
        return _query;
      }
    };
  }

  // Returns the row id produced by insertAndReturnId. The transaction commits only if the insert
  // completes; otherwise endTransaction rolls it back and the exception propagates to the caller.
  @Override
  public long insert(final Notification notification) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfNotification.insertAndReturnId(notification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotification.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only the id is read, so a Notification with the right id removes the row even if its other
  // fields are stale.
  @Override
  public void delete(final Notification notificationBf) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotification.handle(notificationBf);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Gives a live list of one sender's notifications that have a given status and have started by
  // now, newest first. The sender id arrives as an int and is bound as a long, while the String
  // overload below binds it as text over the same SQL.
  @Override
  public LiveData<List<Notification>> getAllForStatusLiveData(final int id, final int status, final Date now) {
    // The test dateStart IS NULL OR dateStart <= ? keeps undated rows and rows already started,
    // and hides any row that starts after now. SQLite places NULLs last under DESC, so undated
    // rows follow dated ones. If now is null, the bound NULL makes dateStart <= ? never true, and
    // only undated rows come back.
    final String _sql = "SELECT * FROM notificationBF WHERE senderId = ? AND status = ? AND (dateStart IS NULL OR dateStart <= ?) ORDER BY dateStart DESC";
    // Pooled query object sized for three placeholders. It is bound once here and reused on every
    // rerun of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    _statement.bindLong(_argIndex, status);
    _argIndex++;
    // now goes through the same converter as dateStart does on insert, so both sides of the <=
    // comparison are in the same stored form.
    final Long _tmp = __dataConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    // The tracker reruns call() whenever notificationBF is written and delivers a fresh list. The
    // false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"notificationBF"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list; when no row matches, the result is an empty list, not null.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is garbage-collected, because each
      // invalidation reruns it with the same bindings. Releasing it after one call would return it
      // to the pool while the LiveData still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same query as the int overload, but binds the sender as a string. A null uuidTrainee
  // binds NULL, senderId = ? then matches no row, and the list is empty.
  @Override
  public LiveData<List<Notification>> getAllForStatusLiveData(final String uuidTrainee, final int status, final Date now) {
    final String _sql = "SELECT * FROM notificationBF WHERE senderId = ? AND status = ? AND (dateStart IS NULL OR dateStart <= ?) ORDER BY dateStart DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uuidTrainee == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuidTrainee);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, status);
    _argIndex++;
    final Long _tmp = __dataConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"notificationBF"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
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

  // Blocking form of the int getAllForStatusLiveData, with the same SQL and bindings; it runs at
  // once on the caller's thread and returns a plain list.
  @Override
  public List<Notification> getAllForStatus(final int id, final int status, final Date now) {
    final String _sql = "SELECT * FROM notificationBF WHERE senderId = ? AND status = ? AND (dateStart IS NULL OR dateStart <= ?) ORDER BY dateStart DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    _statement.bindLong(_argIndex, status);
    _argIndex++;
    final Long _tmp = __dataConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notification _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after this single read, unlike in the LiveData variants,
      // which keep it for reruns.
      _statement.release();
    }
  }

  // Works like getAllForStatusLiveData with an int sender id but has no status filter, so rows of
  // every status are included.
  @Override
  public LiveData<List<Notification>> getAllByTrainerId(final int id, final Date now) {
    final String _sql = "SELECT * FROM notificationBF WHERE senderId = ? AND (dateStart IS NULL OR dateStart <= ?) ORDER BY dateStart DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    final Long _tmp = __dataConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"notificationBF"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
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

  // String-sender counterpart of getAllByTrainerId; a null uuid yields an empty list because =
  // NULL never matches.
  @Override
  public LiveData<List<Notification>> getAllByTraineeUUid(final String uuidTrainee, final Date now) {
    final String _sql = "SELECT * FROM notificationBF WHERE senderId = ? AND (dateStart IS NULL OR dateStart <= ?) ORDER BY dateStart DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuidTrainee == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuidTrainee);
    }
    _argIndex++;
    final Long _tmp = __dataConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"notificationBF"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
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

  // Gives a live count of the rows that getAllForStatusLiveData(int, ...) would list, using the
  // same WHERE clause without the ordering.
  @Override
  public LiveData<Integer> countNotification(final int trainerId, final int status, final Date now) {
    final String _sql = "SELECT COUNT(*) FROM notificationBF WHERE senderId = ? AND status = ? AND (dateStart IS NULL OR dateStart <= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainerId);
    _argIndex++;
    _statement.bindLong(_argIndex, status);
    _argIndex++;
    final Long _tmp = __dataConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"notificationBF"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read from column 0 of the first row; with three matching notifications
          // that row holds 3, which the LiveData emits.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Text-sender counterpart of countNotification; a null traineeUuid matches no row, so the count
  // is 0.
  @Override
  public LiveData<Integer> countNotificationTrainee(final String traineeUuid, final int status, final Date now) {
    final String _sql = "SELECT COUNT(*) FROM notificationBF WHERE senderId = ? AND status = ? AND (dateStart IS NULL OR dateStart <= ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (traineeUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, traineeUuid);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, status);
    _argIndex++;
    final Long _tmp = __dataConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[] {"notificationBF"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  // Removes every notification in one transaction; because the table changes, the LiveData queries
  // above rerun and then deliver empty results.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it returns to its holder even if the delete throws.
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

  // Returns the row with this primary key, or null if there is none.
  @Override
  public Notification getById(final int id) {
    final String _sql = "SELECT * FROM notificationBF WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Notification _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with this idSystemNotificationUUOD, or null. The query has no ORDER BY,
  // so if several rows share the value, which one comes first is not fixed. A null idSystem binds
  // NULL and returns null.
  @Override
  public Notification getWithSytemId(final String idSystem) {
    final String _sql = "SELECT * FROM notificationBF WHERE idSystemNotificationUUOD = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idSystem == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idSystem);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Notification _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup as above, narrowed to one types value that is passed as an int and bound as a
  // long.
  @Override
  public Notification getWithSytemId(final String idSystem, final int type) {
    final String _sql = "SELECT * FROM notificationBF WHERE idSystemNotificationUUOD = ? AND types = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (idSystem == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idSystem);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Notification _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Purges rows that ended strictly before the given date and have the given status. For example,
  // with a date of noon, a row whose dateEnd is noon stays and one ending at 11:59 is deleted. A
  // null date binds NULL and deletes nothing.
  @Override
  public void deleteOldNotification(final Date date, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldNotification.acquire();
    int _argIndex = 1;
    final Long _tmp = __dataConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, status);
    _argIndex++;
    // Binding happens before the transaction begins; only the execution itself is inside the
    // transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldNotification.release(_stmt);
    }
  }

  // Looks up a notification by targetId. With several matches only the first cursor row is
  // returned, and with none the result is null.
  @Override
  public Notification getByDayId(final int id) {
    final String _sql = "SELECT * FROM notificationBF WHERE targetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Notification _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Bound in SQL order: first the type to clear, then the id to spare.
  @Override
  public void deleteAllByDate(final String type, final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByDate.acquire();
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByDate.release(_stmt);
    }
  }

  // Needs an exact dateStart match; a null date binds NULL and removes nothing.
  @Override
  public void deleteAllByDate(final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByDate_2.acquire();
    int _argIndex = 1;
    final Long _tmp = __dataConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByDate_2.release(_stmt);
    }
  }

  // Deletes by primary key through a shared statement, so unlike delete it needs no Notification
  // object.
  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Lists rows that have exactly this type and dateStart. The arguments are bound in SQL order,
  // type first, even though the method takes the date first.
  @Override
  public List<Notification> findByTypeAndDate(final Date date, final String type) {
    final String _sql = "SELECT * FROM notificationBF WHERE types=? AND dateStart=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex++;
    final Long _tmp = __dataConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notification _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A null idSystemNotificationUUOD binds NULL, which matches no row, so nothing is deleted.
  @Override
  public void deleteByIdSystemNotificationUUOD(final String idSystemNotificationUUOD) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByIdSystemNotificationUUOD.acquire();
    int _argIndex = 1;
    if (idSystemNotificationUUOD == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idSystemNotificationUUOD);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByIdSystemNotificationUUOD.release(_stmt);
    }
  }

  // Returns the row of this type with the lowest id, since ORDER BY id puts it first, or null when
  // no row has the type.
  @Override
  public Notification getNotificationByType(final int type) {
    final String _sql = "SELECT * FROM notificationBF WHERE types=? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Notification _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no externally provided converters; the only converter used here is the DataConverter
  // field built in place.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one Notification from the cursor's current row. Columns are found by name, so the
  // method works for any SELECT * over notificationBF whatever the column order. A column the
  // cursor lacks gives -1, and the field then falls back to 0 for int fields or null for object
  // fields.
  private Notification __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Notification(Cursor cursor) {
    final Notification _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfTypes = CursorUtil.getColumnIndex(cursor, "types");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndex(cursor, "priority");
    final int _cursorIndexOfTargetId = CursorUtil.getColumnIndex(cursor, "targetId");
    final int _cursorIndexOfSenderId = CursorUtil.getColumnIndex(cursor, "senderId");
    final int _cursorIndexOfDateStart = CursorUtil.getColumnIndex(cursor, "dateStart");
    final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndex(cursor, "dateEnd");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfShortContent = CursorUtil.getColumnIndex(cursor, "shortContent");
    final int _cursorIndexOfIdSystemNotificationUUOD = CursorUtil.getColumnIndex(cursor, "idSystemNotificationUUOD");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    // Object fields are checked with isNull before they are read, so SQL NULL becomes a Java null;
    // the int fields id, priority and status are read directly.
    final String _tmpTypes;
    if (_cursorIndexOfTypes == -1) {
      _tmpTypes = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTypes)) {
        _tmpTypes = null;
      } else {
        _tmpTypes = cursor.getString(_cursorIndexOfTypes);
      }
    }
    final int _tmpPriority;
    if (_cursorIndexOfPriority == -1) {
      _tmpPriority = 0;
    } else {
      _tmpPriority = cursor.getInt(_cursorIndexOfPriority);
    }
    // targetId is an Integer, so a NULL column stays null instead of becoming 0.
    final Integer _tmpTargetId;
    if (_cursorIndexOfTargetId == -1) {
      _tmpTargetId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTargetId)) {
        _tmpTargetId = null;
      } else {
        _tmpTargetId = cursor.getInt(_cursorIndexOfTargetId);
      }
    }
    final String _tmpSenderId;
    if (_cursorIndexOfSenderId == -1) {
      _tmpSenderId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSenderId)) {
        _tmpSenderId = null;
      } else {
        _tmpSenderId = cursor.getString(_cursorIndexOfSenderId);
      }
    }
    // Dates are first read as a nullable Long and then passed to the converter, which receives
    // null for a NULL column.
    final Date _tmpDateStart;
    if (_cursorIndexOfDateStart == -1) {
      _tmpDateStart = null;
    } else {
      final Long _tmpDateStart_raw;
      if (cursor.isNull(_cursorIndexOfDateStart)) {
        _tmpDateStart_raw = null;
      } else {
        _tmpDateStart_raw = cursor.getLong(_cursorIndexOfDateStart);
      }
      _tmpDateStart = __dataConverter.fromTimestamp(_tmpDateStart_raw);
    }
    final Date _tmpDateEnd;
    if (_cursorIndexOfDateEnd == -1) {
      _tmpDateEnd = null;
    } else {
      final Long _tmpDateEnd_raw;
      if (cursor.isNull(_cursorIndexOfDateEnd)) {
        _tmpDateEnd_raw = null;
      } else {
        _tmpDateEnd_raw = cursor.getLong(_cursorIndexOfDateEnd);
      }
      _tmpDateEnd = __dataConverter.fromTimestamp(_tmpDateEnd_raw);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
    }
    final String _tmpContent;
    if (_cursorIndexOfContent == -1) {
      _tmpContent = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = cursor.getString(_cursorIndexOfContent);
      }
    }
    final String _tmpShortContent;
    if (_cursorIndexOfShortContent == -1) {
      _tmpShortContent = null;
    } else {
      if (cursor.isNull(_cursorIndexOfShortContent)) {
        _tmpShortContent = null;
      } else {
        _tmpShortContent = cursor.getString(_cursorIndexOfShortContent);
      }
    }
    final String _tmpIdSystemNotificationUUOD;
    if (_cursorIndexOfIdSystemNotificationUUOD == -1) {
      _tmpIdSystemNotificationUUOD = null;
    } else {
      if (cursor.isNull(_cursorIndexOfIdSystemNotificationUUOD)) {
        _tmpIdSystemNotificationUUOD = null;
      } else {
        _tmpIdSystemNotificationUUOD = cursor.getString(_cursorIndexOfIdSystemNotificationUUOD);
      }
    }
    final int _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = 0;
    } else {
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
    }
    // All twelve values go to the constructor in table column order. Adding a column means
    // updating both bind methods, these index lookups and this call together.
    _entity = new Notification(_tmpId,_tmpTypes,_tmpPriority,_tmpTargetId,_tmpSenderId,_tmpDateStart,_tmpDateEnd,_tmpTitle,_tmpContent,_tmpShortContent,_tmpIdSystemNotificationUUOD,_tmpStatus);
    return _entity;
  }
}
