/*
 * Moves the schema from 40 to 41 with four nullable columns on Trainee, one on userPreferenceData,
 * and two new tables, Trainee_abs and trainee_organisation. Every change is additive, so existing
 * rows keep their data and read NULL in the new columns.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_40_41_Impl extends Migration {
  public AppDatabase_AutoMigration_40_41_Impl() {
    super(40, 41);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Trainee` ADD COLUMN `organizationUuid` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Trainee` ADD COLUMN `organizationName` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Trainee` ADD COLUMN `organizationLogoUrl` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Trainee` ADD COLUMN `language` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `timestampTraineeAbs` INTEGER DEFAULT NULL");
    // id has no AUTOINCREMENT, so each row must be inserted with its id. The self-justification
    // submitted, until and status fields are stored as text, not integers.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Trainee_abs` (`id` INTEGER NOT NULL, `traineeId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `absenceReason` TEXT, `isJustified` INTEGER NOT NULL, `proofFileName` TEXT, `selfJustificationSubmittedAt` TEXT, `selfJustificationNote` TEXT, `selfJustificationUntil` TEXT, `selfJustificationStatus` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // Unlike Trainee_abs, id here is generated, and every other column is nullable.
    db.execSQL("CREATE TABLE IF NOT EXISTS `trainee_organisation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `absenceReasons` TEXT, `selfJustificationAllowed` INTEGER, `signBeforeSlotStartDelay` INTEGER, `traineeAppSigningMode` TEXT)");
  }
}
