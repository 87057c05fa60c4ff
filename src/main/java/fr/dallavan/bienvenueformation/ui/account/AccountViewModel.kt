/*
 * Backs an account screen by wrapping repository, application and preference calls. Slower work
 * (CSV export and zipping, remote login, app reset, trainer edit, test notification) is wrapped in
 * RxJava Single or Completable sources that run on the IO scheduler only when subscribed; a throw
 * inside a create block reaches the subscriber as an error. The remaining getters read the user
 * and organisation preference managers synchronously and substitute defaults for missing values.
 * The trainer id stored in the user preferences is shared by the edit and notification paths.
 */
package fr.dallavan.bienvenueformation.ui.account

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.MyApplication
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.TrainerRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.UserTrainerRepository
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.PostTrainer
import fr.dallavan.bienvenueformation.utils.toShortString
import fr.dallavan.bienvenueformation.utils.ZipTools

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AccountViewModel(
    private val synchroRepository: SynchroRepository,
    private val userTrainerRepository: UserTrainerRepository,
    private val trainerRepository: TrainerRepository,
    private val notificationRepository: NotificationRepository,
    private val userPreferenceManager: UserPreferenceManager,
    private val organisationPreferenceManager: OrganisationPreferenceManager
) : ViewModel() {

    /**
     * The repository writes CSV files into the cache directory, and those paths are zipped into
     * one archive in the same directory, named from the current time; the subscriber receives the
     * archive's path.
     */
    fun exportToDataSynchronisationToCsv(externalCacheDir: File?): Single<String> {
        return Single.create { emitter ->
            if (externalCacheDir == null) {
                // A missing cache directory fails immediately, with an exception that has no
                // message.
                emitter.onError(Exception())
            } else {
                val filePaths = synchroRepository.exportToDataSynchronisationToCsv(externalCacheDir)
                val zipFile = ZipTools.zip(
                    filePaths.toTypedArray(),
                    "export_${Calendar.getInstance().time.toShortString()}.zip",
                    externalCacheDir
                )
                // A null from ZipTools.zip is the only zip failure signal checked here.
                if (zipFile == null) {
                    emitter.onError(Exception())
                } else {
                    emitter.onSuccess(zipFile.path)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Completion is signalled only after remoteLogin returns normally; a throw from it becomes
     * onError instead.
     */
    fun remoteLogin(trainerId: Int, token: String): Completable {
        return Completable.create { emitter ->
            userTrainerRepository.remoteLogin(trainerId, token)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Without an application instance nothing is reset and the error carries a message naming the
     * cause.
     */
    fun resetAccount(mainApplication: MyApplication?): Completable {
        return Completable.create { emitter ->
            if (mainApplication == null) {
                emitter.onError(Throwable("mainApplication null"))
            } else {
                mainApplication.reset()
                emitter.onComplete()
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Requires a stored trainer id: the non-null assertion throws when it is absent, which the
     * Completable reports as an error.
     */
    fun editTrainer(postTrainer: PostTrainer): Completable {
        return Completable.create { emitter ->
            trainerRepository.editTrainer(postTrainer, userPreferenceManager.trainerId!!)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Removes any notification with the given UUID, then stores a DEV_TEST notification and its
     * alarm for ten seconds from now. Both UUIDs come from the same type, trainer id and target
     * time in milliseconds, so they match. A missing trainer id is turned into the text "null".
     */
    fun generateNotificationTest(context: Context): Completable {
        return Completable.create { emitter ->
            val calendarTest: Calendar = Calendar.getInstance()
            calendarTest.add(Calendar.SECOND, 10)
            notificationRepository.dellBySystemNotificationUUOD(
                Notification.uniqueNotificationUUID(
                    NotificationEnum.DEV_TEST.valueInt,
                    userPreferenceManager.trainerId.toString(),
                    calendarTest.time.time.toString()
                )
            )
            val notification = Notification(
                0,
                NotificationEnum.DEV_TEST.value,
                NotificationPriorityEnum.DEFAULT_PRIORITY.value,
                null,
                userPreferenceManager.trainerId.toString(),
                calendarTest.time,
                null,
                "dev TEST",
                "dev text content",
                "dev test shortContent",
                Notification.uniqueNotificationUUID(
                    NotificationEnum.DEV_TEST.valueInt,
                    userPreferenceManager.trainerId.toString(),
                    calendarTest.time.time.toString()
                ),
                NotificationStatusEnum.STATUS_NOT_READ.value
            )
            // The context is passed through so the repository can schedule the alarm as well as
            // save the row.
            notificationRepository.addNotificationAndAlarm(context, notification)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Overwrites the last synchronisation time with a fixed past date parsed with a day-month-year
     * pattern in the French locale.
     */
    @SuppressLint("SimpleDateFormat")
    fun testOldDateSynchro() {
        val simpleDate = SimpleDateFormat("dd-MM-yyyy", Locale.FRENCH)
        userPreferenceManager.lastSynchro = simpleDate.parse("03-05-1994")
    }

    /**
     * Maps the stored mode string to a display label. "COMMON_SSO" and "SSO" share a label, and a
     * null or unmatched value shows the unknown label.
     */
    fun getLastModeConnexion(context: Context): String {
        return when (userPreferenceManager.lastConnectionMode) {
            "COMMON_SSO" -> context.getString(R.string.menu_login_sso)
            "SSO_GOOGLE" -> context.getString(R.string.menu_login_sso_google)
            "SSO_MICROSOFT" -> context.getString(R.string.menu_login_sso_microsoft)
            "PASSWORD" -> context.getString(R.string.menu_login_password)
            "QR" -> context.getString(R.string.menu_login_qr)
            "DEMO" -> context.getString(R.string.menu_login_companie)
            "BASE_CODE" -> context.getString(R.string.menu_login_email)
            "SSO" -> context.getString(R.string.menu_login_sso)
            else -> context.getString(R.string.menu_login_unknown)
        }
    }

    /**
     * Returns an empty string when no connection date is stored. Otherwise the date is formatted
     * in the device locale with no leading zero on the day and the locale's short month name.
     */
    fun getLastConnexionText(): String {
        return if (userPreferenceManager.dateLastConnection == null) "" else SimpleDateFormat(
            "d MMM yyyy",
            Locale.getDefault()
        ).format(userPreferenceManager.dateLastConnection!!) ?: ""
    }

    fun getTrainerId(): Int {
        // Returns -1 when no trainer id is stored.
        return userPreferenceManager.trainerId ?: -1
    }

    fun getEmailTrainer(): String {
        return userPreferenceManager.email ?: ""
    }

    /**
     * Clears both the last handshake date and the token check state.
     */
    fun resetDeletePref() {
        userPreferenceManager.resetLastHasthandshakeDate()
        userPreferenceManager.resetTokenCheck()
    }

    fun testRestUserPreferenceData() {
        userPreferenceManager.testRestUserPreferenceData()
    }

    fun getOrganizationName(): String {
        return organisationPreferenceManager.organizationName ?: ""
    }

    fun getNbOfDaysBeforeSendingAlert(): Int {
        // Falls back to 1 day when the organisation has no stored value.
        return organisationPreferenceManager.nbOfDaysBeforeSendingAlert ?: 1
    }
}
