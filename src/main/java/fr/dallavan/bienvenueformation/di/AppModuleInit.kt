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
 * Because this object is a (Module) -> Unit, Kotlin also accepts it wherever a Module.() -> Unit
 * block is expected, such as Koin's module { } builder.
 */
internal object AppModuleInit: (Module) -> Unit {
    /**
     * run makes the module the receiver, so single and factory below register on it. Koin builds
     * nothing at this point. Each lambda runs only when its type is first requested, so the order
     * of these lines does not decide dependency order.
     */
    override fun invoke(module: Module): Unit = module.run {
        // Each definition is keyed by the explicit type argument. Injection must ask for exactly
        // that type, because a supertype is not matched unless it is bound too. Declare each type
        // only once here, since a second definition for the same type would conflict with or
        // replace this one.
        single<UserPreferenceManager> { userPreferenceManagerDefinition }
        single<OrganisationPreferenceManager> { organisationPreferenceManagerDefinition }
        single<UpdateDataTraineeManager> { updateDataTraineeManagerDefinition }
        single<UpdateDataTrainerManager> { updateDataTrainerManagerDefinition }
        single<PreferencesHelper> { preferencesHelperDefinition }
        // As a single, every observer of connectivity shares this one instance and the value it
        // last emitted.
        single<ConnectivityLiveData> { connectivityLiveDataDefinition }
        // Repositories are singles, so all view models read and write through the same repository
        // instance and share whatever it holds in memory.
        single<SectionTraineeRepository> { sectionTraineeRepositoryDefinition }
        single<TraineeAbsenceRepository> { traineeAbsenceRepositoryDefinition }
        single<SectionRepository> { sectionRepositoryDefinition }
        single<SessionRepository> { sessionRepositoryDefinition }
        single<TrainingRepository> { trainingRepositoryDefinition }
        single<UserTrainerRepository> { userTrainerRepositoryDefinition }
        single<TrainerSurveyEntriesRepository> { trainerSurveyEntriesRepositoryDefinition }
        single<LoginTraineeRepository> { loginTraineeRepositoryDefinition }
        single<TraineeAttendanceRepository> { traineeAttendanceRepositoryDefinition }
        single<TrainerAttendanceRepository> { trainerAttendanceRepositoryDefinition }
        single<TrainerRepository> { trainerRepositoryDefinition }
        single<TraineeRepository> { traineeRepositoryDefinition }
        single<TraineeOrganisationRepository> { traineeOrganisationRepositoryDefinition }
        single<RssUpdateRepository> { rssUpdateRepositoryDefinition }
        single<NotificationRepository> { notificationRepositoryDefinition }
        single<LoginRepository> { loginRepositoryDefinition }
        single<TraineeRegistrationRepository> { traineeRegistrationRepositoryDefinition }
        single<SynchroRepository> { synchroRepositoryDefinition }
        single<UserTraineeRepository> { userTraineeRepositoryDefinition }
        single<CustomFieldRepository> { customFieldRepositoryDefinition }
        single<RemoteSignatureRepository> { remoteSignatureRepositoryDefinition }
        single<DayRepository> { dayRepositoryDefinition }
        // These view models are registered with single rather than Koin's viewModel DSL. Every
        // caller gets the same instance for the life of the Koin context, so their state outlives
        // a screen and carries over when the screen is opened again.
        single<AccountTraineeViewModel> { accountTraineeViewModelDefinition }
        single<TrainerSignatureViewModel> { trainerSignatureViewModelDefinition }
        // A factory builds a new instance on every injection, so this view model starts empty each
        // time and keeps no state between screens. Switching it to single would make its state
        // carry over.
        factory<RssUpdateViewModel> { rssUpdateViewModelDefinition }
        single<ApplicationViewModel> { applicationViewModelDefinition }
        single<LoginTrainerViewModel> { loginTrainerViewModelDefinition }
        // Each injection builds a fresh instance, so nothing from an earlier visit is kept.
        factory<MainLoginViewModel> { mainLoginViewModelDefinition }
        single<LoginTraineeViewModel> { loginTraineeViewModelDefinition }
        single<MicrosoftViewModel> { microsoftViewModelDefinition }
        single<LoginSSoGoogleViewModel> { loginSSoGoogleViewModelDefinition }
        single<MainViewModel> { mainViewModelDefinition }
        single<MainTraineeViewModel> { mainTraineeViewModelDefinition }
        single<TraineeAttendanceViewModel> { traineeAttendanceViewModelDefinition }
        single<TraineeDetailAttendanceViewModel> { traineeDetailAttendanceViewModelDefinition }
        single<TraineeManageAbsViewModel> { traineeManageAbsViewModelDefinition }
        single<TrainerSurveyEntriesViewModel> { trainerSurveyEntriesViewModelDefinition }
        single<AccountViewModel> { accountViewModelDefinition }
        factory<FormTrainerViewModel> { formTrainerViewModelDefinition }
        factory<NotificationViewModel> { notificationViewModelDefinition }
        single<CalendarViewModel> { calendarViewModelDefinition }
        factory<DashboardViewModel> { dashboardViewModelDefinition }
        single<CommentViewModel> { commentViewModelDefinition }
        single<DayViewModel> { dayViewModelDefinition }
        single<CollectiveLinkViewModel> { collectiveLinkViewModelDefinition }
        single<ShowLinkAndShareViewModel> { showLinkAndShareViewModelDefinition }
        factory<EmargerViewModel> { emargerViewModelDefinition }
        factory<ErrorViewModel> { errorViewModelDefinition }
        single<DocAttendanceDownloadViewModel> { docAttendanceDownloadViewModelDefinition }
        single<SignTraineeViewModel> { signTraineeViewModelDefinition }
        single<ActionDataTraineeViewModel> { actionDataTraineeViewModelDefinition }
        single<SynchroViewModel> { synchroViewModelDefinition }
        single<PdfViewModel> { pdfViewModelDefinition }
        single<SelectRemoteSignatureViewModel> { selectRemoteSignatureViewModelDefinition }
        // Each injection builds a fresh instance, so nothing entered on an earlier visit is
        // reused.
        factory<PFPinCodeViewModel> { pfPinCodeViewModelDefinition }
        single<SurveyViewModel> { surveyViewModelDefinition }
        single<SelfSurveyViewModel> { selfSurveyViewModelDefinition }
        single<DocSurveyViewModel> { docSurveyViewModelDefinition }
        single<DocViewModel> { docViewModelDefinition }
        single<PasswordViewModel> { passwordViewModelDefinition }
    }
}
