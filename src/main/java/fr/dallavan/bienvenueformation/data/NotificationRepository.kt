/*
 * Stores notifications in the local database and schedules an alarm that targets
 * NotificationBroadcastReceiver for newly inserted ones. In addNotificationAndAlarm,
 * addIfNotExistNotification upserts by the system notification id and the stored row is then read
 * back. Next, canAlarm limits alarms per type and start date, and addAlarm registers the alarm
 * through AlarmUtils. The other methods pass reads, counts, status changes and deletions straight
 * to NotificationDao. dellNotificationRx offers the delete as a Completable that runs on the io
 * scheduler.
 */
package fr.dallavan.bienvenueformation.data

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import fr.dallavan.bienvenueformation.data.dao.NotificationDao
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.ui.day.NotificationBroadcastReceiver
import fr.dallavan.bienvenueformation.utils.AlarmUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import timber.log.Timber

class NotificationRepository(
    var notificationDao: NotificationDao
) {


    /**
     * Only a first insert schedules an alarm; updating an existing notification leaves its alarm
     * unchanged. The row is read back so the alarm uses the id of the stored row.
     */
    fun addNotificationAndAlarm(context: Context, notification: Notification) {
        if (addIfNotExistNotification(notification)) {
            val currentNotification = notificationDao.getWithSytemId(notification.idSystemNotificationUUOD)
            if (canAlarm(currentNotification)) {
                addAlarm(context, currentNotification)
            }
        }
    }

    // An alarm is only scheduled while fewer than two notifications of this type share the start date
    private fun canAlarm(notification: Notification?): Boolean {
        // If the stored row cannot be found, no alarm is scheduled.
        if (notification == null) {
            return false
        }
        // The count includes the notification just inserted. The first notification with a given
        // type and start date gets size 1 and is scheduled. A second one gets size 2 and is not.
        val notof = notificationDao.findByTypeAndDate(
            notification.dateStart ?: Date(), notification.types
        )
        return notof.size < 2
    }

    private fun addAlarm(context: Context, currentNotification: Notification?) {

        // The stored id goes into the intent extra and is also passed to AlarmUtils as the alarm
        // id. A missing dateStart is taken as the current time, as in canAlarm.
        val intent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
            putExtra("notif_id", currentNotification!!.id)

        }
        AlarmUtils.add(context, intent, currentNotification!!.id, (currentNotification.dateStart ?: Date()).time)
    }

    fun addIfNotExistNotification(notification: Notification): Boolean {
        // A notification that has already ended is neither stored nor reported as new. A null
        // dateEnd never counts as ended.
        if (notification.dateEnd != null) {
            if (notification.dateEnd != null && notification.dateEnd!!.before(Calendar.getInstance().time)) {
                return false
            }
        }
        val currentNotification =
            notificationDao.getWithSytemId(notification.idSystemNotificationUUOD)
        var isNewNotification: Boolean
        // Matching on the system id turns a repeated post of the same notification into an update
        // instead of a duplicate row.
        if (currentNotification != null) {
            Timber.tag("notificationR").d(" update currentNotification")
            currentNotification.update(notification)
            isNewNotification = false
            notificationDao.update(currentNotification)
        } else {
            Timber.tag("notificationR").d(" success add notification " + notification.idSystemNotificationUUOD)
            notificationDao.insert(notification)
            isNewNotification = true
        }
        return isNewNotification
    }


    /**
     * The delete is deferred until subscription and then runs on an io thread. An exception thrown
     * by the DAO inside create reaches the subscriber through onError.
     */
    fun dellNotificationRx(notificationID: Int): Completable {
        return Completable.create { ob: CompletableEmitter ->
            dellNotification(notificationID)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun dellNotification(notificationID: Int) {
        notificationDao.deleteById(notificationID)
    }

    fun dellBySystemNotificationUUOD(notificationUid: String) {
        notificationDao.deleteByIdSystemNotificationUUOD(notificationUid)
    }

    /**
     * An unknown id is ignored and nothing is written.
     */
    fun changeStatusNotification(notificationID: Int, newStatus: Int) {
        val not: Notification? = notificationDao.getById(notificationID)
        not?.let {
            it.status = newStatus
            notificationDao.update(it)
        }

    }

    fun getNotificationById(internNotificationId: Int): Notification? {
        return notificationDao.getById(internNotificationId)
    }

    fun deleteAllNotification() {
        notificationDao.deleteAll()
    }

    fun deleteAllByDate(date: Date) {
        notificationDao.deleteAllByDate(date)
    }

    fun deleteAllByTypeAndId(type: String, sectionId: Int) {
        notificationDao.deleteAllByDate(type, sectionId)
    }

    /**
     * The overloads are chosen by argument type: an Int runs the trainer query and a String uuid
     * runs the trainee query.
     */
    fun getAllForStatusLiveData(trainerId: Int, value: Int): LiveData<List<Notification>> {
        return notificationDao.getAllForStatusLiveData(trainerId, value)
    }

    fun getAllForStatusLiveData(uuidTrainee: String, value: Int): LiveData<List<Notification>> {
        return notificationDao.getAllForStatusLiveData(uuidTrainee, value)
    }

    fun getAllForStatus(trainerId: Int, value: Int): List<Notification> {
        return notificationDao.getAllForStatus(trainerId, value)
    }

    fun getById(notificationId: Int): Notification? {
        return notificationDao.getById(notificationId)
    }



    fun countNotification(trainerId: Int): LiveData<Int> {
        return notificationDao.countNotification(trainerId)
    }

    fun countNotificationTrainee(traineeUuid: String): LiveData<Int> {
        return notificationDao.countNotificationTrainee(traineeUuid)
    }

    fun getAllByTrainerId(trainerId: Int): LiveData<List<Notification>> {
        return notificationDao.getAllByTrainerId(trainerId)
    }

    fun getAllByTraineeUUid(uuidTrainee: String): LiveData<List<Notification>> {
        return notificationDao.getAllByTraineeUUid(uuidTrainee)
    }
}
