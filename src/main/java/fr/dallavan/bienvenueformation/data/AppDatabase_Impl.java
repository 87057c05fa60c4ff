/*
 * Builds the SQLite database behind the app's trainer, trainee, section, attendance, survey,
 * preference and notification records, and hands out the data-access objects that work on it.
 * createOpenHelper wraps a RoomOpenHelper delegate at schema version 59 around the configured
 * open-helper factory. That delegate creates the 25 tables on a fresh file and drops them on a
 * destructive reset. It also switches foreign keys on at every open and checks each table's
 * columns, keys and indices against the layout the entities expect. getAutoMigrations supplies the
 * ordered steps Room may chain to reach version 59, and the invalidation tracker watches the same
 * 25 table names so observers hear about writes. Each DAO getter builds its implementation once
 * per database instance, behind a volatile field and the instance lock, and passes `this` so every
 * DAO shares the same open helper and transactions.
 */
package fr.dallavan.bienvenueformation.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import fr.dallavan.bienvenueformation.data.dao.CustomFieldDataDao;
import fr.dallavan.bienvenueformation.data.dao.CustomFieldDataDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.DayDao;
import fr.dallavan.bienvenueformation.data.dao.DayDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.NotificationDao;
import fr.dallavan.bienvenueformation.data.dao.NotificationDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.OrganisationPreferenceDao;
import fr.dallavan.bienvenueformation.data.dao.OrganisationPreferenceDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.QuestionnaireDao;
import fr.dallavan.bienvenueformation.data.dao.QuestionnaireDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.QuestionnaireResDao;
import fr.dallavan.bienvenueformation.data.dao.QuestionnaireResDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.RemoteSignatureDao;
import fr.dallavan.bienvenueformation.data.dao.RemoteSignatureDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.RssUpdateDao;
import fr.dallavan.bienvenueformation.data.dao.RssUpdateDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.SectionDao;
import fr.dallavan.bienvenueformation.data.dao.SectionDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.SessionDao;
import fr.dallavan.bienvenueformation.data.dao.SessionDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.SynchroDao;
import fr.dallavan.bienvenueformation.data.dao.SynchroDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.TraineeAbsDao;
import fr.dallavan.bienvenueformation.data.dao.TraineeAbsDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao;
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.TraineeCustomFieldValueDao;
import fr.dallavan.bienvenueformation.data.dao.TraineeCustomFieldValueDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.TraineeDao;
import fr.dallavan.bienvenueformation.data.dao.TraineeDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.TraineeOrganisationDao;
import fr.dallavan.bienvenueformation.data.dao.TraineeOrganisationDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.TraineeRegistrationDao;
import fr.dallavan.bienvenueformation.data.dao.TraineeRegistrationDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.TrainerAttendanceDao;
import fr.dallavan.bienvenueformation.data.dao.TrainerAttendanceDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.TrainerDao;
import fr.dallavan.bienvenueformation.data.dao.TrainerDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.TrainerSurveyEntriesDao;
import fr.dallavan.bienvenueformation.data.dao.TrainerSurveyEntriesDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.TrainingDao;
import fr.dallavan.bienvenueformation.data.dao.TrainingDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.UserPreferenceDataDao;
import fr.dallavan.bienvenueformation.data.dao.UserPreferenceDataDao_Impl;
import fr.dallavan.bienvenueformation.data.dao.UserTraineeDao;
import fr.dallavan.bienvenueformation.data.dao.UserTraineeDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked and deprecation warnings are silenced for the whole class because it overrides
 * RoomDatabase hooks and reads inherited fields such as mCallbacks and mDatabase, whose signatures
 * trigger those warnings. Removing the annotation changes no behaviour, only build output.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached SectionDao_Impl, null until sectionDao() first runs. It is volatile so a thread that
  // sees a non-null value on the unlocked fast path also sees the fully constructed object written
  // inside the synchronized block.
  private volatile SectionDao _sectionDao;

  // Cached SessionDao_Impl, filled by sessionDao() on first use; volatile for the same unlocked
  // read as the section field.
  private volatile SessionDao _sessionDao;

  // Lazily built TrainingDao_Impl; stays null until trainingDao() is called, then never changes
  // for the life of this database object.
  private volatile TrainingDao _trainingDao;

  // Holder for the DayDao implementation, written once under the instance lock by dayDao().
  private volatile DayDao _dayDao;

  // Lazily created TrainerAttendanceDao_Impl, published through this volatile field by
  // trainerAttendanceDao().
  private volatile TrainerAttendanceDao _trainerAttendanceDao;

  // Single TraineeAttendanceDao_Impl for this database, created on demand by
  // traineeAttendanceDao().
  private volatile TraineeAttendanceDao _traineeAttendanceDao;

  // TrainerDao instance cache; null means trainerDao() has not been called yet on this database
  // object.
  private volatile TrainerDao _trainerDao;

  // TraineeDao_Impl cache read without locking once set, and written only inside traineeDao()'s
  // synchronized block.
  private volatile TraineeDao _traineeDao;

  // Cached SynchroDao_Impl, assigned at most once by synchroDao().
  private volatile SynchroDao _synchroDao;

  // TrainerSurveyEntriesDao implementation, built on first request and reused afterwards.
  private volatile TrainerSurveyEntriesDao _trainerSurveyEntriesDao;

  // Cache for RemoteSignatureDao_Impl; volatile so the double-checked read in remoteSignatureDao()
  // never returns a half-built object.
  private volatile RemoteSignatureDao _remoteSignatureDao;

  // NotificationDao implementation kept for the life of this database instance after
  // notificationDao() first builds it.
  private volatile NotificationDao _notificationDao;

  // UserPreferenceDataDao_Impl cache, filled by userPreferenceDataDao().
  private volatile UserPreferenceDataDao _userPreferenceDataDao;

  // OrganisationPreferenceDao_Impl cache, filled by organisationPreferenceDao() under the instance
  // lock.
  private volatile OrganisationPreferenceDao _organisationPreferenceDao;

  // QuestionnaireDao cache; once non-null, questionnaireDao() returns it without taking the lock.
  private volatile QuestionnaireDao _questionnaireDao;

  // QuestionnaireResDao_Impl cache written once by questionnaireResDao().
  private volatile QuestionnaireResDao _questionnaireResDao;

  // UserTraineeDao_Impl cache, built lazily like the other DAO fields.
  private volatile UserTraineeDao _userTraineeDao;

  // TraineeRegistrationDao implementation, created on first call to traineeRegistrationDao().
  private volatile TraineeRegistrationDao _traineeRegistrationDao;

  // TraineeAbsDao_Impl cache, published through volatile so readers outside the lock see it
  // complete.
  private volatile TraineeAbsDao _traineeAbsDao;

  // TraineeOrganisationDao_Impl cache owned by traineeOrganisationDao().
  private volatile TraineeOrganisationDao _traineeOrganisationDao;

  // TraineeCustomFieldValueDao_Impl cache, null until its getter runs.
  private volatile TraineeCustomFieldValueDao _traineeCustomFieldValueDao;

  // CustomFieldDataDao_Impl cache, assigned once inside customFieldDataDao().
  private volatile CustomFieldDataDao _customFieldDataDao;

  // Holds the RssUpdateDao_Impl that rssUpdateDoa() builds on its first call and returns on every
  // later call.
  private volatile RssUpdateDao _rssUpdateDao;

  // RoomDatabase calls this once while initialising to obtain the helper that opens the file. The
  // returned helper is what getOpenHelper() hands back later, for example in clearAllTables. All
  // schema work happens through the callback built here: creation, destructive drop, per-open
  // setup and validation.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is constructed with 59, the schema version Room compares against the version
    // stored in the file to choose between create, migrate or open. After the delegate, two hash
    // strings are passed: the first must equal the text createAllTables writes into
    // room_master_table, because RoomOpenHelper compares the stored value with it on open.
    // Changing a table definition without updating both the version and the hashes makes that
    // check or schema validation fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(59) {
      // Runs only on a brand-new database file, or after dropAllTables during a destructive reset.
      // Every statement uses IF NOT EXISTS, so a rerun against a partly built file does not fail
      // on tables that are already there.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Section rows take their id from the caller, since there is no AUTOINCREMENT, so ids can
        // match server ids. sessionId must match an existing Session id once foreign keys are on.
        // SQLite accepts this reference even though Session is created further down, because
        // parent tables are only resolved when rows are written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`id` INTEGER NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `status` TEXT, `code` TEXT NOT NULL, `duration` INTEGER, `autoCreateTeamsChannel` INTEGER, `duration_as_float` REAL, `duration_in_minutes` INTEGER, `location` TEXT, `address` TEXT, `zipcode` TEXT, `city` TEXT, `country` TEXT, `sessionId` INTEGER NOT NULL, `trainingId` INTEGER, `updatedAt` INTEGER NOT NULL, `name` TEXT, `planning` TEXT, `sectionSetting` TEXT, `siteName` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `Session`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Non-unique index on Section.sessionId, so lookups of all sections of one session avoid a
        // full scan. onValidateSchema expects this exact name and column, so renaming it here
        // alone fails validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Section_sessionId` ON `Section` (`sessionId`)");
        // Day ids are assigned by SQLite through AUTOINCREMENT, which never reuses an id even
        // after the highest row is deleted. ON DELETE CASCADE on sectionId means deleting Section
        // 12 also deletes every Day whose sectionId is 12, as long as foreign keys are enabled.
        // trainingId and sessionId are plain integers with no constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Day` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayNumber` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `trainingId` INTEGER NOT NULL, `trainingCode` TEXT, `trainingTitle` TEXT, `sessionId` INTEGER NOT NULL, `entityName` TEXT, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `duration` INTEGER, `date` INTEGER NOT NULL, `sessionRemoteId` INTEGER, `sectionRemoteId` INTEGER, `sessionCode` TEXT NOT NULL, `sectionCode` TEXT NOT NULL, `comment` TEXT, `questionnairesResIds` TEXT NOT NULL, `mainTrainerId` INTEGER NOT NULL, `calendarUid` INTEGER, FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes Day.sectionId. SQLite does not require this index for the cascade, but without
        // it every Section delete would scan the whole Day table to find child rows.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Day_sectionId` ON `Day` (`sectionId`)");
        // trainer_attendance has three foreign keys with different rules. Deleting a Section
        // cascades to its attendance rows. Deleting a Trainer or Training that still has
        // attendance rows is refused with a constraint error, because NO ACTION checks immediately
        // unless checks are deferred. signByteArray stores raw bytes as a BLOB.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trainer_attendance` (`id` INTEGER NOT NULL, `trainerId` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `day` INTEGER NOT NULL, `startAt` INTEGER, `endAt` INTEGER, `sectionId` INTEGER NOT NULL, `trainingId` INTEGER NOT NULL, `status` TEXT, `signedAt` INTEGER, `signatureUrl` TEXT, `signByteArray` BLOB, `calendarUid` INTEGER, `registration` TEXT, `updatedAt` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`trainerId`) REFERENCES `Trainer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trainingId`) REFERENCES `Training`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index for the trainerId foreign key, used both by queries filtering on a trainer and by
        // SQLite's check when a Trainer row is deleted.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainer_attendance_trainerId` ON `trainer_attendance` (`trainerId`)");
        // Index for the trainingId foreign key; validation lists all three trainer_attendance
        // indices, so all three must exist.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainer_attendance_trainingId` ON `trainer_attendance` (`trainingId`)");
        // Index for the sectionId foreign key, which makes the cascade from a Section delete fast.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainer_attendance_sectionId` ON `trainer_attendance` (`sectionId`)");
        // Training sits at the top of the reference chain: Session and trainer_attendance point to
        // it, and it points to nothing. onSite is stored as INTEGER NOT NULL, the usual SQLite
        // form for a boolean.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Training` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `code` TEXT NOT NULL, `entityName` TEXT, `onSite` INTEGER NOT NULL, `nbOfDays` INTEGER, `technicalSheet` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Session rows must name an existing Training through trainingId once foreign keys are on.
        // With NO ACTION, deleting a Training that still has sessions fails instead of removing
        // them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`id` INTEGER NOT NULL, `code` TEXT, `entityName` TEXT, `city` TEXT, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `trainingId` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`trainingId`) REFERENCES `Training`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Index on Session.trainingId, matching the one onValidateSchema expects.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_trainingId` ON `Session` (`trainingId`)");
        // Trainer ids are supplied by the caller, as in Section, so trainer_attendance.trainerId
        // can hold the same number. hasEnableAlerts and hasPassword are NOT NULL integers, so
        // inserts must always set them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Trainer` (`id` INTEGER NOT NULL, `title` TEXT, `lastname` TEXT NOT NULL, `firstname` TEXT NOT NULL, `email` TEXT, `phone` TEXT, `hasEnableAlerts` INTEGER NOT NULL, `hasPassword` INTEGER NOT NULL, `updatedAt` INTEGER, PRIMARY KEY(`id`))");
        // Trainee has two identifiers: a local AUTOINCREMENT id and a nullable remoteId. A trainee
        // created on the device can exist before it has a remoteId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Trainee` (`remoteId` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `lastname` TEXT NOT NULL, `firstname` TEXT NOT NULL, `email` TEXT NOT NULL, `establishment` TEXT, `registrationReference` TEXT, `phone` TEXT, `address` TEXT, `zipCode` TEXT, `city` TEXT, `country` TEXT, `userTraineeUUid` TEXT, `organizationUuid` TEXT, `organizationName` TEXT, `organizationLogoUrl` TEXT, `language` TEXT, `updatedAt` INTEGER)");
        // The unique index on remoteId lets trainee_registration use remoteId as a foreign-key
        // parent, because SQLite requires the parent column to be a primary key or to carry a
        // unique index. Without it, writes to trainee_registration fail with a foreign-key
        // mismatch. SQLite treats NULLs as distinct here, so many Trainee rows may lack a
        // remoteId, but two rows may not share remoteId 500.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Trainee_remoteId` ON `Trainee` (`remoteId`)");
        // trainee_attendance has no foreign keys and no indices, so SQLite does not check links to
        // trainees, sections or registrations. The local id is AUTOINCREMENT while remoteId is NOT
        // NULL, so every row needs some remoteId value at insert time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trainee_attendance` (`remoteId` INTEGER NOT NULL, `replacedById` INTEGER, `traineeRemoteId` INTEGER, `sequence` INTEGER NOT NULL, `day` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `status` TEXT, `signedAt` INTEGER, `signatureStatus` TEXT, `signatureUrl` TEXT, `registrationId` INTEGER, `signByteArray` BLOB, `mealIncluded` INTEGER, `surveyIds` TEXT NOT NULL, `registration` TEXT, `startAt` INTEGER, `endAt` INTEGER, `arrivalLateness` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `replacedByRemoteId` INTEGER, `updatedAt` INTEGER)");
        // The Synchro table has NOT NULL text columns with a DEFAULT, so an insert that omits
        // targetIds or dataItems still succeeds. The DEFAULT text here must match the literal
        // passed for these columns in onValidateSchema, or the table fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Synchro` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER, `targetKey` TEXT, `targetIds` TEXT NOT NULL DEFAULT '', `dataItems` TEXT NOT NULL DEFAULT '', `date` INTEGER)");
        // TrainerSurveyEntries ids come from the caller, and every column is NOT NULL, so inserts
        // must fill all fifteen. expiresAt and lastSentAt are stored as TEXT, not as integer
        // timestamps like the other date columns in this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrainerSurveyEntries` (`id` INTEGER NOT NULL, `entryUrl` TEXT NOT NULL, `expiresAt` TEXT NOT NULL, `isDone` INTEGER NOT NULL, `lastSentAt` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `surveyAccessibleByTrainers` INTEGER NOT NULL, `surveyAnonymousResponse` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `surveyName` TEXT NOT NULL, `surveyTrainerResultsAccess` INTEGER NOT NULL, `surveyType` TEXT NOT NULL, `trainerId` INTEGER NOT NULL, `webToken` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // TraineePendingEdit uses its own AUTOINCREMENT id, and nothing in this schema links it to
        // Trainee by foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TraineePendingEdit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstname` TEXT NOT NULL, `lastname` TEXT NOT NULL, `email` TEXT, `establishment` TEXT, `phone` TEXT, `updatedAt` INTEGER)");
        // remote_signature stores traineeAttendanceId and sectionId as plain NOT NULL integers.
        // There is no foreign key, so deleting the attendance or section leaves these rows in
        // place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_signature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `traineeAttendanceId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `emailStatus` TEXT, `updatedAt` INTEGER)");
        // TrainerPendingEdit holds phone and hasEnableAlerts, the same names as two Trainer
        // columns, plus its own AUTOINCREMENT id and updatedAt.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrainerPendingEdit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT, `hasEnableAlerts` INTEGER NOT NULL, `updatedAt` INTEGER)");
        // Note that types defaults to the literal ERROR when an insert omits it, and validation
        // expects that default written with its quotes. priority, senderId,
        // idSystemNotificationUUOD and status are NOT NULL and must be supplied.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificationBF` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `types` TEXT NOT NULL DEFAULT 'ERROR', `priority` INTEGER NOT NULL, `targetId` INTEGER, `senderId` TEXT NOT NULL, `dateStart` INTEGER, `dateEnd` INTEGER, `title` TEXT, `content` TEXT, `shortContent` TEXT, `idSystemNotificationUUOD` TEXT NOT NULL, `status` INTEGER NOT NULL)");
        // userPreferenceData mixes NOT NULL settings, such as lockTimeSecond and lastSynchro, with
        // nullable per-table sync timestamps and notification toggles. The nullable ones may be
        // NULL on a new row, and readers have to handle that.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userPreferenceData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `trainerId` INTEGER, `userTraineeUuid` TEXT, `organizationId` INTEGER, `calendarIdSynchro` INTEGER NOT NULL, `lockTimeSecond` INTEGER NOT NULL, `isLockEmargerEnable` INTEGER NOT NULL, `pinCodeEncrypted` TEXT NOT NULL, `isLockModeEnable` INTEGER NOT NULL, `isFingerLockEnable` INTEGER NOT NULL, `lastLockCheck` INTEGER, `lastTokenCheck` INTEGER, `lastHasthandshakeDate` INTEGER NOT NULL, `email` TEXT NOT NULL, `token` TEXT, `dateLastConnection` INTEGER NOT NULL, `lastSynchro` INTEGER NOT NULL, `lastConnectionMode` TEXT NOT NULL, `lastReadRssUpdate` TEXT, `timestampTraineeRegistration` INTEGER, `timestampSection` INTEGER, `timestampTraineeAttendance` INTEGER, `timestampTraineeAbs` INTEGER, `timestampTrainerCustomField` INTEGER, `timestampTrainerSurveyEntries` INTEGER, `incomingSection` INTEGER, `needSignature` INTEGER, `absReminder` INTEGER, `canDayNotificationAbs` INTEGER, `canDayNotification` INTEGER, `canElementSynchroReminder` INTEGER, `canSurveyEntries` INTEGER)");
        // This table's insertSignatureNote is NOT NULL with a DEFAULT, unlike the nullable column
        // of the same name in trainee_organisation. The DEFAULT text must stay identical to the
        // one listed in validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `organisationPreferenceData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organizationId` INTEGER, `organizationName` TEXT, `logoUrl` TEXT, `notStartedNotificationDelay` INTEGER, `absentNotificationDelay` INTEGER, `daysPersistentNumber` INTEGER, `daysToSyncNumber` INTEGER, `disableSignatureInterface` INTEGER NOT NULL, `differAppEdits` INTEGER NOT NULL, `allowRemoteSignature` INTEGER NOT NULL, `nbOfDaysBeforeSendingAlert` INTEGER NOT NULL, `allowRemoteCollectiveSignature` INTEGER, `remoteCollectiveSignatureMode` TEXT, `allowSectionCreationFromApp` INTEGER NOT NULL, `traineeAccessAuthorizationFromApp` TEXT NOT NULL, `allowRegistrationDeletionFroApp` INTEGER NOT NULL, `allowTraineeCreation` INTEGER NOT NULL, `insertSignatureNote` TEXT NOT NULL DEFAULT '')");
        // questionnaire keeps its questions in a single NOT NULL TEXT column rather than a child
        // table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `questions` TEXT NOT NULL)");
        // questionnaire_res refers to questionnaireId and traineeId by value only; there is no
        // foreign key, so SQLite does not check that the questionnaire or trainee exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `questionnaire_res` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionnaireId` INTEGER NOT NULL, `traineeId` INTEGER NOT NULL, `resQuestions` TEXT NOT NULL, `isSend` INTEGER NOT NULL)");
        // userTrainee.skipGeolocationHelp is NOT NULL DEFAULT 0, so rows inserted without it read
        // as 0. Validation expects the default as the text 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userTrainee` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `email` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `language` TEXT NOT NULL, `skipGeolocationHelp` INTEGER NOT NULL DEFAULT 0)");
        // trainee_registration.traineeId refers to Trainee.remoteId, not to the local id, with
        // CASCADE on both update and delete. If a trainee's remoteId changes from 100 to 200,
        // registrations holding 100 are rewritten to 200. Deleting that trainee removes its
        // registrations.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trainee_registration` (`id` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `traineeId` INTEGER NOT NULL, `code` TEXT, `updateAt` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`traineeId`) REFERENCES `Trainee`(`remoteId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on trainee_registration.traineeId, so the cascades from Trainee find child rows
        // without scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trainee_registration_traineeId` ON `trainee_registration` (`traineeId`)");
        // Trainee_abs takes ids from the caller and has no foreign keys. selfJustification dates
        // are TEXT, while lastUpdatedTimestamp is a NOT NULL integer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Trainee_abs` (`id` INTEGER NOT NULL, `handled` INTEGER, `traineeId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `absenceReason` TEXT, `isJustified` INTEGER NOT NULL, `proofFileName` TEXT, `selfJustificationSubmittedAt` TEXT, `selfJustificationNote` TEXT, `selfJustificationUntil` TEXT, `selfJustificationStatus` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every trainee_organisation column except id is nullable, so a row can be stored with
        // only its AUTOINCREMENT id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trainee_organisation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `absenceReasons` TEXT, `selfJustificationAllowed` INTEGER, `signBeforeSlotStartDelay` INTEGER, `traineeAppSigningMode` TEXT, `traineeAppVerificationMode` TEXT, `insertSignatureNote` TEXT)");
        // customFieldData ids come from the caller; organisationId, name, type and entity must be
        // set on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `customFieldData` (`id` INTEGER NOT NULL, `organisationId` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `entity` TEXT NOT NULL, `updatedAt` INTEGER, `lastUpdatedTimestamp` INTEGER, PRIMARY KEY(`id`))");
        // traineeCustomFieldValue links to a trainee and a custom field through plain integer
        // columns without foreign keys. lastUpdatedTimestamp is NOT NULL here but nullable in
        // customFieldData.
        db.execSQL("CREATE TABLE IF NOT EXISTS `traineeCustomFieldValue` (`id` INTEGER NOT NULL, `traineeId` INTEGER NOT NULL, `customFieldId` INTEGER NOT NULL, `updatedAt` INTEGER, `value` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // rss_update keeps a local AUTOINCREMENT id and a separate NOT NULL text remoteId. Nothing
        // makes remoteId unique, so the same remote entry can be stored twice.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rss_update` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` TEXT NOT NULL, `fullUrl` TEXT, `title` TEXT, `contentUTML` TEXT, `versionName` TEXT, `summary` TEXT, `datePublished` TEXT)");
        // Creates Room's own bookkeeping table, which holds the identity hash the open helper
        // reads on every later open to confirm the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single bookkeeping row even if table creation runs again. The
        // hash literal must match the identity hash passed alongside the delegate, or the next
        // open reports a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f0cc9b937412635e6c8d3fc2bb6e07dd')");
      }

      // Called during a destructive reset before createAllTables rebuilds everything. All data in
      // the listed tables is lost, and tables not named here are left in place.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Dropping Section before Day does not fail even though Day references it, because a
        // DROP's implicit delete would remove the Day rows through the cascade, and IF EXISTS
        // makes a missing table a no-op.
        db.execSQL("DROP TABLE IF EXISTS `Section`");
        db.execSQL("DROP TABLE IF EXISTS `Day`");
        db.execSQL("DROP TABLE IF EXISTS `trainer_attendance`");
        db.execSQL("DROP TABLE IF EXISTS `Training`");
        db.execSQL("DROP TABLE IF EXISTS `Session`");
        db.execSQL("DROP TABLE IF EXISTS `Trainer`");
        db.execSQL("DROP TABLE IF EXISTS `Trainee`");
        db.execSQL("DROP TABLE IF EXISTS `trainee_attendance`");
        db.execSQL("DROP TABLE IF EXISTS `Synchro`");
        db.execSQL("DROP TABLE IF EXISTS `TrainerSurveyEntries`");
        db.execSQL("DROP TABLE IF EXISTS `TraineePendingEdit`");
        db.execSQL("DROP TABLE IF EXISTS `remote_signature`");
        db.execSQL("DROP TABLE IF EXISTS `TrainerPendingEdit`");
        db.execSQL("DROP TABLE IF EXISTS `notificationBF`");
        db.execSQL("DROP TABLE IF EXISTS `userPreferenceData`");
        db.execSQL("DROP TABLE IF EXISTS `organisationPreferenceData`");
        db.execSQL("DROP TABLE IF EXISTS `questionnaire`");
        db.execSQL("DROP TABLE IF EXISTS `questionnaire_res`");
        db.execSQL("DROP TABLE IF EXISTS `userTrainee`");
        db.execSQL("DROP TABLE IF EXISTS `trainee_registration`");
        db.execSQL("DROP TABLE IF EXISTS `Trainee_abs`");
        db.execSQL("DROP TABLE IF EXISTS `trainee_organisation`");
        db.execSQL("DROP TABLE IF EXISTS `customFieldData`");
        db.execSQL("DROP TABLE IF EXISTS `traineeCustomFieldValue`");
        db.execSQL("DROP TABLE IF EXISTS `rss_update`");
        // mCallbacks is copied into a local once so the null check and the loop see the same list.
        // Observers registered on the database builder get onDestructiveMigration only after every
        // table has been dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, so callbacks that seed data see every table
      // already present.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // When the builder registered no callbacks, mCallbacks is null, so the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open after any create or migrate step has finished. The order of the steps
      // inside matters to the DAOs and callbacks that run next.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection in RoomDatabase's field, so the base class's transaction and
        // query methods used by the DAOs act on this handle.
        mDatabase = db;
        // SQLite leaves foreign-key enforcement off on each new connection. Without this statement
        // none of the CASCADE or NO ACTION rules above would fire, and a Section delete would
        // leave orphaned Day rows. It runs before the user callbacks so they already work under
        // enforcement.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change-tracking triggers and state on this connection, so writes to the 25
        // tables listed in createInvalidationTracker reach observers.
        internalInitInvalidationTracker(db);
        // Builder callbacks get onOpen last, after foreign keys and invalidation tracking are
        // active.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migration steps are applied to an existing file.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers so migrations can alter tables freely. With an
        // empty shadow-table map in createInvalidationTracker, no table here is declared as FTS,
        // so there are normally none to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Runs after creation or migration and before the database is used. It checks each of the 25
      // tables in turn and stops at the first difference. A result of false makes RoomOpenHelper
      // refuse the database with the message built here, so a migration that leaves even one
      // column type or nullability wrong fails loudly at open time.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map's capacity equals the number of Section columns, 21. Columns are keyed by name,
        // so comparison ignores column order in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(21);
        // Column arguments are name, SQL affinity, NOT NULL flag, position in the primary key,
        // default text and origin. Here id is NOT NULL and is the first (and only) primary-key
        // column, so its position is 1 while every other column has 0.
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("startAt", new TableInfo.Column("startAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("endAt", new TableInfo.Column("endAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A false NOT NULL flag must match a nullable column on disk. If a migration added status
        // as NOT NULL, validation would fail even though the type matches.
        _columnsSection.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("autoCreateTeamsChannel", new TableInfo.Column("autoCreateTeamsChannel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("duration_as_float", new TableInfo.Column("duration_as_float", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("duration_in_minutes", new TableInfo.Column("duration_in_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("trainingId", new TableInfo.Column("trainingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("planning", new TableInfo.Column("planning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("sectionSetting", new TableInfo.Column("sectionSetting", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("siteName", new TableInfo.Column("siteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Lists the foreign keys Section must have on disk. A missing, extra or differently
        // configured constraint makes the table unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are parent table, ON DELETE action, ON UPDATE action, child columns and
        // parent columns. Here both actions are NO ACTION, matching the CREATE statement.
        _foreignKeysSection.add(new TableInfo.ForeignKey("Session", "NO ACTION", "NO ACTION", Arrays.asList("sessionId"), Arrays.asList("id")));
        // Expected indices; only Room-named indices such as index_Section_sessionId take part in
        // the comparison.
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(1);
        // The false flag marks the index as non-unique, and ASC is the sort order of its single
        // column.
        _indicesSection.add(new TableInfo.Index("index_Section_sessionId", false, Arrays.asList("sessionId"), Arrays.asList("ASC")));
        // Groups the expected columns, keys and indices into one description that is compared in a
        // single equals call.
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        // Reads the live layout of Section from the open file through SQLite's table metadata, so
        // the comparison reflects what migrations actually produced.
        final TableInfo _existingSection = TableInfo.read(db, "Section");
        // Column maps, foreign-key sets and index sets all take part in equals. A single changed
        // affinity, nullability or default on any column makes the check fail.
        if (!_infoSection.equals(_existingSection)) {
          // The message names the table and the entity class it maps to, then prints the expected
          // and found layouts one after the other, so a failed migration can be diagnosed by
          // comparing the two blocks.
          return new RoomOpenHelper.ValidationResult(false, "Section(fr.dallavan.bienvenueformation.model.data.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // Day's check: 20 columns, with id as the sole primary-key column.
        final HashMap<String, TableInfo.Column> _columnsDay = new HashMap<String, TableInfo.Column>(20);
        _columnsDay.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("dayNumber", new TableInfo.Column("dayNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("trainingId", new TableInfo.Column("trainingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("trainingCode", new TableInfo.Column("trainingCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("trainingTitle", new TableInfo.Column("trainingTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("entityName", new TableInfo.Column("entityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("startAt", new TableInfo.Column("startAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("endAt", new TableInfo.Column("endAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("sessionRemoteId", new TableInfo.Column("sessionRemoteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("sectionRemoteId", new TableInfo.Column("sectionRemoteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("sessionCode", new TableInfo.Column("sessionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("sectionCode", new TableInfo.Column("sectionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("questionnairesResIds", new TableInfo.Column("questionnairesResIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("mainTrainerId", new TableInfo.Column("mainTrainerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDay.put("calendarUid", new TableInfo.Column("calendarUid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDay = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the delete action before the update action. CASCADE first here
        // therefore means ON DELETE CASCADE, ON UPDATE NO ACTION, matching the Day CREATE
        // statement; swapping them would fail validation.
        _foreignKeysDay.add(new TableInfo.ForeignKey("Section", "CASCADE", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDay = new HashSet<TableInfo.Index>(1);
        // Day's index on sectionId must exist under exactly this name.
        _indicesDay.add(new TableInfo.Index("index_Day_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        final TableInfo _infoDay = new TableInfo("Day", _columnsDay, _foreignKeysDay, _indicesDay);
        final TableInfo _existingDay = TableInfo.read(db, "Day");
        if (!_infoDay.equals(_existingDay)) {
          return new RoomOpenHelper.ValidationResult(false, "Day(fr.dallavan.bienvenueformation.model.data.Day).\n"
                  + " Expected:\n" + _infoDay + "\n"
                  + " Found:\n" + _existingDay);
        }
        // trainer_attendance check: 15 columns, and startAt, endAt and updatedAt are expected to
        // be nullable.
        final HashMap<String, TableInfo.Column> _columnsTrainerAttendance = new HashMap<String, TableInfo.Column>(15);
        _columnsTrainerAttendance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("trainerId", new TableInfo.Column("trainerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("startAt", new TableInfo.Column("startAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("endAt", new TableInfo.Column("endAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("trainingId", new TableInfo.Column("trainingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("signedAt", new TableInfo.Column("signedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("signatureUrl", new TableInfo.Column("signatureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // BLOB affinity is expected for signByteArray; a migration that stored it as TEXT would
        // not pass.
        _columnsTrainerAttendance.put("signByteArray", new TableInfo.Column("signByteArray", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("calendarUid", new TableInfo.Column("calendarUid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("registration", new TableInfo.Column("registration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerAttendance.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // All three trainer_attendance foreign keys must be present, each with its own actions:
        // cascade from Section, no action from Trainer and Training.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainerAttendance = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysTrainerAttendance.add(new TableInfo.ForeignKey("Trainer", "NO ACTION", "NO ACTION", Arrays.asList("trainerId"), Arrays.asList("id")));
        _foreignKeysTrainerAttendance.add(new TableInfo.ForeignKey("Section", "CASCADE", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
        _foreignKeysTrainerAttendance.add(new TableInfo.ForeignKey("Training", "NO ACTION", "NO ACTION", Arrays.asList("trainingId"), Arrays.asList("id")));
        // Three single-column indices are expected, one per foreign-key column.
        final HashSet<TableInfo.Index> _indicesTrainerAttendance = new HashSet<TableInfo.Index>(3);
        _indicesTrainerAttendance.add(new TableInfo.Index("index_trainer_attendance_trainerId", false, Arrays.asList("trainerId"), Arrays.asList("ASC")));
        _indicesTrainerAttendance.add(new TableInfo.Index("index_trainer_attendance_trainingId", false, Arrays.asList("trainingId"), Arrays.asList("ASC")));
        _indicesTrainerAttendance.add(new TableInfo.Index("index_trainer_attendance_sectionId", false, Arrays.asList("sectionId"), Arrays.asList("ASC")));
        final TableInfo _infoTrainerAttendance = new TableInfo("trainer_attendance", _columnsTrainerAttendance, _foreignKeysTrainerAttendance, _indicesTrainerAttendance);
        final TableInfo _existingTrainerAttendance = TableInfo.read(db, "trainer_attendance");
        if (!_infoTrainerAttendance.equals(_existingTrainerAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "trainer_attendance(fr.dallavan.bienvenueformation.model.data.TrainerAttendance).\n"
                  + " Expected:\n" + _infoTrainerAttendance + "\n"
                  + " Found:\n" + _existingTrainerAttendance);
        }
        // Training check: 8 columns, with no foreign keys and no indices expected, so the two sets
        // built below are empty.
        final HashMap<String, TableInfo.Column> _columnsTraining = new HashMap<String, TableInfo.Column>(8);
        _columnsTraining.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put("entityName", new TableInfo.Column("entityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put("onSite", new TableInfo.Column("onSite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put("nbOfDays", new TableInfo.Column("nbOfDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put("technicalSheet", new TableInfo.Column("technicalSheet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraining.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty expected set means any Room-visible foreign key found on Training would make
        // the tables unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraining = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraining = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTraining = new TableInfo("Training", _columnsTraining, _foreignKeysTraining, _indicesTraining);
        final TableInfo _existingTraining = TableInfo.read(db, "Training");
        if (!_infoTraining.equals(_existingTraining)) {
          return new RoomOpenHelper.ValidationResult(false, "Training(fr.dallavan.bienvenueformation.model.data.Training).\n"
                  + " Expected:\n" + _infoTraining + "\n"
                  + " Found:\n" + _existingTraining);
        }
        // Session check: 8 columns. code and entityName are nullable, while startAt, endAt,
        // trainingId and updatedAt are not.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(8);
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("entityName", new TableInfo.Column("entityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("startAt", new TableInfo.Column("startAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("endAt", new TableInfo.Column("endAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("trainingId", new TableInfo.Column("trainingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(1);
        // Session must keep its NO ACTION link from trainingId to Training.id.
        _foreignKeysSession.add(new TableInfo.ForeignKey("Training", "NO ACTION", "NO ACTION", Arrays.asList("trainingId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(1);
        _indicesSession.add(new TableInfo.Index("index_Session_trainingId", false, Arrays.asList("trainingId"), Arrays.asList("ASC")));
        final TableInfo _infoSession = new TableInfo("Session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(db, "Session");
        if (!_infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "Session(fr.dallavan.bienvenueformation.model.data.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // Trainer check: 9 columns, where lastname and firstname are required and email, phone and
        // title may be NULL.
        final HashMap<String, TableInfo.Column> _columnsTrainer = new HashMap<String, TableInfo.Column>(9);
        _columnsTrainer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainer.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainer.put("lastname", new TableInfo.Column("lastname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainer.put("firstname", new TableInfo.Column("firstname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainer.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainer.put("hasEnableAlerts", new TableInfo.Column("hasEnableAlerts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainer.put("hasPassword", new TableInfo.Column("hasPassword", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainer.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainer = new TableInfo("Trainer", _columnsTrainer, _foreignKeysTrainer, _indicesTrainer);
        final TableInfo _existingTrainer = TableInfo.read(db, "Trainer");
        if (!_infoTrainer.equals(_existingTrainer)) {
          return new RoomOpenHelper.ValidationResult(false, "Trainer(fr.dallavan.bienvenueformation.model.data.Trainer).\n"
                  + " Expected:\n" + _infoTrainer + "\n"
                  + " Found:\n" + _existingTrainer);
        }
        // Trainee check: 19 columns. remoteId is expected to be nullable and not part of the
        // primary key, while id holds primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsTrainee = new HashMap<String, TableInfo.Column>(19);
        // remoteId is listed as nullable with position 0; uniqueness is checked through the index
        // set, not here.
        _columnsTrainee.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("lastname", new TableInfo.Column("lastname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("firstname", new TableInfo.Column("firstname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("establishment", new TableInfo.Column("establishment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("registrationReference", new TableInfo.Column("registrationReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("userTraineeUUid", new TableInfo.Column("userTraineeUUid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("organizationUuid", new TableInfo.Column("organizationUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("organizationLogoUrl", new TableInfo.Column("organizationLogoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainee.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainee = new HashSet<TableInfo.Index>(1);
        // The true flag requires the remoteId index to be unique. Validation therefore also
        // protects the parent key that trainee_registration's foreign key depends on.
        _indicesTrainee.add(new TableInfo.Index("index_Trainee_remoteId", true, Arrays.asList("remoteId"), Arrays.asList("ASC")));
        final TableInfo _infoTrainee = new TableInfo("Trainee", _columnsTrainee, _foreignKeysTrainee, _indicesTrainee);
        final TableInfo _existingTrainee = TableInfo.read(db, "Trainee");
        if (!_infoTrainee.equals(_existingTrainee)) {
          return new RoomOpenHelper.ValidationResult(false, "Trainee(fr.dallavan.bienvenueformation.model.data.Trainee).\n"
                  + " Expected:\n" + _infoTrainee + "\n"
                  + " Found:\n" + _existingTrainee);
        }
        // trainee_attendance check: 21 columns. id appears near the end of the map, which does not
        // matter because columns are matched by name.
        final HashMap<String, TableInfo.Column> _columnsTraineeAttendance = new HashMap<String, TableInfo.Column>(21);
        _columnsTraineeAttendance.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("replacedById", new TableInfo.Column("replacedById", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("traineeRemoteId", new TableInfo.Column("traineeRemoteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("signedAt", new TableInfo.Column("signedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("signatureStatus", new TableInfo.Column("signatureStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("signatureUrl", new TableInfo.Column("signatureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("registrationId", new TableInfo.Column("registrationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("signByteArray", new TableInfo.Column("signByteArray", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("mealIncluded", new TableInfo.Column("mealIncluded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // surveyIds is the one NOT NULL text column in this table; a migration that made it
        // nullable would not pass.
        _columnsTraineeAttendance.put("surveyIds", new TableInfo.Column("surveyIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("registration", new TableInfo.Column("registration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("startAt", new TableInfo.Column("startAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("endAt", new TableInfo.Column("endAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("arrivalLateness", new TableInfo.Column("arrivalLateness", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id carries primary-key position 1 even though it is declared after most columns in the
        // CREATE statement.
        _columnsTraineeAttendance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("replacedByRemoteId", new TableInfo.Column("replacedByRemoteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAttendance.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected for trainee_attendance, consistent with the CREATE
        // statement having none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraineeAttendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraineeAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTraineeAttendance = new TableInfo("trainee_attendance", _columnsTraineeAttendance, _foreignKeysTraineeAttendance, _indicesTraineeAttendance);
        final TableInfo _existingTraineeAttendance = TableInfo.read(db, "trainee_attendance");
        if (!_infoTraineeAttendance.equals(_existingTraineeAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "trainee_attendance(fr.dallavan.bienvenueformation.model.data.TraineeAttendance).\n"
                  + " Expected:\n" + _infoTraineeAttendance + "\n"
                  + " Found:\n" + _existingTraineeAttendance);
        }
        // Synchro check: 6 columns.
        final HashMap<String, TableInfo.Column> _columnsSynchro = new HashMap<String, TableInfo.Column>(6);
        _columnsSynchro.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSynchro.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSynchro.put("targetKey", new TableInfo.Column("targetKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is passed as SQL text including its quotes, exactly as it appears after
        // DEFAULT in the CREATE statement; the two must stay textually identical.
        _columnsSynchro.put("targetIds", new TableInfo.Column("targetIds", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSynchro.put("dataItems", new TableInfo.Column("dataItems", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsSynchro.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSynchro = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSynchro = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSynchro = new TableInfo("Synchro", _columnsSynchro, _foreignKeysSynchro, _indicesSynchro);
        final TableInfo _existingSynchro = TableInfo.read(db, "Synchro");
        if (!_infoSynchro.equals(_existingSynchro)) {
          return new RoomOpenHelper.ValidationResult(false, "Synchro(fr.dallavan.bienvenueformation.model.data.Synchro).\n"
                  + " Expected:\n" + _infoSynchro + "\n"
                  + " Found:\n" + _existingSynchro);
        }
        // TrainerSurveyEntries check: all 15 columns are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTrainerSurveyEntries = new HashMap<String, TableInfo.Column>(15);
        _columnsTrainerSurveyEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("entryUrl", new TableInfo.Column("entryUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("isDone", new TableInfo.Column("isDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("lastSentAt", new TableInfo.Column("lastSentAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("surveyAccessibleByTrainers", new TableInfo.Column("surveyAccessibleByTrainers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("surveyAnonymousResponse", new TableInfo.Column("surveyAnonymousResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("surveyId", new TableInfo.Column("surveyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("surveyName", new TableInfo.Column("surveyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("surveyTrainerResultsAccess", new TableInfo.Column("surveyTrainerResultsAccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("surveyType", new TableInfo.Column("surveyType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("trainerId", new TableInfo.Column("trainerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerSurveyEntries.put("webToken", new TableInfo.Column("webToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainerSurveyEntries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainerSurveyEntries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainerSurveyEntries = new TableInfo("TrainerSurveyEntries", _columnsTrainerSurveyEntries, _foreignKeysTrainerSurveyEntries, _indicesTrainerSurveyEntries);
        final TableInfo _existingTrainerSurveyEntries = TableInfo.read(db, "TrainerSurveyEntries");
        if (!_infoTrainerSurveyEntries.equals(_existingTrainerSurveyEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "TrainerSurveyEntries(fr.dallavan.bienvenueformation.model.data.TrainerSurveyEntries).\n"
                  + " Expected:\n" + _infoTrainerSurveyEntries + "\n"
                  + " Found:\n" + _existingTrainerSurveyEntries);
        }
        // TraineePendingEdit check: 7 columns, where firstname and lastname are required and the
        // rest are optional.
        final HashMap<String, TableInfo.Column> _columnsTraineePendingEdit = new HashMap<String, TableInfo.Column>(7);
        _columnsTraineePendingEdit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineePendingEdit.put("firstname", new TableInfo.Column("firstname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineePendingEdit.put("lastname", new TableInfo.Column("lastname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineePendingEdit.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineePendingEdit.put("establishment", new TableInfo.Column("establishment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineePendingEdit.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineePendingEdit.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraineePendingEdit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraineePendingEdit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTraineePendingEdit = new TableInfo("TraineePendingEdit", _columnsTraineePendingEdit, _foreignKeysTraineePendingEdit, _indicesTraineePendingEdit);
        final TableInfo _existingTraineePendingEdit = TableInfo.read(db, "TraineePendingEdit");
        if (!_infoTraineePendingEdit.equals(_existingTraineePendingEdit)) {
          return new RoomOpenHelper.ValidationResult(false, "TraineePendingEdit(fr.dallavan.bienvenueformation.model.data.TraineePendingEdit).\n"
                  + " Expected:\n" + _infoTraineePendingEdit + "\n"
                  + " Found:\n" + _existingTraineePendingEdit);
        }
        // remote_signature check: 6 columns, with no foreign keys expected from
        // traineeAttendanceId or sectionId.
        final HashMap<String, TableInfo.Column> _columnsRemoteSignature = new HashMap<String, TableInfo.Column>(6);
        _columnsRemoteSignature.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteSignature.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteSignature.put("traineeAttendanceId", new TableInfo.Column("traineeAttendanceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteSignature.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteSignature.put("emailStatus", new TableInfo.Column("emailStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteSignature.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteSignature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteSignature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteSignature = new TableInfo("remote_signature", _columnsRemoteSignature, _foreignKeysRemoteSignature, _indicesRemoteSignature);
        final TableInfo _existingRemoteSignature = TableInfo.read(db, "remote_signature");
        if (!_infoRemoteSignature.equals(_existingRemoteSignature)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_signature(fr.dallavan.bienvenueformation.model.data.RemoteSignature).\n"
                  + " Expected:\n" + _infoRemoteSignature + "\n"
                  + " Found:\n" + _existingRemoteSignature);
        }
        // TrainerPendingEdit check: 4 columns; hasEnableAlerts must be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTrainerPendingEdit = new HashMap<String, TableInfo.Column>(4);
        _columnsTrainerPendingEdit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerPendingEdit.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerPendingEdit.put("hasEnableAlerts", new TableInfo.Column("hasEnableAlerts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrainerPendingEdit.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrainerPendingEdit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrainerPendingEdit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrainerPendingEdit = new TableInfo("TrainerPendingEdit", _columnsTrainerPendingEdit, _foreignKeysTrainerPendingEdit, _indicesTrainerPendingEdit);
        final TableInfo _existingTrainerPendingEdit = TableInfo.read(db, "TrainerPendingEdit");
        if (!_infoTrainerPendingEdit.equals(_existingTrainerPendingEdit)) {
          return new RoomOpenHelper.ValidationResult(false, "TrainerPendingEdit(fr.dallavan.bienvenueformation.model.data.TrainerPendingEdit).\n"
                  + " Expected:\n" + _infoTrainerPendingEdit + "\n"
                  + " Found:\n" + _existingTrainerPendingEdit);
        }
        // The map is named for notifications, but the table it checks is notificationBF, which has
        // 12 columns.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(12);
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default for types is compared as the quoted literal. A migration that added the
        // column with a different default, or none, fails here.
        _columnsNotification.put("types", new TableInfo.Column("types", "TEXT", true, 0, "'ERROR'", TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("targetId", new TableInfo.Column("targetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("senderId", new TableInfo.Column("senderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("dateStart", new TableInfo.Column("dateStart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("dateEnd", new TableInfo.Column("dateEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("shortContent", new TableInfo.Column("shortContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("idSystemNotificationUUOD", new TableInfo.Column("idSystemNotificationUUOD", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("notificationBF", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(db, "notificationBF");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "notificationBF(fr.dallavan.bienvenueformation.model.data.Notification).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // userPreferenceData check: 32 columns, the widest table in this schema. Every nullable
        // sync timestamp and notification flag must stay nullable on disk.
        final HashMap<String, TableInfo.Column> _columnsUserPreferenceData = new HashMap<String, TableInfo.Column>(32);
        _columnsUserPreferenceData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("trainerId", new TableInfo.Column("trainerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("userTraineeUuid", new TableInfo.Column("userTraineeUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("calendarIdSynchro", new TableInfo.Column("calendarIdSynchro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("lockTimeSecond", new TableInfo.Column("lockTimeSecond", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("isLockEmargerEnable", new TableInfo.Column("isLockEmargerEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("pinCodeEncrypted", new TableInfo.Column("pinCodeEncrypted", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("isLockModeEnable", new TableInfo.Column("isLockModeEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("isFingerLockEnable", new TableInfo.Column("isFingerLockEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("lastLockCheck", new TableInfo.Column("lastLockCheck", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("lastTokenCheck", new TableInfo.Column("lastTokenCheck", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("lastHasthandshakeDate", new TableInfo.Column("lastHasthandshakeDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("dateLastConnection", new TableInfo.Column("dateLastConnection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("lastSynchro", new TableInfo.Column("lastSynchro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("lastConnectionMode", new TableInfo.Column("lastConnectionMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("lastReadRssUpdate", new TableInfo.Column("lastReadRssUpdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("timestampTraineeRegistration", new TableInfo.Column("timestampTraineeRegistration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("timestampSection", new TableInfo.Column("timestampSection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("timestampTraineeAttendance", new TableInfo.Column("timestampTraineeAttendance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("timestampTraineeAbs", new TableInfo.Column("timestampTraineeAbs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("timestampTrainerCustomField", new TableInfo.Column("timestampTrainerCustomField", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("timestampTrainerSurveyEntries", new TableInfo.Column("timestampTrainerSurveyEntries", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("incomingSection", new TableInfo.Column("incomingSection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("needSignature", new TableInfo.Column("needSignature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("absReminder", new TableInfo.Column("absReminder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("canDayNotificationAbs", new TableInfo.Column("canDayNotificationAbs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("canDayNotification", new TableInfo.Column("canDayNotification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("canElementSynchroReminder", new TableInfo.Column("canElementSynchroReminder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferenceData.put("canSurveyEntries", new TableInfo.Column("canSurveyEntries", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPreferenceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPreferenceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPreferenceData = new TableInfo("userPreferenceData", _columnsUserPreferenceData, _foreignKeysUserPreferenceData, _indicesUserPreferenceData);
        final TableInfo _existingUserPreferenceData = TableInfo.read(db, "userPreferenceData");
        if (!_infoUserPreferenceData.equals(_existingUserPreferenceData)) {
          return new RoomOpenHelper.ValidationResult(false, "userPreferenceData(fr.dallavan.bienvenueformation.model.data.UserPreferenceData).\n"
                  + " Expected:\n" + _infoUserPreferenceData + "\n"
                  + " Found:\n" + _existingUserPreferenceData);
        }
        // organisationPreferenceData check: 19 columns.
        final HashMap<String, TableInfo.Column> _columnsOrganisationPreferenceData = new HashMap<String, TableInfo.Column>(19);
        _columnsOrganisationPreferenceData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("organizationId", new TableInfo.Column("organizationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("organizationName", new TableInfo.Column("organizationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("notStartedNotificationDelay", new TableInfo.Column("notStartedNotificationDelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("absentNotificationDelay", new TableInfo.Column("absentNotificationDelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("daysPersistentNumber", new TableInfo.Column("daysPersistentNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("daysToSyncNumber", new TableInfo.Column("daysToSyncNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("disableSignatureInterface", new TableInfo.Column("disableSignatureInterface", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("differAppEdits", new TableInfo.Column("differAppEdits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("allowRemoteSignature", new TableInfo.Column("allowRemoteSignature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("nbOfDaysBeforeSendingAlert", new TableInfo.Column("nbOfDaysBeforeSendingAlert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("allowRemoteCollectiveSignature", new TableInfo.Column("allowRemoteCollectiveSignature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("remoteCollectiveSignatureMode", new TableInfo.Column("remoteCollectiveSignatureMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("allowSectionCreationFromApp", new TableInfo.Column("allowSectionCreationFromApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("traineeAccessAuthorizationFromApp", new TableInfo.Column("traineeAccessAuthorizationFromApp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("allowRegistrationDeletionFroApp", new TableInfo.Column("allowRegistrationDeletionFroApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganisationPreferenceData.put("allowTraineeCreation", new TableInfo.Column("allowTraineeCreation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // insertSignatureNote is expected NOT NULL with a default, unlike the nullable column of
        // the same name checked for trainee_organisation.
        _columnsOrganisationPreferenceData.put("insertSignatureNote", new TableInfo.Column("insertSignatureNote", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganisationPreferenceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganisationPreferenceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganisationPreferenceData = new TableInfo("organisationPreferenceData", _columnsOrganisationPreferenceData, _foreignKeysOrganisationPreferenceData, _indicesOrganisationPreferenceData);
        final TableInfo _existingOrganisationPreferenceData = TableInfo.read(db, "organisationPreferenceData");
        if (!_infoOrganisationPreferenceData.equals(_existingOrganisationPreferenceData)) {
          return new RoomOpenHelper.ValidationResult(false, "organisationPreferenceData(fr.dallavan.bienvenueformation.model.data.OrganisationPreferenceData).\n"
                  + " Expected:\n" + _infoOrganisationPreferenceData + "\n"
                  + " Found:\n" + _existingOrganisationPreferenceData);
        }
        // questionnaire check: 3 required columns.
        final HashMap<String, TableInfo.Column> _columnsQuestionnaire = new HashMap<String, TableInfo.Column>(3);
        _columnsQuestionnaire.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaire.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaire.put("questions", new TableInfo.Column("questions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaire = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaire = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaire = new TableInfo("questionnaire", _columnsQuestionnaire, _foreignKeysQuestionnaire, _indicesQuestionnaire);
        final TableInfo _existingQuestionnaire = TableInfo.read(db, "questionnaire");
        if (!_infoQuestionnaire.equals(_existingQuestionnaire)) {
          return new RoomOpenHelper.ValidationResult(false, "questionnaire(fr.dallavan.bienvenueformation.model.data.Questionnaire).\n"
                  + " Expected:\n" + _infoQuestionnaire + "\n"
                  + " Found:\n" + _existingQuestionnaire);
        }
        // questionnaire_res check: 5 columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsQuestionnaireRes = new HashMap<String, TableInfo.Column>(5);
        _columnsQuestionnaireRes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireRes.put("questionnaireId", new TableInfo.Column("questionnaireId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireRes.put("traineeId", new TableInfo.Column("traineeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireRes.put("resQuestions", new TableInfo.Column("resQuestions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaireRes.put("isSend", new TableInfo.Column("isSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaireRes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaireRes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaireRes = new TableInfo("questionnaire_res", _columnsQuestionnaireRes, _foreignKeysQuestionnaireRes, _indicesQuestionnaireRes);
        final TableInfo _existingQuestionnaireRes = TableInfo.read(db, "questionnaire_res");
        if (!_infoQuestionnaireRes.equals(_existingQuestionnaireRes)) {
          return new RoomOpenHelper.ValidationResult(false, "questionnaire_res(fr.dallavan.bienvenueformation.model.data.QuestionnaireRes).\n"
                  + " Expected:\n" + _infoQuestionnaireRes + "\n"
                  + " Found:\n" + _existingQuestionnaireRes);
        }
        // userTrainee check: 6 columns. updated_at uses an underscore, unlike the updatedAt
        // columns elsewhere, and must be spelled exactly so on disk.
        final HashMap<String, TableInfo.Column> _columnsUserTrainee = new HashMap<String, TableInfo.Column>(6);
        _columnsUserTrainee.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrainee.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrainee.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrainee.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTrainee.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // skipGeolocationHelp expects the default text 0, matching DEFAULT 0 in the CREATE
        // statement.
        _columnsUserTrainee.put("skipGeolocationHelp", new TableInfo.Column("skipGeolocationHelp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTrainee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTrainee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTrainee = new TableInfo("userTrainee", _columnsUserTrainee, _foreignKeysUserTrainee, _indicesUserTrainee);
        final TableInfo _existingUserTrainee = TableInfo.read(db, "userTrainee");
        if (!_infoUserTrainee.equals(_existingUserTrainee)) {
          return new RoomOpenHelper.ValidationResult(false, "userTrainee(fr.dallavan.bienvenueformation.model.data.UserTrainee).\n"
                  + " Expected:\n" + _infoUserTrainee + "\n"
                  + " Found:\n" + _existingUserTrainee);
        }
        // trainee_registration check: 5 columns. The date column is spelled updateAt here and must
        // match the CREATE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsTraineeRegistration = new HashMap<String, TableInfo.Column>(5);
        _columnsTraineeRegistration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeRegistration.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeRegistration.put("traineeId", new TableInfo.Column("traineeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeRegistration.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeRegistration.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraineeRegistration = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are CASCADE and the parent column is remoteId, not id. Pointing the key at
        // Trainee.id would fail this comparison.
        _foreignKeysTraineeRegistration.add(new TableInfo.ForeignKey("Trainee", "CASCADE", "CASCADE", Arrays.asList("traineeId"), Arrays.asList("remoteId")));
        final HashSet<TableInfo.Index> _indicesTraineeRegistration = new HashSet<TableInfo.Index>(1);
        _indicesTraineeRegistration.add(new TableInfo.Index("index_trainee_registration_traineeId", false, Arrays.asList("traineeId"), Arrays.asList("ASC")));
        final TableInfo _infoTraineeRegistration = new TableInfo("trainee_registration", _columnsTraineeRegistration, _foreignKeysTraineeRegistration, _indicesTraineeRegistration);
        final TableInfo _existingTraineeRegistration = TableInfo.read(db, "trainee_registration");
        if (!_infoTraineeRegistration.equals(_existingTraineeRegistration)) {
          return new RoomOpenHelper.ValidationResult(false, "trainee_registration(fr.dallavan.bienvenueformation.model.data.TraineeRegistration).\n"
                  + " Expected:\n" + _infoTraineeRegistration + "\n"
                  + " Found:\n" + _existingTraineeRegistration);
        }
        // Trainee_abs check: 12 columns. The table name's capital T and underscore must match on
        // disk, since TableInfo.read looks it up by this exact name.
        final HashMap<String, TableInfo.Column> _columnsTraineeAbs = new HashMap<String, TableInfo.Column>(12);
        _columnsTraineeAbs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("handled", new TableInfo.Column("handled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("traineeId", new TableInfo.Column("traineeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("absenceReason", new TableInfo.Column("absenceReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("isJustified", new TableInfo.Column("isJustified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("proofFileName", new TableInfo.Column("proofFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("selfJustificationSubmittedAt", new TableInfo.Column("selfJustificationSubmittedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("selfJustificationNote", new TableInfo.Column("selfJustificationNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("selfJustificationUntil", new TableInfo.Column("selfJustificationUntil", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("selfJustificationStatus", new TableInfo.Column("selfJustificationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeAbs.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraineeAbs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraineeAbs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTraineeAbs = new TableInfo("Trainee_abs", _columnsTraineeAbs, _foreignKeysTraineeAbs, _indicesTraineeAbs);
        final TableInfo _existingTraineeAbs = TableInfo.read(db, "Trainee_abs");
        if (!_infoTraineeAbs.equals(_existingTraineeAbs)) {
          return new RoomOpenHelper.ValidationResult(false, "Trainee_abs(fr.dallavan.bienvenueformation.model.data.TraineeAbs).\n"
                  + " Expected:\n" + _infoTraineeAbs + "\n"
                  + " Found:\n" + _existingTraineeAbs);
        }
        // trainee_organisation check: 8 columns, all nullable except the primary key.
        final HashMap<String, TableInfo.Column> _columnsTraineeOrganisation = new HashMap<String, TableInfo.Column>(8);
        _columnsTraineeOrganisation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeOrganisation.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeOrganisation.put("absenceReasons", new TableInfo.Column("absenceReasons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeOrganisation.put("selfJustificationAllowed", new TableInfo.Column("selfJustificationAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeOrganisation.put("signBeforeSlotStartDelay", new TableInfo.Column("signBeforeSlotStartDelay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeOrganisation.put("traineeAppSigningMode", new TableInfo.Column("traineeAppSigningMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeOrganisation.put("traineeAppVerificationMode", new TableInfo.Column("traineeAppVerificationMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeOrganisation.put("insertSignatureNote", new TableInfo.Column("insertSignatureNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraineeOrganisation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraineeOrganisation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTraineeOrganisation = new TableInfo("trainee_organisation", _columnsTraineeOrganisation, _foreignKeysTraineeOrganisation, _indicesTraineeOrganisation);
        final TableInfo _existingTraineeOrganisation = TableInfo.read(db, "trainee_organisation");
        if (!_infoTraineeOrganisation.equals(_existingTraineeOrganisation)) {
          return new RoomOpenHelper.ValidationResult(false, "trainee_organisation(fr.dallavan.bienvenueformation.model.data.TraineeOrganisation).\n"
                  + " Expected:\n" + _infoTraineeOrganisation + "\n"
                  + " Found:\n" + _existingTraineeOrganisation);
        }
        // customFieldData check: 7 columns. updatedAt and lastUpdatedTimestamp are both nullable.
        final HashMap<String, TableInfo.Column> _columnsCustomFieldData = new HashMap<String, TableInfo.Column>(7);
        _columnsCustomFieldData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldData.put("organisationId", new TableInfo.Column("organisationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldData.put("entity", new TableInfo.Column("entity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldData.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomFieldData.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomFieldData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomFieldData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomFieldData = new TableInfo("customFieldData", _columnsCustomFieldData, _foreignKeysCustomFieldData, _indicesCustomFieldData);
        final TableInfo _existingCustomFieldData = TableInfo.read(db, "customFieldData");
        if (!_infoCustomFieldData.equals(_existingCustomFieldData)) {
          return new RoomOpenHelper.ValidationResult(false, "customFieldData(fr.dallavan.bienvenueformation.model.data.CustomFieldData).\n"
                  + " Expected:\n" + _infoCustomFieldData + "\n"
                  + " Found:\n" + _existingCustomFieldData);
        }
        // traineeCustomFieldValue check: 6 columns; lastUpdatedTimestamp is required here.
        final HashMap<String, TableInfo.Column> _columnsTraineeCustomFieldValue = new HashMap<String, TableInfo.Column>(6);
        _columnsTraineeCustomFieldValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeCustomFieldValue.put("traineeId", new TableInfo.Column("traineeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeCustomFieldValue.put("customFieldId", new TableInfo.Column("customFieldId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeCustomFieldValue.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeCustomFieldValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTraineeCustomFieldValue.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTraineeCustomFieldValue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTraineeCustomFieldValue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTraineeCustomFieldValue = new TableInfo("traineeCustomFieldValue", _columnsTraineeCustomFieldValue, _foreignKeysTraineeCustomFieldValue, _indicesTraineeCustomFieldValue);
        final TableInfo _existingTraineeCustomFieldValue = TableInfo.read(db, "traineeCustomFieldValue");
        if (!_infoTraineeCustomFieldValue.equals(_existingTraineeCustomFieldValue)) {
          return new RoomOpenHelper.ValidationResult(false, "traineeCustomFieldValue(fr.dallavan.bienvenueformation.model.data.TraineeCustomFieldValue).\n"
                  + " Expected:\n" + _infoTraineeCustomFieldValue + "\n"
                  + " Found:\n" + _existingTraineeCustomFieldValue);
        }
        // rss_update check: 8 columns, with remoteId typed TEXT rather than INTEGER as elsewhere.
        final HashMap<String, TableInfo.Column> _columnsRssUpdate = new HashMap<String, TableInfo.Column>(8);
        _columnsRssUpdate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRssUpdate.put("remoteId", new TableInfo.Column("remoteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRssUpdate.put("fullUrl", new TableInfo.Column("fullUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRssUpdate.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRssUpdate.put("contentUTML", new TableInfo.Column("contentUTML", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRssUpdate.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRssUpdate.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRssUpdate.put("datePublished", new TableInfo.Column("datePublished", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRssUpdate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRssUpdate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRssUpdate = new TableInfo("rss_update", _columnsRssUpdate, _foreignKeysRssUpdate, _indicesRssUpdate);
        final TableInfo _existingRssUpdate = TableInfo.read(db, "rss_update");
        if (!_infoRssUpdate.equals(_existingRssUpdate)) {
          return new RoomOpenHelper.ValidationResult(false, "rss_update(fr.dallavan.bienvenueformation.model.data.RssUpdate).\n"
                  + " Expected:\n" + _infoRssUpdate + "\n"
                  + " Found:\n" + _existingRssUpdate);
        }
        // Reached only when all 25 tables matched; the null message signals success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to run after migrations; validation in onValidateSchema already covers the
      // post-migration state.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "f0cc9b937412635e6c8d3fc2bb6e07dd", "0b8963e36461d0d2c4a73606db62e8e2");
    // Packs the app context, the database file name from the Room configuration and the callback
    // above into the configuration the open-helper factory needs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the Room configuration, so the builder decides which SQLite
    // open-helper implementation actually opens the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that tells observers which tables changed after writes. It is tied to this
  // database so it can install its triggers when onOpen runs.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table in this schema is an FTS table with shadow tables that should map
    // back to a parent.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view depends on these tables for
    // invalidation.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the 25 observable table names, the same set created in createAllTables. A table
    // missing from this list would still work, but observers would never hear that it changed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Section","Day","trainer_attendance","Training","Session","Trainer","Trainee","trainee_attendance","Synchro","TrainerSurveyEntries","TraineePendingEdit","remote_signature","TrainerPendingEdit","notificationBF","userPreferenceData","organisationPreferenceData","questionnaire","questionnaire_res","userTrainee","trainee_registration","Trainee_abs","trainee_organisation","customFieldData","traineeCustomFieldValue","rss_update");
  }

  // Removes every row from all 25 tables but keeps the schema, then shrinks the file. It must not
  // run on the main thread, and it runs in a single transaction so a failure partway through
  // leaves all data in place.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below can
    // take long enough to block the UI.
    super.assertNotMainThread();
    // Gets the writable connection first, so the same handle is used for the deletes and for the
    // checkpoint and VACUUM after the transaction ends.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's transaction methods rather than the raw handle, so Room's invalidation
      // bookkeeping sees the change when the transaction ends.
      super.beginTransaction();
      // Postpones foreign-key checks until commit. Without it, deleting Session while Section rows
      // still reference it, or Training before trainer_attendance, would fail at once. At commit
      // all child rows are gone too, so the deferred checks pass. The setting resets by itself
      // when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting Section first also fires ON DELETE CASCADE on Day and trainer_attendance, because
      // cascades are actions and are not deferred. The explicit deletes of those tables that
      // follow then find little or nothing left.
      _db.execSQL("DELETE FROM `Section`");
      _db.execSQL("DELETE FROM `Day`");
      _db.execSQL("DELETE FROM `trainer_attendance`");
      // Session is deleted before Training; with NO ACTION between them this only succeeds because
      // of the deferred checks set above.
      _db.execSQL("DELETE FROM `Session`");
      _db.execSQL("DELETE FROM `Training`");
      _db.execSQL("DELETE FROM `Trainer`");
      // Deleting Trainee cascades into trainee_registration through the remoteId foreign key
      // before that table is cleared explicitly.
      _db.execSQL("DELETE FROM `Trainee`");
      _db.execSQL("DELETE FROM `trainee_attendance`");
      _db.execSQL("DELETE FROM `Synchro`");
      _db.execSQL("DELETE FROM `TrainerSurveyEntries`");
      _db.execSQL("DELETE FROM `TraineePendingEdit`");
      _db.execSQL("DELETE FROM `remote_signature`");
      _db.execSQL("DELETE FROM `TrainerPendingEdit`");
      _db.execSQL("DELETE FROM `notificationBF`");
      _db.execSQL("DELETE FROM `userPreferenceData`");
      _db.execSQL("DELETE FROM `organisationPreferenceData`");
      _db.execSQL("DELETE FROM `questionnaire`");
      _db.execSQL("DELETE FROM `questionnaire_res`");
      _db.execSQL("DELETE FROM `userTrainee`");
      _db.execSQL("DELETE FROM `trainee_registration`");
      _db.execSQL("DELETE FROM `Trainee_abs`");
      _db.execSQL("DELETE FROM `trainee_organisation`");
      _db.execSQL("DELETE FROM `customFieldData`");
      _db.execSQL("DELETE FROM `traineeCustomFieldValue`");
      _db.execSQL("DELETE FROM `rss_update`");
      // Marks success only after all 25 deletes have run; an exception on any of them skips this,
      // so endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction never stays open.
      // Invalidation observers are told only when the transaction commits.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies committed pages back into the main file before
      // VACUUM. The cursor it returns is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If this method was called while an outer
      // transaction was still open on this connection, compaction is skipped rather than raising
      // an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converters each DAO implementation relies on. Room uses this map to
  // check that converters given to the builder cover every DAO that needs one.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry pairs the DAO interface with the list its implementation declares; an
    // implementation that uses no converters still gets an entry, presumably an empty list.
    _typeConvertersMap.put(SectionDao.class, SectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrainingDao.class, TrainingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DayDao.class, DayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrainerAttendanceDao.class, TrainerAttendanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TraineeAttendanceDao.class, TraineeAttendanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrainerDao.class, TrainerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TraineeDao.class, TraineeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SynchroDao.class, SynchroDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrainerSurveyEntriesDao.class, TrainerSurveyEntriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteSignatureDao.class, RemoteSignatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserPreferenceDataDao.class, UserPreferenceDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrganisationPreferenceDao.class, OrganisationPreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireDao.class, QuestionnaireDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireResDao.class, QuestionnaireResDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTraineeDao.class, UserTraineeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TraineeRegistrationDao.class, TraineeRegistrationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TraineeAbsDao.class, TraineeAbsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TraineeOrganisationDao.class, TraineeOrganisationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TraineeCustomFieldValueDao.class, TraineeCustomFieldValueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomFieldDataDao.class, CustomFieldDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RssUpdateDao.class, RssUpdateDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // None of the automatic migrations below needs a spec class, so Room has no spec instances to
  // build or check.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, which means autoMigrationSpecsMap in getAutoMigrations is never consulted.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the automatic schema steps Room may chain when opening an older file. Room combines
  // them with any manual migrations from the builder and walks from the stored version up to 59.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A new list on each call, so callers may change it without affecting later calls.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Each entry moves the schema up by one version. This list covers 35 to 37, 38 to 43, 44 to
    // 52, 53 to 54 and 55 to 59. A file at 37 can only reach 59 if some other migration covers 37
    // to 38, because no entry here starts at 37.
    _autoMigrations.add(new AppDatabase_AutoMigration_35_36_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_36_37_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_38_39_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_39_40_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_40_41_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_41_42_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_42_43_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_44_45_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_45_46_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_46_47_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_47_48_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_48_49_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_49_50_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_50_51_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_51_52_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_53_54_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_55_56_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_56_57_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_57_58_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_58_59_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation, repeated in every DAO getter below. The first check reads the
  // volatile field without locking. Only while it is null does a thread take the instance lock,
  // check again, and build the implementation with this database. Two threads arriving together
  // therefore still produce a single SectionDao_Impl.
  @Override
  public SectionDao sectionDao() {
    // Fast path after the first call; returns the cached object with no locking.
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      // Locks on the database object itself, so every DAO getter shares one monitor; building one
      // DAO briefly blocks a first call to any other.
      synchronized(this) {
        // The second check catches the case where another thread built the DAO between the
        // unlocked read and acquiring the lock, which avoids a second instance.
        if(_sectionDao == null) {
          _sectionDao = new SectionDao_Impl(this);
        }
        // Returns from inside the lock, so the value returned is the one this thread just saw as
        // assigned.
        return _sectionDao;
      }
    }
  }

  // Returns the shared SessionDao_Impl, building it only when the volatile field is still null
  // after the locked recheck.
  @Override
  public SessionDao sessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Gives out one TrainingDao_Impl per database object; later calls skip the lock because the
  // field is already set.
  @Override
  public TrainingDao trainingDao() {
    if (_trainingDao != null) {
      return _trainingDao;
    } else {
      synchronized(this) {
        if(_trainingDao == null) {
          _trainingDao = new TrainingDao_Impl(this);
        }
        return _trainingDao;
      }
    }
  }

  // Lazily builds the DayDao implementation bound to this database, using the same check, lock and
  // recheck as sectionDao().
  @Override
  public DayDao dayDao() {
    if (_dayDao != null) {
      return _dayDao;
    } else {
      synchronized(this) {
        if(_dayDao == null) {
          _dayDao = new DayDao_Impl(this);
        }
        return _dayDao;
      }
    }
  }

  // Creates the TrainerAttendanceDao_Impl on first demand; concurrent first calls block on the
  // instance lock, and only the first one constructs.
  @Override
  public TrainerAttendanceDao trainerAttendanceDao() {
    if (_trainerAttendanceDao != null) {
      return _trainerAttendanceDao;
    } else {
      synchronized(this) {
        if(_trainerAttendanceDao == null) {
          _trainerAttendanceDao = new TrainerAttendanceDao_Impl(this);
        }
        return _trainerAttendanceDao;
      }
    }
  }

  // Returns the single TraineeAttendanceDao_Impl; its constructor receives this database, so its
  // queries run through the connection that onOpen prepared.
  @Override
  public TraineeAttendanceDao traineeAttendanceDao() {
    if (_traineeAttendanceDao != null) {
      return _traineeAttendanceDao;
    } else {
      synchronized(this) {
        if(_traineeAttendanceDao == null) {
          _traineeAttendanceDao = new TraineeAttendanceDao_Impl(this);
        }
        return _traineeAttendanceDao;
      }
    }
  }

  // TrainerDao accessor; the first call pays for construction under the lock, every later call is
  // a volatile read.
  @Override
  public TrainerDao trainerDao() {
    if (_trainerDao != null) {
      return _trainerDao;
    } else {
      synchronized(this) {
        if(_trainerDao == null) {
          _trainerDao = new TrainerDao_Impl(this);
        }
        return _trainerDao;
      }
    }
  }

  // Supplies the one TraineeDao_Impl for this database, creating it under the instance monitor if
  // no thread has yet.
  @Override
  public TraineeDao traineeDao() {
    if (_traineeDao != null) {
      return _traineeDao;
    } else {
      synchronized(this) {
        if(_traineeDao == null) {
          _traineeDao = new TraineeDao_Impl(this);
        }
        return _traineeDao;
      }
    }
  }

  // Builds or returns the SynchroDao_Impl. The inner null test prevents a second construction when
  // two threads miss the fast path together.
  @Override
  public SynchroDao synchroDao() {
    if (_synchroDao != null) {
      return _synchroDao;
    } else {
      synchronized(this) {
        if(_synchroDao == null) {
          _synchroDao = new SynchroDao_Impl(this);
        }
        return _synchroDao;
      }
    }
  }

  // Single TrainerSurveyEntriesDao_Impl per database, published through its volatile field.
  @Override
  public TrainerSurveyEntriesDao trainerSurveyEntriesDao() {
    if (_trainerSurveyEntriesDao != null) {
      return _trainerSurveyEntriesDao;
    } else {
      synchronized(this) {
        if(_trainerSurveyEntriesDao == null) {
          _trainerSurveyEntriesDao = new TrainerSurveyEntriesDao_Impl(this);
        }
        return _trainerSurveyEntriesDao;
      }
    }
  }

  // Returns the RemoteSignatureDao implementation, creating it once under the shared lock.
  @Override
  public RemoteSignatureDao remoteSignatureDao() {
    if (_remoteSignatureDao != null) {
      return _remoteSignatureDao;
    } else {
      synchronized(this) {
        if(_remoteSignatureDao == null) {
          _remoteSignatureDao = new RemoteSignatureDao_Impl(this);
        }
        return _remoteSignatureDao;
      }
    }
  }

  // Lazily builds the NotificationDao_Impl; callers always get the same object back.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Returns the UserPreferenceDataDao_Impl, built on first use with this database as its owner.
  @Override
  public UserPreferenceDataDao userPreferenceDataDao() {
    if (_userPreferenceDataDao != null) {
      return _userPreferenceDataDao;
    } else {
      synchronized(this) {
        if(_userPreferenceDataDao == null) {
          _userPreferenceDataDao = new UserPreferenceDataDao_Impl(this);
        }
        return _userPreferenceDataDao;
      }
    }
  }

  // OrganisationPreferenceDao accessor following the check, lock and recheck pattern.
  @Override
  public OrganisationPreferenceDao organisationPreferenceDao() {
    if (_organisationPreferenceDao != null) {
      return _organisationPreferenceDao;
    } else {
      synchronized(this) {
        if(_organisationPreferenceDao == null) {
          _organisationPreferenceDao = new OrganisationPreferenceDao_Impl(this);
        }
        return _organisationPreferenceDao;
      }
    }
  }

  // Supplies the shared QuestionnaireDao_Impl, created once.
  @Override
  public QuestionnaireDao questionnaireDao() {
    if (_questionnaireDao != null) {
      return _questionnaireDao;
    } else {
      synchronized(this) {
        if(_questionnaireDao == null) {
          _questionnaireDao = new QuestionnaireDao_Impl(this);
        }
        return _questionnaireDao;
      }
    }
  }

  // Returns the one QuestionnaireResDao_Impl for this database, building it inside the lock if
  // needed.
  @Override
  public QuestionnaireResDao questionnaireResDao() {
    if (_questionnaireResDao != null) {
      return _questionnaireResDao;
    } else {
      synchronized(this) {
        if(_questionnaireResDao == null) {
          _questionnaireResDao = new QuestionnaireResDao_Impl(this);
        }
        return _questionnaireResDao;
      }
    }
  }

  // Creates the UserTraineeDao_Impl at most once, then serves it from the volatile field.
  @Override
  public UserTraineeDao userTraineeDao() {
    if (_userTraineeDao != null) {
      return _userTraineeDao;
    } else {
      synchronized(this) {
        if(_userTraineeDao == null) {
          _userTraineeDao = new UserTraineeDao_Impl(this);
        }
        return _userTraineeDao;
      }
    }
  }

  // Returns the TraineeRegistrationDao implementation, built lazily and shared by all callers.
  @Override
  public TraineeRegistrationDao traineeRegistrationDao() {
    if (_traineeRegistrationDao != null) {
      return _traineeRegistrationDao;
    } else {
      synchronized(this) {
        if(_traineeRegistrationDao == null) {
          _traineeRegistrationDao = new TraineeRegistrationDao_Impl(this);
        }
        return _traineeRegistrationDao;
      }
    }
  }

  // TraineeAbsDao accessor; a non-null field means construction already finished and is visible to
  // this thread.
  @Override
  public TraineeAbsDao traineeAbsDao() {
    if (_traineeAbsDao != null) {
      return _traineeAbsDao;
    } else {
      synchronized(this) {
        if(_traineeAbsDao == null) {
          _traineeAbsDao = new TraineeAbsDao_Impl(this);
        }
        return _traineeAbsDao;
      }
    }
  }

  // Returns the single TraineeOrganisationDao_Impl, creating it when the field is still null after
  // the locked recheck.
  @Override
  public TraineeOrganisationDao traineeOrganisationDao() {
    if (_traineeOrganisationDao != null) {
      return _traineeOrganisationDao;
    } else {
      synchronized(this) {
        if(_traineeOrganisationDao == null) {
          _traineeOrganisationDao = new TraineeOrganisationDao_Impl(this);
        }
        return _traineeOrganisationDao;
      }
    }
  }

  // Lazily builds and caches the TraineeCustomFieldValueDao_Impl for this database.
  @Override
  public TraineeCustomFieldValueDao traineeCustomFieldValueDao() {
    if (_traineeCustomFieldValueDao != null) {
      return _traineeCustomFieldValueDao;
    } else {
      synchronized(this) {
        if(_traineeCustomFieldValueDao == null) {
          _traineeCustomFieldValueDao = new TraineeCustomFieldValueDao_Impl(this);
        }
        return _traineeCustomFieldValueDao;
      }
    }
  }

  // Returns the CustomFieldDataDao_Impl, built once under the instance monitor.
  @Override
  public CustomFieldDataDao customFieldDataDao() {
    if (_customFieldDataDao != null) {
      return _customFieldDataDao;
    } else {
      synchronized(this) {
        if(_customFieldDataDao == null) {
          _customFieldDataDao = new CustomFieldDataDao_Impl(this);
        }
        return _customFieldDataDao;
      }
    }
  }

  // Overrides the abstract method under the name rssUpdateDoa, which the superclass declares. It
  // returns the single RssUpdateDao_Impl, built with the same locked recheck as the other getters.
  @Override
  public RssUpdateDao rssUpdateDoa() {
    if (_rssUpdateDao != null) {
      return _rssUpdateDao;
    } else {
      synchronized(this) {
        if(_rssUpdateDao == null) {
          _rssUpdateDao = new RssUpdateDao_Impl(this);
        }
        return _rssUpdateDao;
      }
    }
  }
}
