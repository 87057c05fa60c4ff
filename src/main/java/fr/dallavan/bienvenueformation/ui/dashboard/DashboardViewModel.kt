/*
 * Keeps the dashboard's training cards in step with the local day table. The mediator only ever
 * carries a status, never the list itself. The list lives in currentTrainingUiList and is rebuilt
 * on an IO thread, and UPDATED tells the screen to read it. All blocking work runs on the io
 * scheduler, so every status change from there goes through postValue.
 */
package fr.dallavan.bienvenueformation.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UpdateDataTrainerManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.DayDao
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.mapper.ItemUiTraining
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Date

/**
 * The trainer's days, from now minus daysPersistentNumber to now plus daysToSyncNumber (7 each
 * when unset, as in the calendar), as training cards. dashboardMediator turns TO_UPDATE each time
 * the stored days change; the screens then call getCurrentUiTraining.
 */
class DashboardViewModel(
    private val dayDao: DayDao,
    private val updateDataTrainerManager: UpdateDataTrainerManager,
    private val userPreferenceManager: UserPreferenceManager,
    private val organisationPreferenceManager: OrganisationPreferenceManager,
    private val notificationRepository: NotificationRepository
) : ViewModel() {

    /**
     * Null until init adds its source; after that it holds TO_UPDATE, LOADING or UPDATED.
     */
    val dashboardMediator = MediatorLiveData<StatusUiTraining?>()
    /**
     * Written on the IO thread by getCurrentUiTraining; only read it after UPDATED has been
     * posted.
     */
    var currentTrainingUiList: List<ItemUiTraining> = listOf()
    private var daysLiveData: LiveData<List<Day?>?>? = null

    fun init() {
        // Removing the old source first lets init run again without the mediator also keeping the
        // previous query.
        daysLiveData?.let { dashboardMediator.removeSource(it) }
        // The date window is fixed when init runs, so days moving in or out of it over time are
        // only seen after another init. A null trainerId queries trainer 0.
        daysLiveData = dayDao.findAllByTrainerIdLiveData(userPreferenceManager.trainerId ?: 0, startDate(), endDate())
        // Every emission, even an unchanged list, only flags TO_UPDATE.
        daysLiveData?.let { dashboardMediator.addSource(it) { dashboardMediator.value = StatusUiTraining.TO_UPDATE } }
    }

    private fun startDate(): Date = Calendar.getInstance().apply {
        // With daysPersistentNumber 3, the start is exactly 3 days before now, at the current time
        // of day.
        add(Calendar.DAY_OF_YEAR, -(organisationPreferenceManager.daysPersistentNumber ?: 7))
    }.time

    private fun endDate(): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, organisationPreferenceManager.daysToSyncNumber ?: 7)
    }.time

    fun getCurrentUiTraining(): Completable = Completable.create {
        // Dates are computed again here, so this window can be a little later than the LiveData
        // one built in init.
        val days = dayDao.findAllByTrainerId(userPreferenceManager.trainerId ?: 0, startDate(), endDate())
        // Null rows and a null result are dropped before mapping, so the mapper always gets a
        // non-null list.
        currentTrainingUiList = updateDataTrainerManager.dayToTrainingUi(days?.filterNotNull() ?: listOf())
        dashboardMediator.postValue(StatusUiTraining.UPDATED)
        it.onComplete()
    }.subscribeOn(Schedulers.io())

    /** Fetches the trainer's days from the server; the list follows through dashboardMediator. */
    fun forceUpdateList(): Completable = Completable.create {
        dashboardMediator.postValue(StatusUiTraining.LOADING)
        try {
            updateDataTrainerManager.synchroDay(userPreferenceManager.trainerId ?: 0)
        } finally {
            dashboardMediator.postValue(StatusUiTraining.TO_UPDATE)
        }
        it.onComplete()
    }.subscribeOn(Schedulers.io())

    /**
     * Runs the repository call on the io scheduler and completes once it returns.
     */
    fun changeStatusNotification(notificationId: Int, newStatus: Int): Completable = Completable.create {
        notificationRepository.changeStatusNotification(notificationId, newStatus)
        it.onComplete()
    }.subscribeOn(Schedulers.io())

    /**
     * The repository's Completable is returned as is; no scheduler is added here.
     */
    fun dellNotificationRx(notificationId: Int): Completable = notificationRepository.dellNotificationRx(notificationId)

    companion object {
        enum class StatusUiTraining { TO_UPDATE, LOADING, UPDATED }
    }
}
