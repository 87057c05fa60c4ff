/*
 * Adds an insertSignatureNote text column to two tables for schema version 54. Existing rows get
 * an empty string in organisationPreferenceData and null in trainee_organisation.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("deprecation")
class AppDatabase_AutoMigration_53_54_Impl extends Migration {
  public AppDatabase_AutoMigration_53_54_Impl() {
    super(53, 54);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite requires a default value when a NOT NULL column is added to an existing table.
    db.execSQL("ALTER TABLE `organisationPreferenceData` ADD COLUMN `insertSignatureNote` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `trainee_organisation` ADD COLUMN `insertSignatureNote` TEXT DEFAULT NULL");
  }
}
