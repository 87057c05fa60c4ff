/*
 * Writes Questionnaire objects to the questionnaire table through Room: insert-or-replace, delete
 * by id and full update by id, each run in its own transaction on the shared database. Before
 * binding, the question list is turned into one text column by DataConverter.fromListQuestion. The
 * class only writes and has no read method.
 */
package fr.dallavan.bienvenueformation.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import fr.dallavan.bienvenueformation.data.DataConverter;
import fr.dallavan.bienvenueformation.model.data.Questionnaire;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireDao_Impl implements QuestionnaireDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Questionnaire> __insertionAdapterOfQuestionnaire;

  // One converter instance is shared by the insert and update bindings, so both serialise
  // questions the same way.
  private final DataConverter __dataConverter = new DataConverter();

  private final EntityDeletionOrUpdateAdapter<Questionnaire> __deletionAdapterOfQuestionnaire;

  private final EntityDeletionOrUpdateAdapter<Questionnaire> __updateAdapterOfQuestionnaire;

  public QuestionnaireDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaire = new EntityInsertionAdapter<Questionnaire>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so a new questionnaire is not stored under key
        // 0; any other id is written as given, and OR REPLACE overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `questionnaire` (`id`,`name`,`questions`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Questionnaire value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        // The serialised list is bound as text; if the converter returns null, the column is set
        // to NULL.
        _tmp = __dataConverter.fromListQuestion(value.getQuestions());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__deletionAdapterOfQuestionnaire = new EntityDeletionOrUpdateAdapter<Questionnaire>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only; an unknown id removes nothing without error.
        return "DELETE FROM `questionnaire` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Questionnaire value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfQuestionnaire = new EntityDeletionOrUpdateAdapter<Questionnaire>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint conflict instead of replacing another row;
        // parameter 4 is the WHERE key.
        return "UPDATE OR ABORT `questionnaire` SET `id` = ?,`name` = ?,`questions` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Questionnaire value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        _tmp = __dataConverter.fromListQuestion(value.getQuestions());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The key comes from the same getId() as parameter 1, so an update cannot change a
        // questionnaire's id.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final Questionnaire questionnaire) {
    // Each write fails fast inside a suspending transaction, and endTransaction in finally rolls
    // back if the adapter throws before setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionnaire.insert(questionnaire);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Questionnaire questionnaire) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfQuestionnaire.handle(questionnaire);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Questionnaire questionnaire) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQuestionnaire.handle(questionnaire);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
