/*
 * Moves the schema from 45 to 46 by adding a skipGeolocationHelp flag to userTrainee.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_45_46_Impl extends Migration {
  public AppDatabase_AutoMigration_45_46_Impl() {
    super(45, 46);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite needs a non-null default to add a NOT NULL column, so every existing row starts at 0.
    db.execSQL("ALTER TABLE `userTrainee` ADD COLUMN `skipGeolocationHelp` INTEGER NOT NULL DEFAULT 0");
  }
}
