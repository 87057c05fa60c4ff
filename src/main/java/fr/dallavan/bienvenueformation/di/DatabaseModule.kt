/*
 * Registers a Room database and its DAOs in the Koin container so other components can inject
 * them. The database is one shared instance. Each DAO definition resolves that instance with get
 * and asks it for the matching DAO, so requesting any DAO first builds the database. Nothing here
 * runs at startup; each definition is created on first request and then reused for the life of the
 * Koin context.
 */
package fr.dallavan.bienvenueformation.di

import androidx.room.Room
import fr.dallavan.bienvenueformation.data.AppDatabase
import fr.dallavan.bienvenueformation.data.MIGRATION_1_2
import fr.dallavan.bienvenueformation.data.MIGRATION_2_3
import fr.dallavan.bienvenueformation.data.MIGRATION_3_4
import fr.dallavan.bienvenueformation.data.MIGRATION_4_5
import fr.dallavan.bienvenueformation.data.MIGRATION_5_6
import fr.dallavan.bienvenueformation.data.MIGRATION_21_22
import fr.dallavan.bienvenueformation.data.MIGRATION_22_23
import fr.dallavan.bienvenueformation.data.MIGRATION_23_24
import fr.dallavan.bienvenueformation.data.MIGRATION_24_25
import fr.dallavan.bienvenueformation.data.MIGRATION_25_26
import fr.dallavan.bienvenueformation.data.MIGRATION_26_27
import fr.dallavan.bienvenueformation.data.MIGRATION_27_28
import fr.dallavan.bienvenueformation.data.MIGRATION_28_29
import fr.dallavan.bienvenueformation.data.MIGRATION_29_30
import fr.dallavan.bienvenueformation.data.MIGRATION_30_31
import fr.dallavan.bienvenueformation.data.MIGRATION_31_32
import fr.dallavan.bienvenueformation.data.MIGRATION_32_33
import fr.dallavan.bienvenueformation.data.MIGRATION_33_34
import fr.dallavan.bienvenueformation.data.MIGRATION_34_35
import fr.dallavan.bienvenueformation.data.MIGRATION_43_44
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
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * With createdAtStart set to false, Koin builds none of these singletons while the module loads;
 * the first injection of the database or any DAO triggers the build.
 */
val databaseModule = module(createdAtStart = false) {
    // Keyed only by the AppDatabase type, so every caller that asks for it receives the same Room
    // instance backed by the same file.
    single<AppDatabase> {
        // The name "app-db" identifies the on-disk database; changing it would open an empty
        // database rather than migrate the old one. Allowing main-thread queries stops Room from
        // throwing when a DAO is called on the UI thread. Room chains the listed migrations from
        // the installed version toward the schema version. A device at version 22 runs each step
        // from 22 onward. One at version 10 finds no migration starting there and takes the
        // destructive fallback, losing its local rows.
        Room
            .databaseBuilder(androidApplication(), AppDatabase::class.java, "app-db")
            .allowMainThreadQueries()
            .addMigrations(
                MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                MIGRATION_21_22,MIGRATION_22_23,MIGRATION_23_24,MIGRATION_24_25,MIGRATION_25_26,
                MIGRATION_26_27,MIGRATION_27_28,MIGRATION_28_29,MIGRATION_29_30,MIGRATION_30_31,
                MIGRATION_31_32,MIGRATION_32_33,MIGRATION_33_34,MIGRATION_34_35,
                MIGRATION_43_44
            )
            // versions without a migration path are recreated from scratch
            .fallbackToDestructiveMigration()
            .build()
    }

    // Every DAO definition below has the same shape: a singleton that resolves the shared database
    // and returns one of its accessors. The DAO is therefore built once and not again on each
    // injection.
    single<SectionDao> {
        get<AppDatabase>().sectionDao()
    }

    single<SessionDao> {
        get<AppDatabase>().sessionDao()
    }

    single<TrainingDao> {
        get<AppDatabase>().trainingDao()
    }

    single<DayDao> {
        get<AppDatabase>().dayDao()
    }

    single<TrainerAttendanceDao> {
        get<AppDatabase>().trainerAttendanceDao()
    }

    single<TraineeAttendanceDao> {
        get<AppDatabase>().traineeAttendanceDao()
    }

    single<TraineeDao> {
        get<AppDatabase>().traineeDao()
    }

    single<TrainerDao> {
        get<AppDatabase>().trainerDao()
    }

    single<SynchroDao> {
        get<AppDatabase>().synchroDao()
    }

    single<TrainerSurveyEntriesDao> {
        get<AppDatabase>().trainerSurveyEntriesDao()
    }

    single<NotificationDao> {
        get<AppDatabase>().notificationDao()
    }

    single<RemoteSignatureDao> {
        get<AppDatabase>().remoteSignatureDao()
    }

    single<UserPreferenceDataDao> {
        get<AppDatabase>().userPreferenceDataDao()
    }

    single<OrganisationPreferenceDao> {
        get<AppDatabase>().organisationPreferenceDao()
    }

    single<QuestionnaireDao> {
        get<AppDatabase>().questionnaireDao()
    }

    single<QuestionnaireResDao> {
        get<AppDatabase>().questionnaireResDao()
    }

    single<UserTraineeDao> {
        get<AppDatabase>().userTraineeDao()
    }
    single<TraineeRegistrationDao> {
        get<AppDatabase>().traineeRegistrationDao()
    }

    single<TraineeAbsDao> {
        get<AppDatabase>().traineeAbsDao()
    }

    single<TraineeOrganisationDao> {
        get<AppDatabase>().traineeOrganisationDao()
    }

    single<CustomFieldDataDao> {
        get<AppDatabase>().customFieldDataDao()
    }

    single<TraineeCustomFieldValueDao> {
        get<AppDatabase>().traineeCustomFieldValueDao()
    }

    // Built from the database accessor named rssUpdateDoa. The lambda must return an RssUpdateDao,
    // so a mismatched accessor type fails at compile time rather than when the DAO is injected.
    single<RssUpdateDao> {
        get<AppDatabase>().rssUpdateDoa()
    }
}
