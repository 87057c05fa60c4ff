/*
 * Stores, changes, removes and looks up questionnaire answer rows in the `questionnaire_res` table
 * through Room. The constructor builds three statement adapters around the shared database handle:
 * an insert and an update that write all five columns, and a delete keyed on `id`. Each public
 * write method runs one adapter inside its own transaction. `getCurrentRes` reads back the newest
 * row for a questionnaire and trainee pair. One `DataConverter` turns the answer set into text on
 * write and back into a set on read.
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
import fr.dallavan.bienvenueformation.model.data.QuestionRes;
import fr.dallavan.bienvenueformation.model.data.QuestionnaireRes;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireResDao_Impl implements QuestionnaireResDao {
  // Database handle shared by all adapters and queries; every write method opens and ends its own
  // transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuestionnaireRes> __insertionAdapterOfQuestionnaireRes;

  private final EntityDeletionOrUpdateAdapter<QuestionnaireRes> __deletionAdapterOfQuestionnaireRes;

  private final EntityDeletionOrUpdateAdapter<QuestionnaireRes> __updateAdapterOfQuestionnaireRes;

  // A single converter instance serves both the write adapters (set to text) and the cursor reader
  // (text to set), so writes and reads go through the same object.
  private final DataConverter __dataConverter = new DataConverter();

  public QuestionnaireResDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaireRes = new EntityInsertionAdapter<QuestionnaireRes>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` writes an id of 0 as NULL, so an entity that has no id yet is inserted
        // with a NULL key rather than 0. OR ABORT makes a constraint conflict throw and undo only
        // this statement.
        return "INSERT OR ABORT INTO `questionnaire_res` (`id`,`questionnaireId`,`traineeId`,`resQuestions`,`isSend`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireRes value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQuestionnaireId());
        stmt.bindLong(3, value.getTraineeId());
        // The answer set is saved as one text value. A null from the converter stores SQL NULL
        // instead of calling bindString with null.
        final String _tmp = __dataConverter.fromListQuestionRes(value.getResQuestions());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The boolean is kept as an integer, 1 for true and 0 for false, and the reader below
        // treats any nonzero value as true.
        final int _tmp_1 = value.isSend() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__deletionAdapterOfQuestionnaireRes = new EntityDeletionOrUpdateAdapter<QuestionnaireRes>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `questionnaire_res` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireRes value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfQuestionnaireRes = new EntityDeletionOrUpdateAdapter<QuestionnaireRes>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites `id` with the same value used in the WHERE clause, so the key
        // never changes. An id that matches no row leaves the table untouched and raises no error.
        return "UPDATE OR ABORT `questionnaire_res` SET `id` = ?,`questionnaireId` = ?,`traineeId` = ?,`resQuestions` = ?,`isSend` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionnaireRes value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getQuestionnaireId());
        stmt.bindLong(3, value.getTraineeId());
        final String _tmp = __dataConverter.fromListQuestionRes(value.getResQuestions());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final int _tmp_1 = value.isSend() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Parameter 6 feeds the WHERE clause. It must be the entity's current id, or a different
        // row, or none, would be overwritten.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final QuestionnaireRes questionnaireRes) {
    // Room's check that this blocking call is not made inside a coroutine suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls the write back before the exception propagates.
      final long _result = __insertionAdapterOfQuestionnaireRes.insertAndReturnId(questionnaireRes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final QuestionnaireRes questionnaireRes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows changed, and this method discards it, so callers
      // cannot tell whether the id matched a row.
      __updateAdapterOfQuestionnaireRes.handle(questionnaireRes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final QuestionnaireRes questionnaireRes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the entity's id only; the object's other field values are not compared against
      // the stored row.
      __deletionAdapterOfQuestionnaireRes.handle(questionnaireRes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public QuestionnaireRes getCurrentRes(final int questionnaireId, final int traineeId) {
    // Ordering by id descending with LIMIT 1 picks the row with the highest id for the pair. With
    // ids 3 and 7 stored for questionnaire 2 and trainee 5, the row with id 7 is returned.
    final String _sql = "SELECT * FROM questionnaire_res WHERE questionnaireId = ? AND traineeId = ? ORDER BY id DESC LIMIT 1";
    // The statement comes from Room's shared pool, so it must be released in the finally block
    // below, or the pooled object is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionnaireId);
    _argIndex++;
    _statement.bindLong(_argIndex, traineeId);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final QuestionnaireRes _result;
      // When no row matches, the cursor is empty and the method returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_QuestionnaireRes(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Each column is looked up by name. A column missing from the cursor yields index -1, and that
  // field falls back to 0, null or false instead of failing.
  private QuestionnaireRes __entityCursorConverter_fr_dallavan_bienvenueformation_model_data_QuestionnaireRes(Cursor cursor) {
    final QuestionnaireRes _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfQuestionnaireId = CursorUtil.getColumnIndex(cursor, "questionnaireId");
    final int _cursorIndexOfTraineeId = CursorUtil.getColumnIndex(cursor, "traineeId");
    final int _cursorIndexOfResQuestions = CursorUtil.getColumnIndex(cursor, "resQuestions");
    final int _cursorIndexOfIsSend = CursorUtil.getColumnIndex(cursor, "isSend");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final int _tmpQuestionnaireId;
    if (_cursorIndexOfQuestionnaireId == -1) {
      _tmpQuestionnaireId = 0;
    } else {
      _tmpQuestionnaireId = cursor.getInt(_cursorIndexOfQuestionnaireId);
    }
    final int _tmpTraineeId;
    if (_cursorIndexOfTraineeId == -1) {
      _tmpTraineeId = 0;
    } else {
      _tmpTraineeId = cursor.getInt(_cursorIndexOfTraineeId);
    }
    final Set<QuestionRes> _tmpResQuestions;
    if (_cursorIndexOfResQuestions == -1) {
      _tmpResQuestions = null;
    } else {
      final String _tmpResQuestions_raw;
      if (cursor.isNull(_cursorIndexOfResQuestions)) {
        _tmpResQuestions_raw = null;
      } else {
        _tmpResQuestions_raw = cursor.getString(_cursorIndexOfResQuestions);
      }
      // A stored NULL reaches the converter as a null string; what that becomes is decided by
      // `toListQuestionRes`.
      _tmpResQuestions = __dataConverter.toListQuestionRes(_tmpResQuestions_raw);
    }
    final boolean _tmpIsSend;
    if (_cursorIndexOfIsSend == -1) {
      _tmpIsSend = false;
    } else {
      _tmpIsSend = cursor.getInt(_cursorIndexOfIsSend) != 0;
    }
    _entity = new QuestionnaireRes(_tmpId,_tmpQuestionnaireId,_tmpTraineeId,_tmpResQuestions,_tmpIsSend);
    return _entity;
  }
}
