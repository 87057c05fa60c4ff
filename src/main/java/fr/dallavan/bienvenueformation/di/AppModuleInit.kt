/*
 * Registers the app's dependency graph on a Koin module. The graph covers preference managers,
 * data repositories and screen view models, each bound under its own type. Every registration
 * hands construction to a separate definition function, passing it the resolving Koin scope and
 * the parameters supplied by the caller. Most entries use single, so one instance is built on
 * first request and shared by every later lookup; the rest use factory and are rebuilt on each
 * lookup. Koin resolves lazily, so dependencies between these types are wired when an instance is
 * first requested, not in the order written here.
 */
package fr.dallavan.bienvenueformation.di

import fr.dallavan.bienvenueformation.ApplicationViewModel
import fr.dallavan.bienvenueformation.data.CustomFieldRepository
import fr.dallavan.bienvenueformation.data.DayRepository
import fr.dallavan.bienvenueformation.data.LoginRepository
import fr.dallavan.bienvenueformation.data.LoginTraineeRepository
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.RemoteSignatureRepository
import fr.dallavan.bienvenueformation.data.RssUpdateRepository
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.SectionTraineeRepository
import fr.dallavan.bienvenueformation.data.SessionRepository
import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.TraineeAbsenceRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TraineeOrganisationRepository
import fr.dallavan.bienvenueformation.data.TraineeRegistrationRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.TrainerAttendanceRepository
import fr.dallavan.bienvenueformation.data.TrainerRepository
import fr.dallavan.bienvenueformation.data.TrainerSurveyEntriesRepository
import fr.dallavan.bienvenueformation.data.TrainingRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTraineeRepository
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.ui.account.AccountViewModel
import fr.dallavan.bienvenueformation.ui.account.FormTrainerViewModel
import fr.dallavan.bienvenueformation.ui.accountTrainee.AccountTraineeViewModel
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import fr.dallavan.bienvenueformation.ui.base.SynchroViewModel
import fr.dallavan.bienvenueformation.ui.calendar.CalendarViewModel
import fr.dallavan.bienvenueformation.ui.dashboard.DashboardViewModel
import fr.dallavan.bienvenueformation.ui.day.CommentViewModel
import fr.dallavan.bienvenueformation.ui.day.DayViewModel
import fr.dallavan.bienvenueformation.ui.day.addTrainee.ActionDataTraineeViewModel
import fr.dallavan.bienvenueformation.ui.day.collectiveLink.CollectiveLinkViewModel
import fr.dallavan.bienvenueformation.ui.day.linkShare.ShowLinkAndShareViewModel
import fr.dallavan.bienvenueformation.ui.day.mailSignature.SelectRemoteSignatureViewModel
import fr.dallavan.bienvenueformation.ui.day.survey.SurveyViewModel
import fr.dallavan.bienvenueformation.ui.docs.DocViewModel
import fr.dallavan.bienvenueformation.ui.docs.docAttendence.DocAttendanceDownloadViewModel
import fr.dallavan.bienvenueformation.ui.docs.docSurvey.DocSurveyViewModel
import fr.dallavan.bienvenueformation.ui.emarger.EmargerViewModel
import fr.dallavan.bienvenueformation.ui.error.ErrorViewModel
import fr.dallavan.bienvenueformation.ui.lockScreen.PFPinCodeViewModel
import fr.dallavan.bienvenueformation.ui.login.LoginSSoGoogleViewModel
import fr.dallavan.bienvenueformation.ui.login.LoginTraineeViewModel
import fr.dallavan.bienvenueformation.ui.login.LoginTrainerViewModel
import fr.dallavan.bienvenueformation.ui.login.MainLoginViewModel
import fr.dallavan.bienvenueformation.ui.main.MainTraineeViewModel
import fr.dallavan.bienvenueformation.ui.main.MainViewModel
import fr.dallavan.bienvenueformation.ui.microsoftTeams.MicrosoftViewModel
import fr.dallavan.bienvenueformation.ui.notification.NotificationViewModel
import fr.dallavan.bienvenueformation.ui.passwordManagement.PasswordViewModel
import fr.dallavan.bienvenueformation.ui.pdfView.PdfViewModel
import fr.dallavan.bienvenueformation.ui.rssUpdate.RssUpdateViewModel
import fr.dallavan.bienvenueformation.ui.selfSurvey.SelfSurveyViewModel
import fr.dallavan.bienvenueformation.ui.signTrainee.SignTraineeViewModel
import fr.dallavan.bienvenueformation.ui.traineeAttendances.TraineeAttendanceViewModel
import fr.dallavan.bienvenueformation.ui.traineeDetailAttendance.TraineeDetailAttendanceViewModel
import fr.dallavan.bienvenueformation.ui.traineeManageAbs.TraineeManageAbsViewModel
import fr.dallavan.bienvenueformation.ui.trainerSignature.TrainerSignatureViewModel
import fr.dallavan.bienvenueformation.ui.trainerSurveyEntries.TrainerSurveyEntriesViewModel
import fr.dallavan.bienvenueformation.utils.PreferencesHelper

import org.koin.core.module.Module

/**
 * Being a function from Module to Unit, the object can be called directly as
 * AppModuleInit(module). It holds no state, so applying it to two modules registers the same set
 * of definitions in each.
 */
internal object AppModuleInit: (Module) -> Unit {
    /**
     * run makes the module the receiver, so single and factory below are the Module's own
     * declaration functions. The block only adds definitions to the module and creates no instance
     * at this point.
     */
    override fun invoke(module: Module): Unit = module.run {
        // In every lambda, this is the Koin Scope doing the resolution and it is the
        // ParametersHolder built by parametersOf at the call site. For a single, only the
        // parameters of the first resolving call reach the definition, because later calls get the
        // cached instance.
        single<UserPreferenceManager> { UserPreferenceManagerDefinition(this, it) }
        single<OrganisationPreferenceManager> { OrganisationPreferenceManagerDefinition(this, it) }
        single<UpdateDataTraineeManager> { UpdateDataTraineeManagerDefinition(this, it) }
        single<UpdateDataTrainerManager> { UpdateDataTrainerManagerDefinition(this, it) }
        single<PreferencesHelper> { PreferencesHelperDefinition(this, it) }
        // One shared ConnectivityLiveData serves all observers, so every component that injects it
        // watches the same instance rather than each holding its own.
        single<ConnectivityLiveData> { ConnectivityLiveDataFactory(this, it) }
        // Repositories are all singletons, so any in-memory state they keep is shared by every
        // view model that injects them. Each type appears once in this module, so a lookup by that
        // type finds exactly this definition.
        single<SectionTraineeRepository> { AppModuleDefinition7(this, it) }
        single<TraineeAbsenceRepository> { AppModuleDefinition8(this, it) }
        single<SectionRepository> { AppModuleDefinition9(this, it) }
        single<SessionRepository> { SessionRepositoryDefinition(this, it) }
        single<TrainingRepository> { TrainingRepositoryDefinition(this, it) }
        single<UserTrainerRepository> { UserTrainerRepositoryDefinition(this, it) }
        single<TrainerSurveyEntriesRepository> { TrainerSurveyEntriesRepositoryDefinition(this, it) }
        single<LoginTraineeRepository> { LoginTraineeRepositoryDefinition(this, it) }
        single<TraineeAttendanceRepository> { TraineeAttendanceRepositoryDefinition(this, it) }
        single<TrainerAttendanceRepository> { TrainerAttendanceRepositoryDefinition(this, it) }
        single<TrainerRepository> { TrainerRepositoryDefinition(this, it) }
        single<TraineeRepository> { TraineeRepositoryDefinition(this, it) }
        single<TraineeOrganisationRepository> { TraineeOrganisationRepositoryDefinition(this, it) }
        single<RssUpdateRepository> { RssUpdateRepositoryDefinition(this, it) }
        single<NotificationRepository> { NotificationRepositoryDefinition(this, it) }
        single<LoginRepository> { LoginRepositoryDefinition(this, it) }
        single<TraineeRegistrationRepository> { TraineeRegistrationRepositoryDefinition(this, it) }
        single<SynchroRepository> { SynchroRepositoryDefinition(this, it) }
        single<UserTraineeRepository> { UserTraineeRepositoryDefinition(this, it) }
        single<CustomFieldRepository> { CustomFieldRepositoryDefinition(this, it) }
        single<RemoteSignatureRepository> { RemoteSignatureRepositoryDefinition(this, it) }
        single<DayRepository> { DayRepositoryDefinition(this, it) }
        // View models registered with single live as long as the Koin container. Resolving one
        // again, for example after leaving and reopening a screen, returns the same object with
        // its fields as they were left.
        single<AccountTraineeViewModel> { AccountTraineeViewModelDefinition(this, it) }
        single<TrainerSignatureViewModel> { TrainerSignatureViewModelDefinition(this, it) }
        // factory yields a fresh RssUpdateViewModel on every resolution, so state does not carry
        // over between requests. The same holds for the seven other factory entries below.
        factory<RssUpdateViewModel> { RssUpdateViewModelDefinition(this, it) }
        single<ApplicationViewModel> { ApplicationViewModelDefinition(this, it) }
        single<LoginTrainerViewModel> { LoginTrainerViewModelDefinition(this, it) }
        factory<MainLoginViewModel> { MainLoginViewModelDefinition(this, it) }
        single<LoginTraineeViewModel> { LoginTraineeViewModelDefinition(this, it) }
        single<MicrosoftViewModel> { MicrosoftViewModelDefinition(this, it) }
        single<LoginSSoGoogleViewModel> { LoginSSoGoogleViewModelDefinition(this, it) }
        // MainViewModel and MainTraineeViewModel are separate singletons, so each keeps one shared
        // instance that is independent of the other.
        single<MainViewModel> { MainViewModelDefinition(this, it) }
        single<MainTraineeViewModel> { MainTraineeViewModelDefinition(this, it) }
        single<TraineeAttendanceViewModel> { TraineeAttendanceViewModelDefinition(this, it) }
        single<TraineeDetailAttendanceViewModel> { TraineeDetailAttendanceViewModelDefinition(this, it) }
        single<TraineeManageAbsViewModel> { TraineeManageAbsViewModelDefinition(this, it) }
        single<TrainerSurveyEntriesViewModel> { TrainerSurveyEntriesViewModelDefinition(this, it) }
        single<AccountViewModel> { AccountViewModelDefinition(this, it) }
        factory<FormTrainerViewModel> { FormTrainerViewModelDefinition(this, it) }
        factory<NotificationViewModel> { NotificationViewModelDefinition(this, it) }
        single<CalendarViewModel> { CalendarViewModelDefinition(this, it) }
        factory<DashboardViewModel> { DashboardViewModelDefinition(this, it) }
        single<CommentViewModel> { CommentViewModelDefinition(this, it) }
        single<DayViewModel> { DayViewModelDefinition(this, it) }
        single<CollectiveLinkViewModel> { CollectiveLinkViewModelDefinition(this, it) }
        single<ShowLinkAndShareViewModel> { ShowLinkAndShareViewModelDefinition(this, it) }
        // EmargerViewModel and ErrorViewModel are built anew per request, while the document,
        // signature and survey view models registered around them stay shared across lookups.
        factory<EmargerViewModel> { EmargerViewModelFactory(this, it) }
        factory<ErrorViewModel> { ErrorViewModelFactory(this, it) }
        single<DocAttendanceDownloadViewModel> { DocAttendanceDownloadViewModelFactory(this, it) }
        single<SignTraineeViewModel> { SignTraineeViewModelFactory(this, it) }
        single<ActionDataTraineeViewModel> { ActionDataTraineeViewModelFactory(this, it) }
        single<SynchroViewModel> { SynchroViewModelFactory(this, it) }
        single<PdfViewModel> { PdfViewModelFactory(this, it) }
        single<SelectRemoteSignatureViewModel> { SelectRemoteSignatureViewModelFactory(this, it) }
        // Each resolution of PFPinCodeViewModel gets a new instance, so no pin state held by one
        // instance is seen by the next.
        factory<PFPinCodeViewModel> { PFPinCodeViewModelFactory(this, it) }
        single<SurveyViewModel> { SurveyViewModelFactory(this, it) }
        single<SelfSurveyViewModel> { SelfSurveyViewModelFactory(this, it) }
        single<DocSurveyViewModel> { DocSurveyViewModelFactory(this, it) }
        single<DocViewModel> { DocViewModelFactory(this, it) }
        // Binding a type here that is already listed above would either replace the earlier
        // definition or be rejected, depending on the override setting of the Koin application
        // that loads this module.
        single<PasswordViewModel> { AppModuleDefinition66(this, it) }
    }
}
