/*
 * Moves the schema to version 56 by adding four nullable notification flags to userPreferenceData
 * and rebuilding Synchro with new columns. It then runs the AUTO_MIGRATION_55_56 callback.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("deprecation")
class AppDatabase_AutoMigration_55_56_Impl extends Migration {
  private final AutoMigrationSpec callback = new AUTO_MIGRATION_55_56();

  public AppDatabase_AutoMigration_55_56_Impl() {
    super(55, 56);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `canDayNotificationAbs` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `canDayNotification` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `canElementSynchroReminder` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `canSurveyEntries` INTEGER DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Synchro` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `targetKey` TEXT, `targetIds` TEXT NOT NULL DEFAULT '', `dataItems` TEXT NOT NULL DEFAULT '', `date` INTEGER)");
    // Only id and targetKey are copied. In each copied row, userId and date are null, and
    // targetIds and dataItems take their empty-string defaults.
    db.execSQL("INSERT INTO `_new_Synchro` (`id`,`targetKey`) SELECT `id`,`targetKey` FROM `Synchro`");
    db.execSQL("DROP TABLE `Synchro`");
    db.execSQL("ALTER TABLE `_new_Synchro` RENAME TO `Synchro`");
    // Runs after the rename, so the callback sees Synchro in its new shape.
    callback.onPostMigrate(db);
  }
}
