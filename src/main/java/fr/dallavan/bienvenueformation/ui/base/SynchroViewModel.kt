/*
 * Wraps synchronisation, handshake, reminder-notification and RSS-update calls on the repositories
 * as RxJava Single and Completable sources for the UI. Each source does its blocking repository
 * work inside create, so nothing runs until subscription, and subscribeOn moves that work to the
 * io scheduler. An exception thrown inside create reaches the subscriber as onError. The only
 * mutable state is lastRssUpdate, which checkRssUpdates writes from the io thread, so callers
 * should read it only after that Completable completes.
 */
package fr.dallavan.bienvenueformation.ui.base

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.RssUpdateRepository
import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.data.RssUpdate
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

class SynchroViewModel(
    private var userPreferenceManager: UserPreferenceManager,
    private var userTrainerRepository: UserTrainerRepository,
    private var notificationRepository: NotificationRepository,
    private var rssUpdateRepository: RssUpdateRepository,
    private var synchroRepository: SynchroRepository
) : ViewModel() {

    /**
     * Taken once at construction, so observers follow the repository's own LiveData for the
     * ViewModel's whole life.
     */
    val synchroCount: LiveData<Int> = synchroRepository.countLiveData()
    var lastRssUpdate: RssUpdate? = null

    /**
     * The count is read from the repository on the io thread each time the Single is subscribed,
     * and is not cached.
     */
    fun getNbElementSyncro(): Single<Int> {
        return Single.create<Int> { ob ->
            ob.onSuccess(synchroRepository.getNbElements())
        }
            .subscribeOn(Schedulers.io())
    }

    // Emits the handshake result, or -1 when the last handshake is less than 12 hours old
    fun handshakeRx(): Single<Int> {
        return Single.create<Int> {
            val currentDate = Calendar.getInstance().time
            val nextRequestTime = Calendar.getInstance().apply {
                // With no stored date the epoch is used, so the 12-hour window is long past and
                // the handshake runs. Example: a last handshake at 08:00 gives 20:00, so at 19:59
                // it emits -1 and at 20:00 the handshake runs, because the test is <=.
                time = userPreferenceManager.lastHasthandshakeDate ?: Date(0)
                add(Calendar.HOUR, 12)
            }.time

            if (nextRequestTime <= currentDate) {
                it.onSuccess(userTrainerRepository.handshake())
            } else {
                it.onSuccess(-1)
            }
        }
            .subscribeOn(Schedulers.io())
    }

    fun resetLoginPreference() {
        userPreferenceManager.logout()
    }

    fun addNotificationAndAlarmRX(context: Context, nbSycro: Int): Completable {
        return Completable.create {
            val now = Calendar.getInstance()
            // Calendar.HOUR_OF_DAY is the 24-hour field and does not depend on the current AM/PM.
            // Seconds and milliseconds keep their current values.
            now.set(Calendar.HOUR_OF_DAY, 20)
            now.set(Calendar.MINUTE, 0)

            // next starts as a separate copy of now, so adding 24 hours leaves now unchanged.
            // Example: at 21:30, now is today 20:00, which has already passed, and next is
            // tomorrow 20:00.
            val next = Calendar.getInstance()
            next.time = now.time
            next.add(Calendar.HOUR, 24)

            val trainerIdConnected = userPreferenceManager.trainerId
            // With no connected trainer nothing is scheduled, yet the Completable still completes
            // normally.
            if (trainerIdConnected != null) {
                notificationRepository.addNotificationAndAlarm(
                    context, Notification(
                        0,
                        NotificationEnum.TRAINER_ELEMENT_SYNCHRO_REMINDER.value,
                        NotificationPriorityEnum.DEFAULT_PRIORITY.value,
                        null,
                        trainerIdConnected.toString(),
                        now.time,
                        next.time,
                        context.resources.getQuantityString(R.plurals.element_to_syncro_reminder_title, nbSycro, nbSycro),
                        context.getString(R.string.element_to_syncro_content),
                        context.getString(R.string.element_to_syncro_content),
                        Notification.uniqueNotificationUUID(
                            NotificationEnum.TRAINER_ELEMENT_SYNCHRO_REMINDER.valueInt,
                            trainerIdConnected.toString(),
                            ""
                        ),
                        NotificationStatusEnum.STATUS_NOT_READ.value
                    )
                )
            }
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    fun checkRssUpdates(): Completable {
        return Completable.create {
            rssUpdateRepository.updateRssUpdates()
            val lastRssUpdate = rssUpdateRepository.getLastRssUpdate()
            // The field is cleared when the newest update's versionName equals the last one read,
            // and also when the repository returns no update, so a non-null value means an unread
            // update.
            this.lastRssUpdate =
                if (lastRssUpdate?.versionName == userPreferenceManager.lastReadRssUpdate) null
                else lastRssUpdate
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

}
