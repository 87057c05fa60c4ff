/*
 * Adds a nullable lastReadRssUpdate text column to userPreferenceData and a nullable datePublished
 * text column to rss_update for schema version 58; existing rows read null in both.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("deprecation")
class AppDatabase_AutoMigration_57_58_Impl extends Migration {
  public AppDatabase_AutoMigration_57_58_Impl() {
    super(57, 58);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `lastReadRssUpdate` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `rss_update` ADD COLUMN `datePublished` TEXT DEFAULT NULL");
  }
}
