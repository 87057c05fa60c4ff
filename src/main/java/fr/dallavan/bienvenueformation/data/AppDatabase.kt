/*
 * Declares the app's Room database, in which 25 entity classes become tables at schema version 59
 * and DataConverter handles column types Room cannot store directly. Room generates the concrete
 * subclass at build time. Each abstract accessor returns the generated DAO for one area, so
 * callers build one database instance and fetch DAOs from it rather than creating them.
 * Twenty-three DAO accessors are declared; TraineePendingEdit and TrainerPendingEdit have tables
 * but no accessor in this class.
 */
package fr.dallavan.bienvenueformation.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import fr.dallavan.bienvenueformation.data.dao.CustomFieldDataDao
import fr.dallavan.bienvenueformation.data.dao.DayDao
import fr.dallavan.bienvenueformation.data.dao.NotificationDao
import fr.dallavan.bienvenueformation.data.dao.OrganisationPreferenceDao
import fr.dallavan.bienvenueformation.data.dao.QuestionnaireDao
import fr.dallavan.bienvenueformation.data.dao.QuestionnaireResDao
import fr.dallavan.bienvenueformation.data.dao.RemoteSignatureDao
import fr.dallavan.bienvenueformation.data.dao.RssUpdateDao
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.SessionDao
import fr.dallavan.bienvenueformation.data.dao.SynchroDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAbsDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TraineeCustomFieldValueDao
import fr.dallavan.bienvenueformation.data.dao.TraineeDao
import fr.dallavan.bienvenueformation.data.dao.TraineeOrganisationDao
import fr.dallavan.bienvenueformation.data.dao.TraineeRegistrationDao
import fr.dallavan.bienvenueformation.data.dao.TrainerAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TrainerDao
import fr.dallavan.bienvenueformation.data.dao.TrainerSurveyEntriesDao
import fr.dallavan.bienvenueformation.data.dao.TrainingDao
import fr.dallavan.bienvenueformation.data.dao.UserPreferenceDataDao
import fr.dallavan.bienvenueformation.data.dao.UserTraineeDao
import fr.dallavan.bienvenueformation.model.data.CustomFieldData
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.data.OrganisationPreferenceData
import fr.dallavan.bienvenueformation.model.data.Questionnaire
import fr.dallavan.bienvenueformation.model.data.QuestionnaireRes
import fr.dallavan.bienvenueformation.model.data.RemoteSignature
import fr.dallavan.bienvenueformation.model.data.RssUpdate
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.Session
import fr.dallavan.bienvenueformation.model.data.Synchro
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.data.TraineeAbs
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TraineeCustomFieldValue
import fr.dallavan.bienvenueformation.model.data.TraineeOrganisation
import fr.dallavan.bienvenueformation.model.data.TraineePendingEdit
import fr.dallavan.bienvenueformation.model.data.TraineeRegistration
import fr.dallavan.bienvenueformation.model.data.Trainer
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.data.TrainerPendingEdit
import fr.dallavan.bienvenueformation.model.data.TrainerSurveyEntries
import fr.dallavan.bienvenueformation.model.data.Training
import fr.dallavan.bienvenueformation.model.data.UserPreferenceData
import fr.dallavan.bienvenueformation.model.data.UserTrainee

/**
 * Adding, removing or changing a field in any listed entity changes the schema, so version must be
 * raised and a migration supplied. Otherwise Room cannot open an existing database at the old
 * version unless the builder allows destructive fallback. With exportSchema = true, Room writes a
 * JSON schema for each version, and auto-migrations compare two of these to work out what changed
 * between versions.
 */
@Database(
    entities = [Section::class, Day::class, TrainerAttendance::class, Training::class, Session::class,
        Trainer::class, Trainee::class, TraineeAttendance::class, Synchro::class,
        TrainerSurveyEntries::class, TraineePendingEdit::class, RemoteSignature::class,
        TrainerPendingEdit::class, Notification::class, UserPreferenceData::class,
        OrganisationPreferenceData::class, Questionnaire::class, QuestionnaireRes::class, UserTrainee::class,
        TraineeRegistration::class, TraineeAbs::class, TraineeOrganisation::class, CustomFieldData::class,
        TraineeCustomFieldValue::class, RssUpdate::class], version = 59, exportSchema = true
)
/**
 * Declared at database level, so the converters apply to every entity and DAO listed here.
 */
@TypeConverters(DataConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room's generated subclass implements each of these accessors, and a DAO's queries run
     * against this database's tables.
     */
    abstract fun trainerDao(): TrainerDao
    abstract fun traineeDao(): TraineeDao
    abstract fun dayDao(): DayDao
    abstract fun questionnaireDao(): QuestionnaireDao
    abstract fun questionnaireResDao(): QuestionnaireResDao
    abstract fun sectionDao(): SectionDao
    abstract fun traineeAbsDao(): TraineeAbsDao
    abstract fun customFieldDataDao(): CustomFieldDataDao
    abstract fun traineeCustomFieldValueDao(): TraineeCustomFieldValueDao
    abstract fun traineeRegistrationDao(): TraineeRegistrationDao
    abstract fun sessionDao(): SessionDao
    abstract fun notificationDao(): NotificationDao
    abstract fun userTraineeDao(): UserTraineeDao
    abstract fun traineeOrganisationDao(): TraineeOrganisationDao
    abstract fun traineeAttendanceDao() : TraineeAttendanceDao
    abstract fun remoteSignatureDao() : RemoteSignatureDao
    abstract fun trainingDao(): TrainingDao
    abstract fun synchroDao() : SynchroDao
    abstract fun organisationPreferenceDao(): OrganisationPreferenceDao
    abstract fun userPreferenceDataDao() : UserPreferenceDataDao
    abstract fun trainerAttendanceDao() : TrainerAttendanceDao
    /**
     * The accessor is spelled rssUpdateDoa, and callers must use that exact name to reach
     * RssUpdateDao.
     */
    abstract fun rssUpdateDoa() : RssUpdateDao
    /**
     * New DAOs go in this list as abstract functions, and Room generates their implementations on
     * the next build with no other registration.
     */
    abstract fun trainerSurveyEntriesDao() :TrainerSurveyEntriesDao
}
