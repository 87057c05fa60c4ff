/*
 * Rebuilds the Day table for schema version 52 so that it declares a foreign key from sectionId to
 * Section with cascading delete, which SQLite cannot add to an existing table with ALTER TABLE.
 * Rows are copied into a new table, the old table is dropped and the new one renamed. The
 * sectionId index is then recreated and the foreign keys are checked. The AUTO_MIGRATION_51_52
 * callback runs last.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings("deprecation")
class AppDatabase_AutoMigration_51_52_Impl extends Migration {
  private final AutoMigrationSpec callback = new AUTO_MIGRATION_51_52();

  public AppDatabase_AutoMigration_51_52_Impl() {
    super(51, 52);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Day` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayNumber` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `trainingId` INTEGER NOT NULL, `trainingCode` TEXT, `trainingTitle` TEXT, `sessionId` INTEGER NOT NULL, `entityName` TEXT, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `duration` INTEGER, `date` INTEGER NOT NULL, `sessionRemoteId` INTEGER, `sectionRemoteId` INTEGER, `sessionCode` TEXT NOT NULL, `sectionCode` TEXT NOT NULL, `comment` TEXT, `questionnairesResIds` TEXT NOT NULL, `mainTrainerId` INTEGER NOT NULL, `calendarUid` INTEGER, FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_Day` (`id`,`dayNumber`,`sectionId`,`trainingId`,`trainingCode`,`trainingTitle`,`sessionId`,`entityName`,`startAt`,`endAt`,`duration`,`date`,`sessionRemoteId`,`sectionRemoteId`,`sessionCode`,`sectionCode`,`comment`,`questionnairesResIds`,`mainTrainerId`,`calendarUid`) SELECT `id`,`dayNumber`,`sectionId`,`trainingId`,`trainingCode`,`trainingTitle`,`sessionId`,`entityName`,`startAt`,`endAt`,`duration`,`date`,`sessionRemoteId`,`sectionRemoteId`,`sessionCode`,`sectionCode`,`comment`,`questionnairesResIds`,`mainTrainerId`,`calendarUid` FROM `Day`");
    db.execSQL("DROP TABLE `Day`");
    db.execSQL("ALTER TABLE `_new_Day` RENAME TO `Day`");
    // Dropping the old table also dropped its indexes, so the index is recreated on the renamed
    // table.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_Day_sectionId` ON `Day` (`sectionId`)");
    // Throws if any copied Day row names a sectionId with no matching Section, which fails the
    // upgrade instead of leaving broken references behind.
    DBUtil.foreignKeyCheck(db, "Day");
    callback.onPostMigrate(db);
  }
}
