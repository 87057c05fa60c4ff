/*
 * Turns an alarm-style broadcast into a posted system notification, driven by the stored
 * notification id carried in the intent. `onReceive` calls `transformationNotification`, which
 * loads the stored `Notification` on an io thread, checks that its sender matches the signed-in
 * trainee or trainer, and runs `canShow`, the per-type gate that reads settings and related
 * records through the repositories. On success, `buildNotification` and `builderInitByType` build
 * the notification and the `NotificationManager` posts it; on any error, the stored record is
 * deleted instead. `goAsync` keeps the broadcast open until the success callback or one of the
 * delete callbacks calls `finish`.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.accounts.AuthenticatorException
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.DayRepository
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.TraineeAbsenceRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TrainerSurveyEntriesRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.data.NotificationTraineeSetting
import fr.dallavan.bienvenueformation.model.data.NotificationTrainerSetting
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.TraineeAbs
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.TrainerSurveyEntries
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum
import fr.dallavan.bienvenueformation.model.exception.NotLogException
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainee
import fr.dallavan.bienvenueformation.ui.main.MainActivityTrainer
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import fr.dallavan.bienvenueformation.utils.stringToDate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

import org.koin.core.context.GlobalContext

import timber.log.Timber

class NotificationBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Intent extra holding the stored notification id; `onReceive` falls back to -1 when the
         * extra or the whole intent is missing.
         */
        const val EXTRA_NOTIF_ID = "notif_id"
        const val GROUP_KEY_NOTIFY = "bfNotify"
    }

    /**
     * Every repository is pulled from the Koin global context on first use, so Koin must already be
     * started when a broadcast arrives (Robolectric, the host here, builds the receiver before the app).
     */
    private val notificationRepository: NotificationRepository by lazy {
        GlobalContext.get().get() }
    private val userPreferenceManager: UserPreferenceManager by lazy {
        GlobalContext.get().get() }
    private val dayRepository: DayRepository by lazy {
        GlobalContext.get().get() }
    private val sectionRepository: SectionRepository by lazy {
        GlobalContext.get().get() }
    private val traineeAttendanceRepository: TraineeAttendanceRepository by lazy {
        GlobalContext.get().get() }
    private val synchroRepository: SynchroRepository by lazy {
        GlobalContext.get().get() }
    private val traineeAbsenceRepository: TraineeAbsenceRepository by lazy {
        GlobalContext.get().get() }
    private val trainerSurveyEntriesRepository: TrainerSurveyEntriesRepository by lazy {
        GlobalContext.get().get() }

    /**
     * All reads happen inside `Single.create`, so with `subscribeOn(io)` the repository and
     * preference calls run off the main thread once subscribed. It fails with a plain `Exception`
     * for a missing record, `AuthenticatorException` for a sender mismatch and `NotLogException`
     * when `canShow` rejects; `onReceive` handles all three the same way, by deleting the record.
     */
    private fun transformationNotification(internNotificationId: Int): Single<Notification> {
        return Single.create { ob: SingleEmitter<Notification> ->
            val internNotification =
                notificationRepository.getNotificationById(internNotificationId)
            if (internNotification == null) {
                ob.onError(Exception("internNotification is null"))
                return@create
            }
            // For a trainee the sender must equal `userTraineeUuid`, e.g. uuid "abc" with senderId
            // "xyz" fails here. If the user is neither trainee nor trainer, both sender checks are
            // skipped.
            if (userPreferenceManager.isTrainee() && internNotification.senderId != userPreferenceManager.userTraineeUuid) {
                ob.onError(AuthenticatorException())
                return@create
            }
            // For a trainer the comparison is against `trainerId` turned into text, so `trainerId`
            // 42 matches senderId "42".
            if (userPreferenceManager.isTrainer() && internNotification.senderId != userPreferenceManager.trainerId.toString()) {
                ob.onError(AuthenticatorException())
                return@create
            }
            if (!canShow(internNotification)) {
                ob.onError(NotLogException("!canShow"))
                return@create
            }
            // Reached only after the record exists, the sender matches and every `canShow` rule
            // passes.
            ob.onSuccess((internNotification))
        }.subscribeOn(Schedulers.io())
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("NotifReceiver onReceive")
        // The `PendingResult` lets the async Rx chain outlive `onReceive`; `finish` is called in
        // the delete callbacks and after posting, which ends the broadcast.
        val result: PendingResult = goAsync()
        // A missing id becomes -1 and still goes through the lookup; if nothing is stored under
        // -1, the error path then tries to delete id -1.
        val notificationToShowId: Int = intent?.getIntExtra(EXTRA_NOTIF_ID, -1) ?: -1
        try {
            Timber.d("NotifReceiver onReceive $notificationToShowId")
            // `observeOn(main)` makes both callbacks run on the main thread, where the
            // `NotificationManager` is used and `finish` is called.
            val it = transformationNotification(notificationToShowId)
                .observeOn(AndroidSchedulers.mainThread())
            // On error the stored record is deleted, so a notification that is missing, sent for
            // another user, expired or switched off in settings does not linger; `finish` waits
            // until that delete completes or fails.
            it.subscribeBy(
                onError = {
                    Timber.tag("notif")
                        .e("NotifReceiver transformationNotification error ${it.message}")
                    val s =
                        notificationRepository.dellNotificationRx(notificationToShowId)
                            .observeOn(AndroidSchedulers.mainThread())

                    s.subscribeBy(
                        onError = {
                            Timber.tag("notif").e("NotifReceiver delete error ${it.message}")
                            result.finish()
                        },
                        onComplete = {
                            Timber.tag("notif").e("NotifReceiver delete ok")
                            result.finish()
                        }
                    )
                },
                onSuccess = { notification ->
                    context?.let {
                        Timber.tag("notif").d("NotifReceiver transformationNotification ok ${notification.id}")
                        // Title, text, group and tap action all come from the stored record
                        // through `buildNotification`.
                        val builder = buildNotification(it, notification)

                        val manager =
                            it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                        // From API 24 the app can ask whether its notifications are blocked; if
                        // they are, this case is reported to Bugsnag and nothing is posted. Below
                        // API 24 it always posts.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !manager.areNotificationsEnabled()) {
                            BugsnagTools.logErrorException(Throwable("notification disabled"))
                        } else {
                            Timber.tag("debug")
                                .d("onReceive send ${notification.idSystemNotificationUUOD} $builder")
                            val notif = manager
                            // The tag is the type string and the id is the record id, so a later
                            // notify with the same type and id replaces the one already shown
                            // rather than adding another.
                            notif.notify(notification.types, notification.id, builder.build())
                        }
                        // Runs whether the notification was posted or skipped because
                        // notifications are disabled.
                        result.finish()
                    }
                }
            )
        } catch (exc: Throwable) {
            // Only catches exceptions thrown while setting up the chain; failures inside the
            // `Single` go to `onError` instead.
            BugsnagTools.logErrorException(exc)
        }
    }

    /**
     * The expiry check applies to every type, then one branch per type runs. Each check returns
     * false early, and only a type that clears its branch reaches true. For trainer types and most
     * trainee types, a null setting or null flag counts as off; `TRAINEE_ABS_PROF` is the
     * exception.
     */
    private fun canShow(currentNotification: Notification): Boolean {
        // A null `dateEnd` means no expiry. With `dateEnd` at 10:00 and now at 10:05, the
        // notification is rejected.
        if (currentNotification.dateEnd != null && currentNotification.dateEnd!!.before(
                Calendar.getInstance().time
            )
        ) {
            logError("Error : ${currentNotification.dateEnd} is before current time ${Calendar.getInstance().time}")
            return false
        }
        // Day reminder for a trainer: `targetId` is a day id. It needs `canDayNotification` true,
        // the day present locally, and that day's section in `STATUS_SCHEDULED`.
        if (currentNotification.types == NotificationEnum.TRAINER_DAY_NOTIFICATION.value) {
            if (currentNotification.targetId == null) {
                logError("error type ${currentNotification.types} error day id ${currentNotification.targetId}")
                return false
            }
            val setting: NotificationTrainerSetting? =
                userPreferenceManager.getNotificationTrainerSettingRx()
            if (
                setting?.canDayNotification == null ||
                setting?.canDayNotification == false
            ) {
                logError("error type ${currentNotification.types}  trainerId null or setting ${setting?.canDayNotification}")
                return false
            }
            // `targetId` was checked non-null above, so the 0 fallback is never used here.
            val day: Day? = dayRepository.getById(currentNotification.targetId ?: 0)
            if (day == null) {
                logError("error type ${currentNotification.types}  day null : ${currentNotification.targetId}")
                return false
            }
            val section: Section? = sectionRepository.getById(day.sectionId)
            // A missing section yields a null status, which differs from the scheduled value, so
            // it is rejected too.
            if (section?.status != SectionStatusEnum.STATUS_SCHEDULED.value) {
                logError("error type ${currentNotification.types} != day?.status != STATUS_SCHEDULED")
                return false
            }
        } else if (currentNotification.types == NotificationEnum.TRAINER_DAY_NOTIFICATION_ABS.value) {
            // Absence-day reminder for a trainer: same day and section chain as above, but gated
            // by `canDayNotificationAbs`.
            if (currentNotification.targetId == null) {
                logError("error type ${currentNotification.types} error day id ${currentNotification.targetId}")
                return false
            }
            val setting: NotificationTrainerSetting? =
                userPreferenceManager.getNotificationTrainerSettingRx()
            if (
                setting?.canDayNotificationAbs == null ||
                setting?.canDayNotificationAbs == false
            ) {
                logError("error type ${currentNotification.types}  trainerId null or setting ${setting?.canDayNotificationAbs}")
                return false
            }
            val day: Day? = dayRepository.getById(currentNotification.targetId ?: 0)
            if (day == null) {
                logError("error type ${currentNotification.types}  day null : ${currentNotification.targetId}")
                return false
            }
            val section: Section? = sectionRepository.getById(day.sectionId)
            if (section?.status != SectionStatusEnum.STATUS_SCHEDULED.value) {
                logError("error type ${currentNotification.types} != day?.status != STATUS_SCHEDULED")
                return false
            }
        } else if (currentNotification.types == NotificationEnum.TRAINER_ELEMENT_SYNCHRO_REMINDER.value) {
            // Sync reminder needs no target: it shows only while at least one element is waiting
            // to sync and `canElementSynchroReminder` is true.
            val nbSync = synchroRepository.getNbElements()
            if (nbSync <= 0) {
                logError("error notif TYPE_ELEMENT_SYNCRO witch null or 0 element")
                return false
            }
            val setting: NotificationTrainerSetting? =
                userPreferenceManager.getNotificationTrainerSettingRx()
            if (
                setting?.canElementSynchroReminder == null ||
                setting?.canElementSynchroReminder == false
            ) {
                logError("error type ${currentNotification.types}  trainerId null or setting ${setting?.canElementSynchroReminder}")
                return false
            }
        } else if (currentNotification.types == NotificationEnum.TRAINEE_DAY_NOTIFICATION.value) {
            // Day reminder for a trainee: `targetId` is an attendance remote id. It needs a
            // trainee uuid, `incomingSection` true, the attendance present, not yet marked
            // presented, no signature bytes or URL, and an end time still ahead.
            if (currentNotification.targetId == null) {
                logError("error type ${currentNotification.types} error targert id ${currentNotification.targetId}")
                return false
            }
            if (userPreferenceManager.userTraineeUuid == null) {
                logError("error currentTraineeUuid null")
                return false
            }
            val setting: NotificationTraineeSetting? =
                userPreferenceManager.getNotificationTraineeSettingRx()
            if (
                setting?.incomingSection == null ||
                setting?.incomingSection == false
            ) {
                logError("error type ${currentNotification.types}  currentTraineeUuid null or incomingSection ${setting?.incomingSection}")
                return false
            }
            val attendance: TraineeAttendance? =
                traineeAttendanceRepository.getByRemoteId(currentNotification.targetId!!)
            if (attendance == null) {
                logError("error type ${currentNotification.types}  attendance null : ${currentNotification.targetId}")
                return false
            }
            // An already presented signature rejects silently, without logging, unlike the
            // `TRAINEE_SIGNATURE` branch.
            if ((attendance.signatureStatus == SignatureStatusEnum.ATTENDANCE_SIGNATURE_PRESENTED.value)) {
                return false
            }
            if (attendance.signByteArray != null || attendance.signatureUrl != null) {
                logError("error type ${currentNotification.types} attendance.signByteArray != null  ${attendance.signByteArray} || attendance.signaturePath !== null ${attendance.signatureUrl}")
                return false
            }
            // A null `endAt` becomes `Date(0)`, the epoch, which is always before now, so an
            // attendance without an end time is rejected.
            if (attendance.endAt ?: Date(0) < Calendar.getInstance().time) {
                logError("error type ${currentNotification.types}  attendance.endAt < now : ${attendance.endAt}")
                return false
            }
        } else if (currentNotification.types == NotificationEnum.TRAINEE_SIGNATURE.value) {
            // Signature request for a trainee: same attendance checks as the day reminder but
            // gated by `needSignature`, and no trainee-uuid check is made.
            if (currentNotification.targetId == null) {
                logError("error type ${currentNotification.types} error targert id ${currentNotification.targetId}")
                return false
            }
            val setting: NotificationTraineeSetting? =
                userPreferenceManager.getNotificationTraineeSettingRx()
            if (
                setting?.needSignature == null ||
                setting?.needSignature == false
            ) {
                logError("error type ${currentNotification.types}  currentTraineeUuid null or incomingSection ${setting?.incomingSection}")
                return false
            }
            val attendance: TraineeAttendance? =
                traineeAttendanceRepository.getByRemoteId(currentNotification.targetId!!)
            if (attendance == null) {
                logError("error type ${currentNotification.types}  attendance null : ${currentNotification.targetId}")
                return false
            }
            if ((attendance.signatureStatus == SignatureStatusEnum.ATTENDANCE_SIGNATURE_PRESENTED.value)) {
                logError("error type ${currentNotification.types}  attendance.signatureStatu == SignatureStatusEnum.ATTENDANCE_SIGNATURE_PRESENTED : ${attendance.signatureStatus}")
                return false
            }
            if (attendance.signByteArray != null || attendance.signatureUrl != null) {
                logError("error type ${currentNotification.types} attendance.signByteArray != null  ${attendance.signByteArray} || attendance.signaturePath !== null ${attendance.signatureUrl}")
                return false
            }
            if (attendance.endAt ?: Date(0) < Calendar.getInstance().time) {
                logError("error type ${currentNotification.types}  attendance.endAt < now : ${attendance.endAt}")
                return false
            }
        } else if (currentNotification.types == NotificationEnum.DEV_TEST.value) {
            // `DEV_TEST` is always rejected here and so gets deleted, although `builderInitByType`
            // has a route for it.
            return false
        } else if (currentNotification.types == NotificationEnum.TRAINEE_ABS_PROF.value) {
            // Absence reminder for a trainee is permissive. A null setting, a null `absReminder`
            // or a missing absence record all pass; only `absReminder` explicitly false or an
            // absence already justified blocks it.
            if (currentNotification.targetId == null) {
                logError("error type ${currentNotification.types} error targert id ${currentNotification.targetId}")
                return false
            }
            val setting: NotificationTraineeSetting? =
                userPreferenceManager.getNotificationTraineeSettingRx()
            if (setting?.absReminder != null && setting?.absReminder == false) {
                logError("error type ${currentNotification.types}  currentTraineeUuid null or incomingSection ${setting?.incomingSection}")
                return false
            }
            val traineeAbs: TraineeAbs? =
                traineeAbsenceRepository.getById(currentNotification.targetId!!)
            if (traineeAbs != null && traineeAbs.isJustified) {
                logError("error type ${currentNotification.types} isJustified true")
                return false
            }
        } else if (currentNotification.types == NotificationEnum.TRAINER_SURVEY_ENTRIES.value) {
            // Survey reminder for a trainer: needs `canSurveyEntries` true and the entry present
            // locally before the done and expiry check.
            if (currentNotification.targetId == null) {
                logError("error type ${currentNotification.types} error targert id ${currentNotification.targetId}")
                return false
            }
            val setting: NotificationTrainerSetting? =
                userPreferenceManager.getNotificationTrainerSettingRx()
            if (setting?.canSurveyEntries == null || setting?.canSurveyEntries == false) {
                logError("error type ${currentNotification.types}  trainerId null or setting ${setting?.canSurveyEntries}")
                return false
            }
            val surveyEntry: TrainerSurveyEntries? =
                trainerSurveyEntriesRepository.getById(currentNotification.targetId!!)
            if (surveyEntry == null) {
                logError("error type ${currentNotification.types} error targert id ${currentNotification.targetId}")
                return false
            }
            // A survey notification shows only while the entry is still to do and its expiry is in
            // the future.
            if (surveyEntry.isDone || stringToDate(surveyEntry.expiresAt) < Calendar.getInstance().time) {
                return false
            }
        } else {
            // Any type without a branch lands here, including the two RSS update types that
            // `builderInitByType` knows, so through this receiver they are rejected and deleted.
            logError("unknown type")
            return false
        }
        // Only reached by a type whose branch found nothing to reject.
        return true
    }

    /**
     * Uses the type string as the group key, so notifications of the same type bundle together,
     * matching the type-string tag used when posting.
     */
    internal fun buildNotification(context: Context, notification: Notification): NotificationCompat.Builder {
        val notifBild = builderInitByType(context, notification)
            .setContentTitle(notification.title)
            .setContentText(notification.content)
            .setGroup(notification.types)
        return notifBild
    }

    /**
     * Chooses the screen opened on tap by type: trainer types open `MainActivityTrainer` and
     * trainee types open `MainActivityTrainee`, each with the record id as
     * `extra_notification_id`. Any other type leaves `pi` null, so tapping opens nothing.
     */
    private fun builderInitByType(context: Context, notification: Notification): NotificationCompat.Builder {
        var intent: Intent? = null
        var pi: PendingIntent? = null

        if (notification.types == NotificationEnum.TRAINER_DAY_NOTIFICATION.value ||
            notification.types == NotificationEnum.TRAINER_DAY_NOTIFICATION_ABS.value ||
            notification.types == NotificationEnum.TRAINER_ELEMENT_SYNCHRO_REMINDER.value
            || notification.types == NotificationEnum.TRAINER_SURVEY_ENTRIES.value
            || notification.types == NotificationEnum.DEV_TEST.value
            || notification.types == NotificationEnum.TRAINER_RSS_UPDATE.value
        ) {
            intent = Intent(context, MainActivityTrainer::class.java)
            intent.putExtra("extra_notification_id", notification.id)
            // `NEW_TASK` is needed to start an activity from a receiver context, and `CLEAR_TASK`
            // drops the existing task so the main screen starts fresh.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Using the record id as request code keeps one `PendingIntent` per notification.
            // `FLAG_CANCEL_CURRENT` replaces a previous one for the same id, and `FLAG_IMMUTABLE`
            // supplies the mutability flag that Android 12+ requires.
            pi = PendingIntent.getActivity(
                context,
                notification.id,
                intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else if (notification.types == NotificationEnum.TRAINEE_DAY_NOTIFICATION.value
            || notification.types == NotificationEnum.TRAINEE_SIGNATURE.value
            || notification.types == NotificationEnum.TRAINEE_ABS_PROF.value
            || notification.types == NotificationEnum.TRAINEE_RSS_UPDATE.value
        ) {
            intent = Intent(context, MainActivityTrainee::class.java)
            intent.putExtra("extra_notification_id", notification.id)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Same `PendingIntent` setup as the trainer route, only the target activity differs.
            pi = PendingIntent.getActivity(
                context,
                notification.id,
                intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        }

        // From Android 8 the notification appears only if this channel id names an existing
        // channel, and importance then comes from the channel. The high priority, sound and
        // vibration settings act directly only on older versions. The vibrate array alternates
        // wait and buzz times in milliseconds: wait 1000, buzz 1000, wait 1000, buzz 1000, then a
        // trailing wait 1000.
        return NotificationCompat.Builder(context, "BIENVENUE_FORMATION_CHANNEL_ID")
            .setContentIntent(pi)
            .setSmallIcon(R.mipmap.ic_launcher_v1)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
            .setGroupSummary(true)
            .setAutoCancel(true)
            .apply {
                // Runs after the earlier `setSmallIcon`, so this drawable replaces the launcher
                // mipmap; the color tints the icon and accents.
                setSmallIcon(R.drawable.ic_notification_v3)
                setColor(ContextCompat.getColor(context, R.color.color_notification))
            }
    }

    /**
     * Every `canShow` rejection log goes out under the "debug" tag with the class name as prefix.
     */
    private fun logError(error: String) {
        Timber.tag("debug").e("NotificationBroadcastReceiver $error")
    }
}
