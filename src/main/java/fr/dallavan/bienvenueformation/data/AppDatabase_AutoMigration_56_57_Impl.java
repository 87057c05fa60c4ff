/*
 * Creates the rss_update table for schema version 57, with an auto-incremented local id, a
 * required remoteId and nullable text fields; no existing table or row is changed.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("deprecation")
class AppDatabase_AutoMigration_56_57_Impl extends Migration {
  public AppDatabase_AutoMigration_56_57_Impl() {
    super(56, 57);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `rss_update` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` TEXT NOT NULL, `fullUrl` TEXT, `title` TEXT, `contentUTML` TEXT, `versionName` TEXT, `summary` TEXT)");
  }
}
