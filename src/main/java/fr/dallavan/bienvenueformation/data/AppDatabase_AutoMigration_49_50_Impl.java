/*
 * Upgrades the local SQLite schema from version 49 to 50 by adding nullable address columns to
 * Trainee, a nullable timestamp column to userPreferenceData, and two new tables for custom field
 * definitions and per-trainee custom field values. Room calls migrate once with the open database,
 * and the version pair passed to the constructor tells Room which upgrade step this object covers.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("deprecation")
class AppDatabase_AutoMigration_49_50_Impl extends Migration {
  public AppDatabase_AutoMigration_49_50_Impl() {
    super(49, 50);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Trainee` ADD COLUMN `address` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Trainee` ADD COLUMN `zipCode` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Trainee` ADD COLUMN `city` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Trainee` ADD COLUMN `country` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `timestampTrainerCustomField` INTEGER DEFAULT NULL");
    // IF NOT EXISTS lets this statement pass without error if the table is already present.
    db.execSQL("CREATE TABLE IF NOT EXISTS `customFieldData` (`id` INTEGER NOT NULL, `organisationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `entity` TEXT NOT NULL, `updatedAt` INTEGER, `lastUpdatedTimestamp` INTEGER, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `traineeCustomFieldValue` (`id` INTEGER NOT NULL, `traineeId` INTEGER NOT NULL, `customFieldId` INTEGER NOT NULL, `updatedAt` INTEGER, `value` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
