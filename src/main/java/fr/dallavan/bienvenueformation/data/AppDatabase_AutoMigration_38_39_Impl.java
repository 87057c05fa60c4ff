/*
 * Moves the schema from 38 to 39 by adding two nullable columns to userPreferenceData. Existing
 * rows read NULL in both, and no data is copied.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_38_39_Impl extends Migration {
  public AppDatabase_AutoMigration_38_39_Impl() {
    super(38, 39);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `incomingSection` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `needSignature` INTEGER DEFAULT NULL");
  }
}
