/*
 * Shows an ongoing notification saying how many elements are waiting to sync for a trainer, and
 * records it in the notification table through NotificationDao. The object-level fields isShow,
 * idNotification and nbElementToSyncro are shared between show and dismiss. The first show after a
 * dismiss posts under the trainer id and records that id; later calls re-post under the recorded
 * id so the same notification is updated. Every posting call also starts a
 * lookup-then-insert-or-update on the io scheduler, and dismiss clears isShow so the next show
 * posts again.
 */
package fr.dallavan.bienvenueformation.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.dao.NotificationDao
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import org.koin.core.context.GlobalContext
import timber.log.Timber

object NeedSyncroNotification {
    /**
     * Resolved from Koin's global container when the object is first used, so Koin must be started
     * before any call here.
     */
    private val notificationDao: NotificationDao = GlobalContext.get().get()

    private var nbElementToSyncro: Int? = null
    private var isShow: Boolean = false
    private var idNotification: Int? = null

    fun show(context: Context, nbElementSyncro: Int?, trainerId: Int) {
        // A null count is treated as 0, both to pick the plural form and as the number formatted
        // into the title.
        var notificationTitle = context.resources.getQuantityString(R.plurals.offline, nbElementSyncro ?: 0, nbElementSyncro ?: 0)
        // Kept so that dismiss(null) can tell whether the last reported count was 0.
        nbElementToSyncro = nbElementSyncro ?: 0
        Timber.tag("debug").i(" NeedSyncroNotification show $nbElementSyncro")
        nbElementSyncro?.let {
            Timber.tag("debug").i(" NeedSyncroNotification show $nbElementSyncro")

            notificationTitle = context.resources.getQuantityString(R.plurals.offline, it, it)
        }
        var pendingIntent: PendingIntent? = null
        val intent = Intent(context, MainActivityTrainer::class.java)
        // With request code 0 and the same intent, FLAG_CANCEL_CURRENT replaces any earlier
        // PendingIntent; FLAG_IMMUTABLE is required when targeting Android 12 and later.
        val flag: Int = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        pendingIntent = PendingIntent.getActivity(context, 0, intent, flag)

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "BIENVENUE_FORMATION_CHANNEL_ID")
                .setContentTitle(notificationTitle)
                .setContentText(context.getString(R.string.element_to_syncro_content))
                .setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.ic_notification_v3)
        builder.color = ContextCompat.getColor(context, R.color.color_notification)

        // Ongoing keeps the user from swiping it away, and only-alert-once keeps re-posts from
        // sounding or vibrating again.
        builder.setOngoing(true)
        builder.setOnlyAlertOnce(true)
        val notification: android.app.Notification = builder.build()
        // Only the first call after a dismiss takes this branch; later calls take the update
        // branch.
        if (!isShow) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The trainer id is used as the notification id, so dismiss(trainerId) cancels exactly
            // this entry.
            notificationManager.notify(trainerId, notification)

            idNotification = trainerId
            isShow = true
            // Completable.create is lazy, so the database write runs only once subscribed here;
            // both callbacks are empty, so its outcome is not acted on.
            addOrUpdateToBdd(context, notificationTitle, trainerId).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {

                    },
                    onComplete = {

                    }
                )
        } else if (isShow && idNotification != null) {
            //update
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Re-posting under the recorded id replaces the shown content, while the database
            // write below is keyed by the trainerId passed in this call.
            notificationManager.notify(idNotification!!, notification)
            addOrUpdateToBdd(context, notificationTitle, trainerId).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {

                    },
                    onComplete = {

                    }
                )
        }
    }

    /**
     * Looks up the row keyed by the TRAINER_ELEMENT_SYNCHRO_REMINDER value, the trainer id as text
     * and an empty string, then updates or inserts it on the io scheduler. Both callers set
     * idNotification before calling, so the let body runs. onComplete is signalled whether or not
     * it does, but not if a DAO call throws.
     */
    private fun addOrUpdateToBdd(context: Context, title: String, trainerId: Int): Completable {
        return Completable.create { ob ->
            idNotification?.let {
                val now = Calendar.getInstance()
                // Yields a time one hour after now; it is passed next to the current time in the
                // new row.
                now.add(Calendar.HOUR, 1)
                val notification = notificationDao.getWithSytemId(
                    Notification.uniqueNotificationUUID(
                        NotificationEnum.TRAINER_ELEMENT_SYNCHRO_REMINDER.valueInt,
                        "$trainerId",
                        ""
                    )
                )
                // The stored row is passed back to update as it was read, without changing any of
                // its values here.
                if (notification != null) {
                    notificationDao.update(notification)
                } else {
                    val newNotification = Notification(
                        0,
                        NotificationEnum.TRAINER_ELEMENT_SYNCHRO_REMINDER.value,
                        NotificationPriorityEnum.DEFAULT_PRIORITY.value,
                        null,
                        "$trainerId",
                        Calendar.getInstance().time,
                        now.time,
                        title,
                        context.getString(R.string.element_to_syncro_content),
                        context.getString(R.string.element_to_syncro_content),
                        Notification.uniqueNotificationUUID(NotificationEnum.TRAINER_ELEMENT_SYNCHRO_REMINDER.valueInt,
                            "$trainerId", ""),
                        NotificationStatusEnum.STATUS_NOT_READ.value,
                    )
                    notificationDao.insert(newNotification)
                }
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io())

    }

    /**
     * Holds the NotificationManager fetched by the most recent dismiss call.
     */
    private var am: NotificationManager? = null

    fun dismiss(context: Context, trainerId: Int?) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        am = notificationManager

        if (trainerId != null) {
            am?.cancel(trainerId)
            idNotification = trainerId
        } else {
            // With no trainer id, the notification is cancelled only when the last show reported 0
            // elements; it falls back to id 0 when none was recorded.
            if (nbElementToSyncro != null && (nbElementToSyncro) == 0) {
                am?.cancel(
                    idNotification ?: 0
                )
            }
        }

        // Reset in every case, so the next show takes the first branch and posts again.
        isShow = false
    }
}
