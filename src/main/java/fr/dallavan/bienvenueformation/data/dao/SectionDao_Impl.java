/*
 * Stores, reads, watches and deletes Section rows in the Section table through Room. In the
 * constructor, an insert adapter and an update adapter bind all 21 columns, and two reusable
 * delete statements are prepared. A single DataConverter turns Dates into Long timestamps and the
 * planning and setting objects into text on the way in, and back again in the shared row converter
 * on the way out. Read methods run a bound RoomSQLiteQuery and free the cursor and statement in
 * finally. getLiveData instead returns an observable query that Room re-runs whenever the Section
 * table changes. Query texts match RequestStore's Section constants, with :currentDate written as
 * ? at each of its places.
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
import fr.dallavan.bienvenueformation.api.apiObjects.SectionSettingMapper;
import fr.dallavan.bienvenueformation.data.DataConverter;
import fr.dallavan.bienvenueformation.model.data.PlanningData;
import fr.dallavan.bienvenueformation.model.data.Section;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl implements SectionDao {
  // Every statement runs against this database, and its transaction calls wrap each write.
  private final RoomDatabase __db;

  // This adapter holds the INSERT text for all 21 columns and binds a Section into it; insert uses
  // it.
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  // This adapter holds the UPDATE text and binds a Section into it, keyed by id; update uses it.
  private final EntityDeletionOrUpdateAdapter<Section> __updateAdapterOfSection;

  // The statement is compiled once and reused: each deleteById call acquires it, binds the id,
  // executes it and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Like the statement above, this is reused by deleteAll, which acquires and releases it on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance is shared by both adapters, the date-bound queries and the row
  // converter.
  private final DataConverter __dataConverter = new DataConverter();

  public SectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // Unlike rss_update, the id is bound as-is with no nullif, so a Section with id 0 is
        // stored with id 0. OR ABORT turns a constraint clash into an exception.
        return "INSERT OR ABORT INTO `Section` (`id`,`startAt`,`endAt`,`status`,`code`,`duration`,`autoCreateTeamsChannel`,`duration_as_float`,`duration_in_minutes`,`location`,`address`,`zipcode`,`city`,`country`,`sessionId`,`trainingId`,`updatedAt`,`name`,`planning`,`sectionSetting`,`siteName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        stmt.bindLong(1, value.getId());
        // Dates go through dateToTimestamp and are bound as a long; whenever the converter returns
        // null, the column receives NULL.
        final Long _tmp = __dataConverter.dateToTimestamp(value.getStartAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __dataConverter.dateToTimestamp(value.getEndAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDuration());
        }
        // A Boolean becomes an integer: true binds 1, false binds 0 and null binds NULL. The row
        // converter reads any non-zero value back as true.
        final Integer _tmp_2 = value.getAutoCreateTeamsChannel() == null ? null : (value.getAutoCreateTeamsChannel() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getDuration_as_float() == null) {
          stmt.bindNull(8);
        } else {
          // Because duration_as_float is a Double, it is bound with bindDouble and read back with
          // getDouble.
          stmt.bindDouble(8, value.getDuration_as_float());
        }
        if (value.getDuration_in_minutes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDuration_in_minutes());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getZipcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountry());
        }
        // sessionId is a plain int, so it is always bound as a number and never as NULL.
        stmt.bindLong(15, value.getSessionId());
        if (value.getTrainingId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTrainingId());
        }
        final Long _tmp_3 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        if (value.getName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getName());
        }
        // planning is stored as the text that fromPlanningData returns, and becomes NULL when that
        // text is null; the row converter rebuilds it with toPlanningData.
        final String _tmp_4 = __dataConverter.fromPlanningData(value.getPlanning());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        final String _tmp_5 = __dataConverter.fromPlanningData(value.getSectionSetting());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSiteName());
        }
      }
    };
    this.__updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // There are 22 placeholders: the first 21 set every column and the 22nd is the WHERE key.
        // Both the first and the last are bound from getId(), so the row keeps its id.
        return "UPDATE OR ABORT `Section` SET `id` = ?,`startAt` = ?,`endAt` = ?,`status` = ?,`code` = ?,`duration` = ?,`autoCreateTeamsChannel` = ?,`duration_as_float` = ?,`duration_in_minutes` = ?,`location` = ?,`address` = ?,`zipcode` = ?,`city` = ?,`country` = ?,`sessionId` = ?,`trainingId` = ?,`updatedAt` = ?,`name` = ?,`planning` = ?,`sectionSetting` = ?,`siteName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Section value) {
        stmt.bindLong(1, value.getId());
        final Long _tmp = __dataConverter.dateToTimestamp(value.getStartAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __dataConverter.dateToTimestamp(value.getEndAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDuration());
        }
        final Integer _tmp_2 = value.getAutoCreateTeamsChannel() == null ? null : (value.getAutoCreateTeamsChannel() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        if (value.getDuration_as_float() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getDuration_as_float());
        }
        if (value.getDuration_in_minutes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDuration_in_minutes());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getZipcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountry());
        }
        stmt.bindLong(15, value.getSessionId());
        if (value.getTrainingId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTrainingId());
        }
        final Long _tmp_3 = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        if (value.getName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getName());
        }
        final String _tmp_4 = __dataConverter.fromPlanningData(value.getPlanning());
        if (_tmp_4 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_4);
        }
        final String _tmp_5 = __dataConverter.fromPlanningData(value.getSectionSetting());
        if (_tmp_5 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_5);
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSiteName());
        }
        // Binds the WHERE key; a Section whose id matches no row changes nothing.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is bound on each call in deleteById.
        final String _query = "DELETE FROM Section WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every Section row.
        final String _query = "DELETE FROM Section";
        return _query;
      }
    };
  }

  @Override
  public List<Section> getAll() {
    final String _sql = "SELECT * FROM Section";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Section _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Section(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Section section) {
    // The insert runs inside a transaction; if it throws, the transaction is never marked
    // successful and endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSection.insert(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Section section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row carries this section's id, the update changes nothing and raises no error.
      __updateAdapterOfSection.handle(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int[] getIds() {
    final String _sql = "SELECT id FROM Section";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[] _result = new int[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result[_index] = _item;
        _index++;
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
    // The statement is acquired before the transaction and released in finally, so the shared
    // statement goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex++;
    __db.beginTransaction();
    try {
      // Deleting an id that has no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public Section get(final int id) {
    final String _sql = "SELECT * FROM Section WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Section _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Section(_cursor);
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
  public int[] getSectionOpen(final Date currentDate) {
    final String _sql = "SELECT id FROM Section WHERE startAt <= ? AND endAt >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same date is converted and bound twice, once for each placeholder. If the converter
    // returns null, both comparisons are made against NULL and the array comes back empty.
    final Long _tmp = __dataConverter.dateToTimestamp(currentDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    final Long _tmp_1 = __dataConverter.dateToTimestamp(currentDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[] _result = new int[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result[_index] = _item;
        _index++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Section> getAllNextSection(final Date currentDate) {
    final String _sql = "SELECT * FROM Section WHERE endAt >= ? ORDER BY startAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = __dataConverter.dateToTimestamp(currentDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Section _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Section(_cursor);
        _result.add(_item);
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
  public LiveData<Section> getLiveData(final int id) {
    final String _sql = "SELECT * FROM Section WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    // false marks the query as not running in a transaction, and only changes to the Section table
    // trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Section"}, false, new Callable<Section>() {
      @Override
      public Section call() throws Exception {
        // Only the cursor is closed here, because the same bound statement is reused on every
        // re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Section _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Section(_cursor);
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
    return Collections.emptyList();
  }

  // Builds one Section from the cursor's current row. Columns are found by name, so any projection
  // order works. A column absent from the projection gives index -1, which falls back to 0 for int
  // fields and null for the others, and an SQL NULL gives null.
  private Section __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_Section(Cursor cursor) {
    final Section _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfStartAt = CursorUtil.getColumnIndex(cursor, "startAt");
    final int _cursorIndexOfEndAt = CursorUtil.getColumnIndex(cursor, "endAt");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int _cursorIndexOfCode = CursorUtil.getColumnIndex(cursor, "code");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(cursor, "duration");
    final int _cursorIndexOfAutoCreateTeamsChannel = CursorUtil.getColumnIndex(cursor, "autoCreateTeamsChannel");
    final int _cursorIndexOfDuration_as_float = CursorUtil.getColumnIndex(cursor, "duration_as_float");
    final int _cursorIndexOfDuration_in_minutes = CursorUtil.getColumnIndex(cursor, "duration_in_minutes");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndex(cursor, "location");
    final int _cursorIndexOfAddress = CursorUtil.getColumnIndex(cursor, "address");
    final int _cursorIndexOfZipcode = CursorUtil.getColumnIndex(cursor, "zipcode");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndex(cursor, "city");
    final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(cursor, "country");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndex(cursor, "sessionId");
    final int _cursorIndexOfTrainingId = CursorUtil.getColumnIndex(cursor, "trainingId");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfPlanning = CursorUtil.getColumnIndex(cursor, "planning");
    final int _cursorIndexOfSectionSetting = CursorUtil.getColumnIndex(cursor, "sectionSetting");
    final int _cursorIndexOfSiteName = CursorUtil.getColumnIndex(cursor, "siteName");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      // id is a plain int, so a missing id column yields 0 rather than null.
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final Date _tmpStartAt;
    if (_cursorIndexOfStartAt == -1) {
      _tmpStartAt = null;
    } else {
      // Date columns are read as a nullable Long and passed to fromTimestamp even when NULL, so
      // the converter decides what a NULL becomes.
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
    final String _tmpStatus;
    if (_cursorIndexOfStatus == -1) {
      _tmpStatus = null;
    } else {
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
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
    final Boolean _tmpAutoCreateTeamsChannel;
    if (_cursorIndexOfAutoCreateTeamsChannel == -1) {
      _tmpAutoCreateTeamsChannel = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAutoCreateTeamsChannel)) {
        _tmpAutoCreateTeamsChannel = null;
      } else {
        // Any non-zero integer reads back as true, so 1 gives true and 0 gives false.
        _tmpAutoCreateTeamsChannel = cursor.getInt(_cursorIndexOfAutoCreateTeamsChannel) != 0;
      }
    }
    final Double _tmpDuration_as_float;
    if (_cursorIndexOfDuration_as_float == -1) {
      _tmpDuration_as_float = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDuration_as_float)) {
        _tmpDuration_as_float = null;
      } else {
        _tmpDuration_as_float = cursor.getDouble(_cursorIndexOfDuration_as_float);
      }
    }
    final Integer _tmpDuration_in_minutes;
    if (_cursorIndexOfDuration_in_minutes == -1) {
      _tmpDuration_in_minutes = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDuration_in_minutes)) {
        _tmpDuration_in_minutes = null;
      } else {
        _tmpDuration_in_minutes = cursor.getInt(_cursorIndexOfDuration_in_minutes);
      }
    }
    final String _tmpLocation;
    if (_cursorIndexOfLocation == -1) {
      _tmpLocation = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLocation)) {
        _tmpLocation = null;
      } else {
        _tmpLocation = cursor.getString(_cursorIndexOfLocation);
      }
    }
    final String _tmpAddress;
    if (_cursorIndexOfAddress == -1) {
      _tmpAddress = null;
    } else {
      if (cursor.isNull(_cursorIndexOfAddress)) {
        _tmpAddress = null;
      } else {
        _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      }
    }
    final String _tmpZipcode;
    if (_cursorIndexOfZipcode == -1) {
      _tmpZipcode = null;
    } else {
      if (cursor.isNull(_cursorIndexOfZipcode)) {
        _tmpZipcode = null;
      } else {
        _tmpZipcode = cursor.getString(_cursorIndexOfZipcode);
      }
    }
    final String _tmpCity;
    if (_cursorIndexOfCity == -1) {
      _tmpCity = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCity)) {
        _tmpCity = null;
      } else {
        _tmpCity = cursor.getString(_cursorIndexOfCity);
      }
    }
    final String _tmpCountry;
    if (_cursorIndexOfCountry == -1) {
      _tmpCountry = null;
    } else {
      if (cursor.isNull(_cursorIndexOfCountry)) {
        _tmpCountry = null;
      } else {
        _tmpCountry = cursor.getString(_cursorIndexOfCountry);
      }
    }
    final int _tmpSessionId;
    if (_cursorIndexOfSessionId == -1) {
      // sessionId is a plain int, so a missing column reads as 0.
      _tmpSessionId = 0;
    } else {
      _tmpSessionId = cursor.getInt(_cursorIndexOfSessionId);
    }
    final Integer _tmpTrainingId;
    if (_cursorIndexOfTrainingId == -1) {
      _tmpTrainingId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTrainingId)) {
        _tmpTrainingId = null;
      } else {
        _tmpTrainingId = cursor.getInt(_cursorIndexOfTrainingId);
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
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final PlanningData _tmpPlanning;
    if (_cursorIndexOfPlanning == -1) {
      _tmpPlanning = null;
    } else {
      final String _tmpPlanning_raw;
      if (cursor.isNull(_cursorIndexOfPlanning)) {
        _tmpPlanning_raw = null;
      } else {
        _tmpPlanning_raw = cursor.getString(_cursorIndexOfPlanning);
      }
      // The stored text, or null, is handed to toPlanningData, which builds the PlanningData.
      _tmpPlanning = __dataConverter.toPlanningData(_tmpPlanning_raw);
    }
    final SectionSettingMapper _tmpSectionSetting;
    if (_cursorIndexOfSectionSetting == -1) {
      _tmpSectionSetting = null;
    } else {
      final String _tmpSectionSetting_raw;
      if (cursor.isNull(_cursorIndexOfSectionSetting)) {
        _tmpSectionSetting_raw = null;
      } else {
        _tmpSectionSetting_raw = cursor.getString(_cursorIndexOfSectionSetting);
      }
      // The stored text, or null, is handed to toSectionSettingMapper to rebuild the setting
      // object.
      _tmpSectionSetting = __dataConverter.toSectionSettingMapper(_tmpSectionSetting_raw);
    }
    final String _tmpSiteName;
    if (_cursorIndexOfSiteName == -1) {
      _tmpSiteName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSiteName)) {
        _tmpSiteName = null;
      } else {
        _tmpSiteName = cursor.getString(_cursorIndexOfSiteName);
      }
    }
    // The arguments must follow the Section constructor order, which is the same as the column
    // order of the INSERT.
    _entity = new Section(_tmpId,_tmpStartAt,_tmpEndAt,_tmpStatus,_tmpCode,_tmpDuration,_tmpAutoCreateTeamsChannel,_tmpDuration_as_float,_tmpDuration_in_minutes,_tmpLocation,_tmpAddress,_tmpZipcode,_tmpCity,_tmpCountry,_tmpSessionId,_tmpTrainingId,_tmpUpdatedAt,_tmpName,_tmpPlanning,_tmpSectionSetting,_tmpSiteName);
    return _entity;
  }
}
