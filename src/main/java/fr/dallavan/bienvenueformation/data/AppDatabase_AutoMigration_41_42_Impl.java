/*
 * Moves the schema from 41 to 42 by adding a nullable arrivalLateness column to
 * trainee_attendance. Existing attendance rows read NULL there.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_41_42_Impl extends Migration {
  public AppDatabase_AutoMigration_41_42_Impl() {
    super(41, 42);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `trainee_attendance` ADD COLUMN `arrivalLateness` INTEGER DEFAULT NULL");
  }
}
