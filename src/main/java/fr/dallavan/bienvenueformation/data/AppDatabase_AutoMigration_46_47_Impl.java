/*
 * Moves the schema from 46 to 47 by adding a nullable timestampTrainerSurveyEntries column to
 * userPreferenceData and creating the TrainerSurveyEntries table.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("unchecked")
class AppDatabase_AutoMigration_46_47_Impl extends Migration {
  public AppDatabase_AutoMigration_46_47_Impl() {
    super(46, 47);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `userPreferenceData` ADD COLUMN `timestampTrainerSurveyEntries` INTEGER DEFAULT NULL");
    // id is a plain primary key without AUTOINCREMENT, so rows arrive with their ids. expiresAt
    // and lastSentAt are text, while lastUpdatedTimestamp is an integer. Every column is NOT NULL,
    // so each insert must supply all of them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `TrainerSurveyEntries` (`id` INTEGER NOT NULL, `entryUrl` TEXT NOT NULL, `expiresAt` TEXT NOT NULL, `isDone` INTEGER NOT NULL, `lastSentAt` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `surveyAccessibleByTrainers` INTEGER NOT NULL, `surveyAnonymousResponse` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `surveyName` TEXT NOT NULL, `surveyTrainerResultsAccess` INTEGER NOT NULL, `surveyType` TEXT NOT NULL, `trainerId` INTEGER NOT NULL, `webToken` TEXT NOT NULL, PRIMARY KEY(`id`))");
  }
}
