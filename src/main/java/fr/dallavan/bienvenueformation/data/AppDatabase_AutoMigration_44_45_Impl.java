/*
 * Moves the schema from 44 to 45 by adding a nullable siteName column to Section and a nullable
 * traineeAppVerificationMode column to trainee_organisation. Existing rows read NULL in both.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_44_45_Impl extends Migration {
  public AppDatabase_AutoMigration_44_45_Impl() {
    super(44, 45);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Section` ADD COLUMN `siteName` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `trainee_organisation` ADD COLUMN `traineeAppVerificationMode` TEXT DEFAULT NULL");
  }
}
