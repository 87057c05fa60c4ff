/*
 * Moves the schema from 36 to 37. Session gets a nullable code column, and trainee_attendance is
 * rebuilt without the foreign key from traineeId to Trainee(id), which SQLite cannot drop in
 * place. The rebuild copies every column, including traineeRemoteId, startAt and endAt, then drops
 * the old table, renames the copy and recreates the index. traineeId stays as a plain column after
 * this step.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_36_37_Impl extends Migration {
  public AppDatabase_AutoMigration_36_37_Impl() {
    super(36, 37);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Session` ADD COLUMN `code` TEXT DEFAULT NULL");
    // Same shape as the version 36 table minus the traineeId foreign key, so deleting a Trainee no
    // longer cascades into attendance through traineeId.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_trainee_attendance` (`remoteId` INTEGER NOT NULL, `replacedById` INTEGER, `traineeId` INTEGER, `traineeRemoteId` INTEGER, `sequence` INTEGER NOT NULL, `day` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `status` TEXT, `signedAt` INTEGER, `signatureStatus` TEXT, `signaturePath` TEXT, `registrationId` INTEGER, `signByteArray` BLOB, `mealIncluded` INTEGER, `surveyIds` TEXT NOT NULL, `registration` TEXT, `startAt` INTEGER, `endAt` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `replacedByRemoteId` INTEGER, `updatedAt` INTEGER, FOREIGN KEY(`replacedById`) REFERENCES `Trainee`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`replacedByRemoteId`) REFERENCES `Trainee`(`remoteId`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_trainee_attendance` (`remoteId`,`replacedById`,`traineeId`,`traineeRemoteId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`signaturePath`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`startAt`,`endAt`,`id`,`replacedByRemoteId`,`updatedAt`) SELECT `remoteId`,`replacedById`,`traineeId`,`traineeRemoteId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`signaturePath`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`startAt`,`endAt`,`id`,`replacedByRemoteId`,`updatedAt` FROM `trainee_attendance`");
    db.execSQL("DROP TABLE `trainee_attendance`");
    db.execSQL("ALTER TABLE `_new_trainee_attendance` RENAME TO `trainee_attendance`");
    // The index no longer includes traineeId, matching the removed foreign key. The old index
    // vanished with the dropped table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainee_attendance_replacedById_sectionId_remoteId_replacedByRemoteId` ON `trainee_attendance` (`replacedById`, `sectionId`, `remoteId`, `replacedByRemoteId`)");
    // Still needed because the replacedById, replacedByRemoteId and sectionId keys remain, and
    // copied rows must satisfy them.
    DBUtil.foreignKeyCheck(db, "trainee_attendance");
  }
}
