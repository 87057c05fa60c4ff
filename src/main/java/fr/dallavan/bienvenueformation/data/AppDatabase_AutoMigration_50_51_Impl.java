/*
 * Rebuilds the trainee_attendance table for schema version 51 in four steps. It creates a
 * replacement table, copies every row into it column by column, drops the old table and renames
 * the new one to the original name. All twenty-one columns are copied, so existing ids and
 * signature data carry over unchanged.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("deprecation")
class AppDatabase_AutoMigration_50_51_Impl extends Migration {
  public AppDatabase_AutoMigration_50_51_Impl() {
    super(50, 51);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_trainee_attendance` (`remoteId` INTEGER NOT NULL, `replacedById` INTEGER, `traineeRemoteId` INTEGER, `sequence` INTEGER NOT NULL, `day` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `status` TEXT, `signedAt` INTEGER, `signatureStatus` TEXT, `signaturePath` TEXT, `registrationId` INTEGER, `signByteArray` BLOB, `mealIncluded` INTEGER, `surveyIds` TEXT NOT NULL, `registration` TEXT, `startAt` INTEGER, `endAt` INTEGER, `arrivalLateness` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `replacedByRemoteId` INTEGER, `updatedAt` INTEGER)");
    // Values are matched by position, so the INSERT column list and the SELECT column list must
    // stay in the same order.
    db.execSQL("INSERT INTO `_new_trainee_attendance` (`remoteId`,`replacedById`,`traineeRemoteId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`signaturePath`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`startAt`,`endAt`,`arrivalLateness`,`id`,`replacedByRemoteId`,`updatedAt`) SELECT `remoteId`,`replacedById`,`traineeRemoteId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`signaturePath`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`startAt`,`endAt`,`arrivalLateness`,`id`,`replacedByRemoteId`,`updatedAt` FROM `trainee_attendance`");
    // The old table must be dropped before the rename, because the target name has to be free.
    db.execSQL("DROP TABLE `trainee_attendance`");
    db.execSQL("ALTER TABLE `_new_trainee_attendance` RENAME TO `trainee_attendance`");
  }
}
