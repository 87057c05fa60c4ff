/*
 * Moves the schema from 42 to 43 by rebuilding userPreferenceData with the columns and constraints
 * declared in the new table. It creates a temporary table, copies rows column by column, drops the
 * old table and renames the copy, in that order, so the data exists in both tables until the drop.
 * No foreign keys are involved, so no check follows.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_42_43_Impl extends Migration {
  public AppDatabase_AutoMigration_42_43_Impl() {
    super(42, 43);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_userPreferenceData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trainerId` INTEGER, `userTraineeUuid` TEXT, `organizationId` INTEGER, `calendarIdSynchro` INTEGER NOT NULL, `lockTimeSecond` INTEGER NOT NULL, `isLockEmargerEnable` INTEGER NOT NULL, `pinCodeEncrypted` TEXT NOT NULL, `isLockModeEnable` INTEGER NOT NULL, `isFingerLockEnable` INTEGER NOT NULL, `lastLockCheck` INTEGER, `lastTokenCheck` INTEGER, `lastHasthandshakeDate` INTEGER NOT NULL, `email` TEXT NOT NULL, `token` TEXT, `dateLastConnection` INTEGER NOT NULL, `lastSynchro` INTEGER NOT NULL, `lastConnectionMode` TEXT NOT NULL, `timestampTraineeRegistration` INTEGER, `timestampSection` INTEGER, `timestampTraineeAttendance` INTEGER, `timestampTraineeAbs` INTEGER, `incomingSection` INTEGER, `needSignature` INTEGER)");
    // Only listed columns are copied, and any column of the old table missing here is discarded.
    // The insert fails, and the migration with it, if an old row holds NULL in a column this table
    // declares NOT NULL.
    db.execSQL("INSERT INTO `_new_userPreferenceData` (`id`,`trainerId`,`userTraineeUuid`,`organizationId`,`calendarIdSynchro`,`lockTimeSecond`,`isLockEmargerEnable`,`pinCodeEncrypted`,`isLockModeEnable`,`isFingerLockEnable`,`lastLockCheck`,`lastTokenCheck`,`lastHasthandshakeDate`,`email`,`token`,`dateLastConnection`,`lastSynchro`,`lastConnectionMode`,`timestampTraineeRegistration`,`timestampSection`,`timestampTraineeAttendance`,`timestampTraineeAbs`,`incomingSection`,`needSignature`) SELECT `id`,`trainerId`,`userTraineeUuid`,`organizationId`,`calendarIdSynchro`,`lockTimeSecond`,`isLockEmargerEnable`,`pinCodeEncrypted`,`isLockModeEnable`,`isFingerLockEnable`,`lastLockCheck`,`lastTokenCheck`,`lastHasthandshakeDate`,`email`,`token`,`dateLastConnection`,`lastSynchro`,`lastConnectionMode`,`timestampTraineeRegistration`,`timestampSection`,`timestampTraineeAttendance`,`timestampTraineeAbs`,`incomingSection`,`needSignature` FROM `userPreferenceData`");
    db.execSQL("DROP TABLE `userPreferenceData`");
    // After the rename the table has its original name, so queries against userPreferenceData work
    // unchanged.
    db.execSQL("ALTER TABLE `_new_userPreferenceData` RENAME TO `userPreferenceData`");
  }
}
