/*
 * Moves the schema from 48 to 49 by rebuilding trainee_attendance without its traineeId column,
 * keeping traineeRemoteId, arrivalLateness and the other fields. The steps run in a fixed order:
 * create the new table, copy rows, drop the old table, rename, recreate the index, check foreign
 * keys, then call the spec's onPostMigrate hook. The hook therefore sees the finished schema.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class AppDatabase_AutoMigration_48_49_Impl extends Migration {
  private final AutoMigrationSpec callback = new AUTO_MIGRATION_48_49();

  public AppDatabase_AutoMigration_48_49_Impl() {
    super(48, 49);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_trainee_attendance` (`remoteId` INTEGER NOT NULL, `replacedById` INTEGER, `traineeRemoteId` INTEGER, `sequence` INTEGER NOT NULL, `day` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `status` TEXT, `signedAt` INTEGER, `signatureStatus` TEXT, `signaturePath` TEXT, `registrationId` INTEGER, `signByteArray` BLOB, `mealIncluded` INTEGER, `surveyIds` TEXT NOT NULL, `registration` TEXT, `startAt` INTEGER, `endAt` INTEGER, `arrivalLateness` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `replacedByRemoteId` INTEGER, `updatedAt` INTEGER, FOREIGN KEY(`replacedById`) REFERENCES `Trainee`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`replacedByRemoteId`) REFERENCES `Trainee`(`remoteId`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // traineeId is absent from both column lists, so its values are lost.
    db.execSQL("INSERT INTO `_new_trainee_attendance` (`remoteId`,`replacedById`,`traineeRemoteId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`signaturePath`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`startAt`,`endAt`,`arrivalLateness`,`id`,`replacedByRemoteId`,`updatedAt`) SELECT `remoteId`,`replacedById`,`traineeRemoteId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`signaturePath`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`startAt`,`endAt`,`arrivalLateness`,`id`,`replacedByRemoteId`,`updatedAt` FROM `trainee_attendance`");
    db.execSQL("DROP TABLE `trainee_attendance`");
    db.execSQL("ALTER TABLE `_new_trainee_attendance` RENAME TO `trainee_attendance`");
    // Needed again because dropping the old table removed its indexes.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainee_attendance_replacedById_sectionId_remoteId_replacedByRemoteId` ON `trainee_attendance` (`replacedById`, `sectionId`, `remoteId`, `replacedByRemoteId`)");
    // Fails the migration if any copied row references a missing Trainee or Section row through
    // the remaining keys.
    DBUtil.foreignKeyCheck(db, "trainee_attendance");
    // Runs only after the foreign key check passes.
    callback.onPostMigrate(db);
  }
}
