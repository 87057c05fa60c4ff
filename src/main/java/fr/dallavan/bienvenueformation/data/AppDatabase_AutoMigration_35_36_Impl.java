/*
 * Moves the schema from version 35 to 36 in one pass of SQL run by migrate. Nullable columns are
 * added in place to Section, Trainee and userPreferenceData, so existing rows read NULL there, and
 * two tables are created, userTrainee and trainee_registration. trainee_attendance is rebuilt
 * through a temporary copy because SQLite's ALTER TABLE cannot add foreign keys. The copy must
 * finish before the old table is dropped and the new one takes its name. A foreign key check on
 * the rebuilt table runs last.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_35_36_Impl extends Migration {
  public AppDatabase_AutoMigration_35_36_Impl() {
    // Room applies this migration only to a database at version 35, leaving it at 36.
    super(35, 36);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Section` ADD COLUMN `sectionSetting` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Trainee` ADD COLUMN `userTraineeUUid` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `userTraineeUuid` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `organizationId` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `timestampTraineeRegistration` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `timestampSection` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `timestampTraineeAttendance` INTEGER DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `userTrainee` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `email` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `language` TEXT NOT NULL)");
    // trainee_registration links to Trainee by remoteId, not by id, and updates or deletes of that
    // Trainee row cascade into its registrations.
    db.execSQL("CREATE TABLE IF NOT EXISTS `trainee_registration` (`id` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `traineeId` INTEGER NOT NULL, `code` TEXT, `updateAt` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`traineeId`) REFERENCES `Trainee`(`remoteId`) ON UPDATE CASCADE ON DELETE CASCADE )");
    // Indexing the child key lets cascades and lookups by trainee avoid scanning the whole table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainee_registration_traineeId` ON `trainee_registration` (`traineeId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_trainee_attendance` (`remoteId` INTEGER NOT NULL, `replacedById` INTEGER, `traineeId` INTEGER, `traineeRemoteId` INTEGER, `sequence` INTEGER NOT NULL, `day` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `status` TEXT, `signedAt` INTEGER, `signatureStatus` TEXT, `signaturePath` TEXT, `registrationId` INTEGER, `signByteArray` BLOB, `mealIncluded` INTEGER, `surveyIds` TEXT NOT NULL, `registration` TEXT, `startAt` INTEGER, `endAt` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `replacedByRemoteId` INTEGER, `updatedAt` INTEGER, FOREIGN KEY(`traineeId`) REFERENCES `Trainee`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`replacedById`) REFERENCES `Trainee`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`replacedByRemoteId`) REFERENCES `Trainee`(`remoteId`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // traineeRemoteId, startAt and endAt are left out of the copy list, so every copied row gets
    // NULL in them.
    db.execSQL("INSERT INTO `_new_trainee_attendance` (`remoteId`,`replacedById`,`traineeId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`signaturePath`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`id`,`replacedByRemoteId`,`updatedAt`) SELECT `remoteId`,`replacedById`,`traineeId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`signaturePath`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`id`,`replacedByRemoteId`,`updatedAt` FROM `trainee_attendance`");
    // Dropping the old table also drops its indexes, which is why the combined index is created
    // again after the rename.
    db.execSQL("DROP TABLE `trainee_attendance`");
    db.execSQL("ALTER TABLE `_new_trainee_attendance` RENAME TO `trainee_attendance`");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainee_attendance_traineeId_replacedById_sectionId_remoteId_replacedByRemoteId` ON `trainee_attendance` (`traineeId`, `replacedById`, `sectionId`, `remoteId`, `replacedByRemoteId`)");
    // Checks the rebuilt table for rows whose foreign keys point at missing Trainee or Section
    // rows, and fails the migration if any are found.
    DBUtil.foreignKeyCheck(db, "trainee_attendance");
  }
}
