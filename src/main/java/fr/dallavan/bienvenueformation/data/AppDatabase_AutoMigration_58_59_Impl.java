/*
 * Moves the schema to version 59 in three steps that run in order. A signatureUrl column is added
 * to trainee_attendance. Then trainer_attendance is rebuilt with foreign keys to Trainer, Section
 * and Training plus three indexes, and trainee_attendance is rebuilt again without its
 * signaturePath column. Each rebuild creates a new table, copies rows across, drops the old table
 * and renames the new one. The AUTO_MIGRATION_58_59 callback runs last, after both tables have
 * their final shape.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("deprecation")
class AppDatabase_AutoMigration_58_59_Impl extends Migration {
  private final AutoMigrationSpec callback = new AUTO_MIGRATION_58_59();

  public AppDatabase_AutoMigration_58_59_Impl() {
    super(58, 59);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `trainee_attendance` ADD COLUMN `signatureUrl` TEXT DEFAULT NULL");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_trainer_attendance` (`id` INTEGER NOT NULL, `trainerId` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `day` INTEGER NOT NULL, `startAt` INTEGER, `endAt` INTEGER, `sectionId` INTEGER NOT NULL, `trainingId` INTEGER NOT NULL, `status` TEXT, `signedAt` INTEGER, `signatureUrl` TEXT, `signByteArray` BLOB, `calendarUid` INTEGER, `registration` TEXT, `updatedAt` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`trainerId`) REFERENCES `Trainer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trainingId`) REFERENCES `Training`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
    // signatureUrl is absent from the copy, so every migrated trainer_attendance row starts with a
    // null signatureUrl.
    db.execSQL("INSERT INTO `_new_trainer_attendance` (`id`,`trainerId`,`sequence`,`day`,`startAt`,`endAt`,`sectionId`,`trainingId`,`status`,`signedAt`,`signByteArray`,`calendarUid`,`registration`,`updatedAt`) SELECT `id`,`trainerId`,`sequence`,`day`,`startAt`,`endAt`,`sectionId`,`trainingId`,`status`,`signedAt`,`signByteArray`,`calendarUid`,`registration`,`updatedAt` FROM `trainer_attendance`");
    db.execSQL("DROP TABLE `trainer_attendance`");
    db.execSQL("ALTER TABLE `_new_trainer_attendance` RENAME TO `trainer_attendance`");
    // The three indexes are created after the rename because dropping the old table removed its
    // indexes.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainer_attendance_trainerId` ON `trainer_attendance` (`trainerId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainer_attendance_trainingId` ON `trainer_attendance` (`trainingId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainer_attendance_sectionId` ON `trainer_attendance` (`sectionId`)");
    // Throws if a copied row points at a missing Trainer, Section or Training, which stops the
    // upgrade here before trainee_attendance is touched.
    DBUtil.foreignKeyCheck(db, "trainer_attendance");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_trainee_attendance` (`remoteId` INTEGER NOT NULL, `replacedById` INTEGER, `traineeRemoteId` INTEGER, `sequence` INTEGER NOT NULL, `day` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `status` TEXT, `signedAt` INTEGER, `signatureStatus` TEXT, `signatureUrl` TEXT, `registrationId` INTEGER, `signByteArray` BLOB, `mealIncluded` INTEGER, `surveyIds` TEXT NOT NULL, `registration` TEXT, `startAt` INTEGER, `endAt` INTEGER, `arrivalLateness` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `replacedByRemoteId` INTEGER, `updatedAt` INTEGER)");
    // Neither signaturePath nor signatureUrl is copied. After this step every trainee_attendance
    // row has a null signatureUrl, and the old signaturePath values are gone.
    db.execSQL("INSERT INTO `_new_trainee_attendance` (`remoteId`,`replacedById`,`traineeRemoteId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`startAt`,`endAt`,`arrivalLateness`,`id`,`replacedByRemoteId`,`updatedAt`) SELECT `remoteId`,`replacedById`,`traineeRemoteId`,`sequence`,`day`,`sectionId`,`status`,`signedAt`,`signatureStatus`,`registrationId`,`signByteArray`,`mealIncluded`,`surveyIds`,`registration`,`startAt`,`endAt`,`arrivalLateness`,`id`,`replacedByRemoteId`,`updatedAt` FROM `trainee_attendance`");
    db.execSQL("DROP TABLE `trainee_attendance`");
    // No foreign key check follows, since the new trainee_attendance table declares no foreign
    // keys.
    db.execSQL("ALTER TABLE `_new_trainee_attendance` RENAME TO `trainee_attendance`");
    callback.onPostMigrate(db);
  }
}
