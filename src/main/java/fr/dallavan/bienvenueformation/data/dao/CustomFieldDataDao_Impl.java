/*
 * Stores and reads CustomFieldData rows in the customFieldData table through the RoomDatabase
 * passed to the constructor. Inserts and updates go through adapters that bind each entity field
 * to a numbered placeholder, and deletes go through a shared statement that is borrowed and given
 * back on each call. Each write runs inside its own transaction, so a failed statement leaves no
 * partial change behind. All reads map cursor rows back to CustomFieldData through one private
 * converter, and the DataConverter field turns updatedAt between Date and a Long column.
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
import fr.dallavan.bienvenueformation.data.DataConverter;
import fr.dallavan.bienvenueformation.model.data.CustomFieldData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomFieldDataDao_Impl implements CustomFieldDataDao {
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so inserting an id that already exists raises a constraint error instead
  // of replacing the row.
  private final EntityInsertionAdapter<CustomFieldData> __insertionAdapterOfCustomFieldData;

  private final EntityDeletionOrUpdateAdapter<CustomFieldData> __updateAdapterOfCustomFieldData;

  // One compiled DELETE reused across deleteById calls; each call must acquire it and later
  // release it so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Turns updatedAt between Date and Long on every write and read of that column.
  private final DataConverter __dataConverter = new DataConverter();

  public CustomFieldDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomFieldData = new EntityInsertionAdapter<CustomFieldData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `customFieldData` (`id`,`organisationId`,`name`,`type`,`entity`,`updatedAt`,`lastUpdatedTimestamp`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldData value) {
        // The id is bound as given, so an entity with id 0 is stored under id 0 and not under a
        // fresh key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrganisationId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getEntity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEntity());
        }
        // The converter's Long for updatedAt is bound as SQL NULL when it is null, so a missing
        // date is stored as NULL.
        final Long _tmp = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getLastUpdatedTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLastUpdatedTimestamp());
        }
      }
    };
    this.__updateAdapterOfCustomFieldData = new EntityDeletionOrUpdateAdapter<CustomFieldData>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once in SET and once in WHERE; the last bind at position 8 picks
        // the row to rewrite.
        return "UPDATE OR ABORT `customFieldData` SET `id` = ?,`organisationId` = ?,`name` = ?,`type` = ?,`entity` = ?,`updatedAt` = ?,`lastUpdatedTimestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrganisationId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getEntity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEntity());
        }
        final Long _tmp = __dataConverter.dateToTimestamp(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getLastUpdatedTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLastUpdatedTimestamp());
        }
        // Picks the row by the entity's own id, so an entity whose id is not in the table updates
        // nothing and raises no error.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM customFieldData WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CustomFieldData customFieldData) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomFieldData.insert(customFieldData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CustomFieldData customFieldData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity inside the surrounding transaction.
      __updateAdapterOfCustomFieldData.handle(customFieldData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CustomFieldData> getAll() {
    final String _sql = "SELECT * FROM customFieldData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the cursor's row count up front; an empty table gives an empty list,
      // not null.
      final List<CustomFieldData> _result = new ArrayList<CustomFieldData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomFieldData _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_CustomFieldData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldData> getFromOrganisationId(final int organisationId) {
    final String _sql = "SELECT * FROM customFieldData WHERE organisationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int organisationId fills the single placeholder; rows from other organisations are not
    // returned.
    _statement.bindLong(_argIndex, organisationId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CustomFieldData> _result = new ArrayList<CustomFieldData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomFieldData _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_CustomFieldData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomFieldData getFromId(final int id) {
    final String _sql = "SELECT * FROM customFieldData WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CustomFieldData _result;
      // Only the first matching row is used; when no row has this id the method returns null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_CustomFieldData(_cursor);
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
  public void deleteById(final int toDeleteId) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction opens and handed back in finally, even when
    // the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, toDeleteId);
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

  public static List<Class<?>> getRequiredConverters() {
    // Empty because this DAO builds its own DataConverter in a field and needs no converter
    // supplied from outside.
    return Collections.emptyList();
  }

  private CustomFieldData __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_CustomFieldData(Cursor cursor) {
    final CustomFieldData _entity;
    // getColumnIndex yields -1 for a column the result lacks, and each field below then falls back
    // to a default.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndex(cursor, "organisationId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int _cursorIndexOfEntity = CursorUtil.getColumnIndex(cursor, "entity");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(cursor, "updatedAt");
    final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndex(cursor, "lastUpdatedTimestamp");
    final int _tmpId;
    // A missing id column gives 0; int columns are read without a null check.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final int _tmpOrganisationId;
    if (_cursorIndexOfOrganisationId == -1) {
      _tmpOrganisationId = 0;
    } else {
      _tmpOrganisationId = cursor.getInt(_cursorIndexOfOrganisationId);
    }
    final String _tmpName;
    if (_cursorIndexOfName == -1) {
      _tmpName = null;
    } else {
      // Text columns are checked for SQL NULL so a NULL name reaches the entity as null, not as an
      // empty string.
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
    }
    final String _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = null;
    } else {
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
    }
    final String _tmpEntity;
    if (_cursorIndexOfEntity == -1) {
      _tmpEntity = null;
    } else {
      if (cursor.isNull(_cursorIndexOfEntity)) {
        _tmpEntity = null;
      } else {
        _tmpEntity = cursor.getString(_cursorIndexOfEntity);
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
      // The raw Long, null included, goes to the converter, which yields the Date passed to the
      // entity.
      _tmpUpdatedAt = __dataConverter.fromTimestamp(_tmpUpdatedAt_raw);
    }
    final Long _tmpLastUpdatedTimestamp;
    if (_cursorIndexOfLastUpdatedTimestamp == -1) {
      _tmpLastUpdatedTimestamp = null;
    } else {
      if (cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
        _tmpLastUpdatedTimestamp = null;
      } else {
        _tmpLastUpdatedTimestamp = cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
      }
    }
    // Arguments follow the entity constructor: id, organisationId, name, type, entity, updatedAt,
    // lastUpdatedTimestamp.
    _entity = new CustomFieldData(_tmpId,_tmpOrganisationId,_tmpName,_tmpType,_tmpEntity,_tmpUpdatedAt,_tmpLastUpdatedTimestamp);
    return _entity;
  }
}
