/*
 * Exposes the trainee home screen's data as RxJava Single and Completable values that run on the
 * io scheduler, plus one LiveData notification count. Each Rx method wraps a repository or
 * preference call inside create, so the work starts only on subscription. The preference manager
 * supplies the ids and timestamps that gate the synchro check and the 12-hour handshake. After
 * checkRssUpdates completes, the lastRssUpdate field holds its result for callers to read.
 */
package fr.dallavan.bienvenueformation.ui.main

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.api.apiObjects.HandshakeData
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.RssUpdateRepository
import fr.dallavan.bienvenueformation.data.TraineeAbsenceRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTraineeRepository
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.data.RssUpdate
import fr.dallavan.bienvenueformation.model.mapper.PostHandshake
import fr.dallavan.bienvenueformation.model.uiObject.SectionUi
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAbsUI
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

class MainTraineeViewModel(private val userTraineeRepository: UserTraineeRepository,
                           private val userPreferenceManager: UserPreferenceManager,
                           private val connectivityLiveData: ConnectivityLiveData,
                           private val notificationRepository: NotificationRepository,
                           private val traineeAbsenceRepository: TraineeAbsenceRepository,
                           private val traineeAttendanceRepository : TraineeAttendanceRepository,
                           private val rssUpdateRepository: RssUpdateRepository,
                           private val dataTraineeManager: UpdateDataTraineeManager) : ViewModel() {

    /**
     * Written by checkRssUpdates on an io thread; non-null only when the newest update's version
     * name differs from the last one stored as read.
     */
    var lastRssUpdate : RssUpdate? = null

    /**
     * True only when isConnected() returns 2 and the stored last synchro is earlier than now minus 60
     * minutes. A missing date counts as the epoch, so it passes the time check.
     */
    fun canForceSynchro() : Boolean{
        val delai = Calendar.getInstance()
        delai.add(Calendar.MINUTE, -60)

        if (connectivityLiveData.isConnected() == 2){
            val lastSynchro = userPreferenceManager.lastSynchro ?: Date(0)
            // The comparison is strict: at 10:00 the limit is 09:00, so a synchro at 08:59 allows
            // a new one but one at exactly 09:00 does not.
            if (lastSynchro < delai.time){
                return true
            }
        }
        return false
    }



    /**
     * A null stored handshake date makes the !! throw inside create, and RxJava passes that on as
     * an error.
     */
    fun callTraineeHandshake()= Single.create<HandshakeData> {
        var now = Calendar.getInstance().time
        val lastHandShake = Calendar.getInstance()
        lastHandShake.time = userPreferenceManager.lastHasthandshakeDate!!
        lastHandShake.add(Calendar.HOUR, 12)
        // Example: with a last handshake at 08:00, the deadline is 20:00, so a request is sent at
        // 21:00 but not at 19:00.
        if (lastHandShake.time < now) {
            // The new date is stored before the request, so if handshake throws, the next attempt
            // still waits another 12 hours.
            userPreferenceManager.lastHasthandshakeDate = now
            // Missing trainer id and device values fall back to 0 or an empty string, and
            // getDeviceName fills two fields.
            val body = PostHandshake(userPreferenceManager.trainerId?: 0, userPreferenceManager.deviceUuid ?: "",
                "android","Android", "${Build.VERSION.RELEASE}", userPreferenceManager.getDeviceName()?: ""
                , userPreferenceManager.getDeviceName()?: "", null, "1.11.2")
            it.onSuccess(userTraineeRepository.handshake(body))
        }
    }.subscribeOn(Schedulers.io())

    /**
     * Looks up the notification with getNotificationById, and an absent one becomes an error
     * rather than a success.
     */
    fun getNotificationFormId(notificationId : Int) : Single<Notification>{
        return Single.create<Notification>{
            val result = notificationRepository.getNotificationById(notificationId)
            if (result == null) {it.onError(Throwable("notification id null"))
            } else{
                it.onSuccess(result)}
        }.subscribeOn(Schedulers.io())
    }
    fun absIdToAbsUI(absId : Int) : Single<TraineeAbsUI>{
        return Single.create<TraineeAbsUI>{
            val result = traineeAbsenceRepository.getUIById(absId)
            it.onSuccess(result)
        }.subscribeOn(Schedulers.io())
    }

    fun getSectionUiFromAttendanceId(traineeAttendanceId : Int?) : Single<SectionUi>{
        return Single.create<SectionUi>{
            // return@create stops the block after the error, so onSuccess is never called with a
            // null id.
            traineeAttendanceId ?: run { it.onError(Exception("traineeAttendanceId null"))
                return@create}
            val sectionUi = traineeAttendanceRepository.getSectionUiFromTraineeAttendanceId(traineeAttendanceId)
            // A lookup that finds no section is also an error, so subscribers get a SectionUi only
            // when one exists.
            sectionUi ?: run { it.onError(Exception("sectionUi null"))
            return@create }
            it.onSuccess(sectionUi)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Returned as the repository's LiveData, so observers see count changes without resubscribing,
     * and the query is keyed by the stored trainee uuid.
     */
    fun getCountNotification() : LiveData<Int>{
        return notificationRepository.countNotificationTrainee(userPreferenceManager.userTraineeUuid ?: "")
    }

    fun checkRssUpdates() : Completable {
        return Completable.create {
            // The repository refresh runs first, so getLastRssUpdate reads the refreshed data.
            rssUpdateRepository.updateRssUpdates()
            val rssUpdate = rssUpdateRepository.getLastRssUpdate()
            // If no update is found but a read version is stored, the sides differ and
            // lastRssUpdate is set to that null.
            if(rssUpdate?.versionName != userPreferenceManager.lastReadRssUpdate){
                lastRssUpdate = rssUpdate
            }else{
                lastRssUpdate = null
            }

            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Completes as soon as initFromLocalAsync returns on the io thread.
     */
    fun updateUserData() : Completable {
        return Completable.create {
            userPreferenceManager.initFromLocalAsync()
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }
}
