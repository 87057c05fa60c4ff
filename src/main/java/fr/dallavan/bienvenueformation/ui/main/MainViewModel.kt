/*
 * Serves the trainer side of the main screen, with every lookup keyed by the stored trainerId, or
 * 0 when it is missing. Trainer and unread-notification data come in two forms: LiveData that
 * follows changes, and Single values that read once on the io scheduler. The class also keeps the
 * selected menu item, clears both preference managers on logout, and turns a survey entry id into
 * its URL.
 */
package fr.dallavan.bienvenueformation.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.TrainerSurveyEntriesRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.TrainerDao
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.data.Trainer
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class MainViewModel(private val trainerDao : TrainerDao,
                    private val notificationRepository : NotificationRepository,
                    private val userPreferenceManager : UserPreferenceManager,
                    private val organisationPreferenceManager: OrganisationPreferenceManager,
                    private val trainerSurveyEntriesRepository: TrainerSurveyEntriesRepository) : ViewModel() {

    /**
     * Holds the selected menu item id and starts at R.id.m_trainee_calendar.
     */
    var currentMenuSeanceId : MutableLiveData<Int> = MutableLiveData(R.id.m_trainee_calendar)

    fun getTrainerRx() = Single.create<Trainer> {
        // A missing trainer makes the !! throw inside create, which reaches subscribers as an
        // error.
        val trainer = trainerDao.get(userPreferenceManager.trainerId ?: 0)!!
        it.onSuccess(trainer)
    }.subscribeOn(Schedulers.io())

    fun getCountNotification() : LiveData<Int>{
        return notificationRepository.countNotification(userPreferenceManager.trainerId ?: 0)
    }

    fun getTrainer() : LiveData<Trainer> {
        // Same trainerId key as getTrainerRx, but observed instead of read once.
        return trainerDao.getLive(userPreferenceManager.trainerId ?: 0) as LiveData<Trainer>
    }
    fun getNotification() : LiveData<List<Notification>>{
        // Filters on STATUS_NOT_READ like getNotificationRx, but updates when the data changes.
        return notificationRepository.getAllForStatusLiveData(userPreferenceManager.trainerId ?: 0, NotificationStatusEnum.STATUS_NOT_READ.value)
    }
    fun getNotificationRx() : Single<List<Notification>> {
        return Single.create<List<Notification>> {
            // Takes a single snapshot of unread notifications on the io thread.
            it.onSuccess(notificationRepository.getAllForStatus(userPreferenceManager.trainerId ?: 0, NotificationStatusEnum.STATUS_NOT_READ.value))
        }.subscribeOn(Schedulers.io())
    }

    fun logout() : Completable {
            return Completable.create {
            // The organisation data is cleared before the user data, and an exception from either
            // ends the stream in an error instead of completion.
            organisationPreferenceManager.logout()
            userPreferenceManager.logout()
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun openTrainerSurveyEntries(trainerSurveyEntriesId : Int) : Single<String>{
        return Single.create<String>{
            val entry = trainerSurveyEntriesRepository.getById(trainerSurveyEntriesId)
            // A missing entry gives an error with no message, so the URL arrives only through
            // onSuccess.
            if(entry == null) {
                it.onError(Exception())
            }
           else{ it.onSuccess(entry.entryUrl)}
        }.subscribeOn(Schedulers.io())
    }

    fun getNotificationFormId(notificationId : Int) : Single<Notification>{
        return Single.create<Notification>{
            // Uses the repository's getById, while the trainee view model uses
            // getNotificationById; either way a null result becomes an error.
            val result = notificationRepository.getById(notificationId)
            if (result == null) {
                it.onError(Throwable("notification id null"))
            }else{
                it.onSuccess(result)
            }
        }.subscribeOn(Schedulers.io())
    }
    /**
     * Completes as soon as initFromLocalAsync returns on the io thread.
     */
    fun updateUserData() : Completable{
        return Completable.create {
            userPreferenceManager.initFromLocalAsync()
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }
}
