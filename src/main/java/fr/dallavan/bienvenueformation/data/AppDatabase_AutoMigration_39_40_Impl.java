/*
 * Moves the schema from 39 to 40 by dropping the notification table, with all its rows, and
 * creating notificationBF in its place. No rows are carried over. The spec object's onPostMigrate
 * hook runs after both statements.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_39_40_Impl extends Migration {
  private final AutoMigrationSpec callback = new AUTO_MIGRATION_39_40();

  public AppDatabase_AutoMigration_39_40_Impl() {
    super(39, 40);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE `notification`");
    // Rows inserted without types get 'ERROR'.
    db.execSQL("CREATE TABLE IF NOT EXISTS `notificationBF` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `types` TEXT NOT NULL DEFAULT 'ERROR', `priority` INTEGER NOT NULL, `targetId` INTEGER, `senderId` TEXT NOT NULL, `dateStart` INTEGER, `dateEnd` INTEGER, `title` TEXT, `content` TEXT, `shortContent` TEXT, `idSystemNotificationUUOD` TEXT NOT NULL, `status` INTEGER NOT NULL)");
    // Runs only after the new table exists, so the hook sees the version 40 schema.
    callback.onPostMigrate(db);
  }
}
