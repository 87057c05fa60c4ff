/*
 * Stores and reads RssUpdate rows in the rss_update table through Room. The constructor builds an
 * insert adapter and an update adapter, each holding its SQL and binding the eight columns, and
 * insert and update run them inside a transaction. Each read method acquires a RoomSQLiteQuery,
 * binds its argument, runs it with DBUtil.query and turns rows into RssUpdate objects with the
 * shared private cursor converter, then closes the cursor and releases the statement in finally.
 * The query texts equal the Sect.RssUpdate constants with each :name written as ?. Each read and
 * write call is blocking and first asserts it is not inside a suspending transaction.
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
import fr.dallavan.bienvenueformation.model.data.RssUpdate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RssUpdateDao_Impl implements RssUpdateDao {
  // Every statement runs against this database, and its begin, success and end calls wrap each
  // write.
  private final RoomDatabase __db;

  // This adapter holds the INSERT text and binds one RssUpdate into it; only insert uses it.
  private final EntityInsertionAdapter<RssUpdate> __insertionAdapterOfRssUpdate;

  // This adapter holds the UPDATE text and binds one RssUpdate into it, matching the row by id;
  // update uses it.
  private final EntityDeletionOrUpdateAdapter<RssUpdate> __updateAdapterOfRssUpdate;

  public RssUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRssUpdate = new EntityInsertionAdapter<RssUpdate>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, while an id of 7 is written as 7. OR ABORT makes
        // a constraint violation fail the statement with an exception.
        return "INSERT OR ABORT INTO `rss_update` (`id`,`remoteId`,`fullUrl`,`title`,`contentUTML`,`versionName`,`summary`,`datePublished`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RssUpdate value) {
        stmt.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteId());
        }
        if (value.getFullUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContentUTML() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentUTML());
        }
        if (value.getVersionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersionName());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSummary());
        }
        if (value.getDatePublished() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDatePublished());
        }
      }
    };
    this.__updateAdapterOfRssUpdate = new EntityDeletionOrUpdateAdapter<RssUpdate>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value at position 1 and as the WHERE key at position 9,
        // so an update keeps the row's id and touches only the row whose id equals value.getId().
        return "UPDATE OR ABORT `rss_update` SET `id` = ?,`remoteId` = ?,`fullUrl` = ?,`title` = ?,`contentUTML` = ?,`versionName` = ?,`summary` = ?,`datePublished` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RssUpdate value) {
        stmt.bindLong(1, value.getId());
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemoteId());
        }
        if (value.getFullUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getContentUTML() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentUTML());
        }
        if (value.getVersionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersionName());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSummary());
        }
        if (value.getDatePublished() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDatePublished());
        }
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(final RssUpdate rssUpdate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRssUpdate.insert(rssUpdate);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in finally rolls it back and the exception reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RssUpdate rssUpdate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this row; when no row has that id, nothing changes and no error
      // is raised.
      __updateAdapterOfRssUpdate.handle(rssUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RssUpdate> getAll() {
    final String _sql = "SELECT * FROM rss_update";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count, and with no rows the method returns an empty list
      // rather than null.
      final List<RssUpdate> _result = new ArrayList<RssUpdate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RssUpdate _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_RssUpdate(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are freed even when conversion throws, and release hands the
      // RoomSQLiteQuery back to Room for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RssUpdate getById(final int id) {
    final String _sql = "SELECT * FROM rss_update WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final RssUpdate _result;
      // Only the first row is read, and the result is null when nothing matches.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_RssUpdate(_cursor);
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
  public RssUpdate getByRemoteId(final String remoteId) {
    final String _sql = "SELECT * FROM rss_update WHERE remoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null remoteId is bound as NULL, and remoteId = NULL is never true in SQL, so passing null
    // returns null even when rows have no remoteId.
    if (remoteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final RssUpdate _result;
      // When several rows share the remoteId, the method returns whichever row the cursor yields
      // first.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_RssUpdate(_cursor);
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
  public List<RssUpdate> getByVersionName(final String versionName) {
    final String _sql = "SELECT * FROM rss_update WHERE versionName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getByRemoteId, a null versionName matches no row and yields an empty list.
    if (versionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, versionName);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RssUpdate> _result = new ArrayList<RssUpdate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RssUpdate _item;
        _item = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_RssUpdate(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The DAO reports no extra converter classes, because every RssUpdate column is read and written
  // directly as an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one RssUpdate from the cursor's current row without moving the cursor. Columns are
  // looked up by name, so any column order works. A column missing from the projection gives index
  // -1 and falls back to 0 for id and null for the strings, and an SQL NULL also gives null. For
  // example, a row selected without summary still yields an RssUpdate whose summary is null.
  private RssUpdate __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_RssUpdate(Cursor cursor) {
    final RssUpdate _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndex(cursor, "remoteId");
    final int _cursorIndexOfFullUrl = CursorUtil.getColumnIndex(cursor, "fullUrl");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfContentUTML = CursorUtil.getColumnIndex(cursor, "contentUTML");
    final int _cursorIndexOfVersionName = CursorUtil.getColumnIndex(cursor, "versionName");
    final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(cursor, "summary");
    final int _cursorIndexOfDatePublished = CursorUtil.getColumnIndex(cursor, "datePublished");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      // Because id is a plain int, a missing id column yields 0 rather than null.
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpRemoteId;
    if (_cursorIndexOfRemoteId == -1) {
      _tmpRemoteId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfRemoteId)) {
        _tmpRemoteId = null;
      } else {
        _tmpRemoteId = cursor.getString(_cursorIndexOfRemoteId);
      }
    }
    final String _tmpFullUrl;
    if (_cursorIndexOfFullUrl == -1) {
      _tmpFullUrl = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFullUrl)) {
        _tmpFullUrl = null;
      } else {
        _tmpFullUrl = cursor.getString(_cursorIndexOfFullUrl);
      }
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
    final String _tmpContentUTML;
    if (_cursorIndexOfContentUTML == -1) {
      _tmpContentUTML = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContentUTML)) {
        _tmpContentUTML = null;
      } else {
        _tmpContentUTML = cursor.getString(_cursorIndexOfContentUTML);
      }
    }
    final String _tmpVersionName;
    if (_cursorIndexOfVersionName == -1) {
      _tmpVersionName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfVersionName)) {
        _tmpVersionName = null;
      } else {
        _tmpVersionName = cursor.getString(_cursorIndexOfVersionName);
      }
    }
    final String _tmpSummary;
    if (_cursorIndexOfSummary == -1) {
      _tmpSummary = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSummary)) {
        _tmpSummary = null;
      } else {
        _tmpSummary = cursor.getString(_cursorIndexOfSummary);
      }
    }
    final String _tmpDatePublished;
    if (_cursorIndexOfDatePublished == -1) {
      _tmpDatePublished = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDatePublished)) {
        _tmpDatePublished = null;
      } else {
        _tmpDatePublished = cursor.getString(_cursorIndexOfDatePublished);
      }
    }
    // The arguments follow the RssUpdate constructor order: id, remoteId, fullUrl, title,
    // contentUTML, versionName, summary, datePublished.
    _entity = new RssUpdate(_tmpId,_tmpRemoteId,_tmpFullUrl,_tmpTitle,_tmpContentUTML,_tmpVersionName,_tmpSummary,_tmpDatePublished);
    return _entity;
  }
}
