/*
 * Moves the schema from 47 to 48 by adding a nullable handled column to Trainee_abs. Existing
 * absence rows read it as NULL.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_47_48_Impl extends Migration {
  public AppDatabase_AutoMigration_47_48_Impl() {
    super(47, 48);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Trainee_abs` ADD COLUMN `handled` INTEGER DEFAULT NULL");
  }
}
