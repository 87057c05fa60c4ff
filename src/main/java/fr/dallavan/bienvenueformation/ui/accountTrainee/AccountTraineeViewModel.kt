/*
 * Backs the trainee account screen: it reads session values from UserPreferenceManager and turns
 * repository data into screen-ready values. Slow work is wrapped in RxJava Completable or Single
 * sources subscribed on the io scheduler, so nothing runs until the caller subscribes. Some simple
 * getters swap a missing value for an empty string. A few test helpers schedule a dev notification
 * or overwrite stored sync data.
 */
package fr.dallavan.bienvenueformation.ui.accountTrainee

import android.content.Context

import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.NotificationRepository
import fr.dallavan.bienvenueformation.data.TraineeOrganisationRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import fr.dallavan.bienvenueformation.model.exception.TokenExpireException
import fr.dallavan.bienvenueformation.model.uiObject.TraineeOrganisationUi

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AccountTraineeViewModel(
    private val userPreferenceManager: UserPreferenceManager,
    private val traineeRepository: TraineeRepository,
    private val notificationRepository: NotificationRepository,
    private val traineeOrganisationRepository: TraineeOrganisationRepository
) : ViewModel() {

    fun logout(): Completable {
        // Completes right after the preference logout call, so subscribers only learn that the
        // call returned, not what it cleared.
        return Completable.create { ob -> userPreferenceManager.logout();ob.onComplete() }.subscribeOn(
            Schedulers.io())
    }

    fun getListTrainees(): Single<List<TraineeOrganisationUi>> {
        return Single.create { ob ->
            when (userPreferenceManager.userTraineeUuid) {
                // A missing trainee uuid is reported as an expired token, so subscribers see an
                // error instead of an empty list.
                null -> ob.onError(TokenExpireException())
                else -> ob.onSuccess(
                    traineeRepository.getAllByUserUuid(userPreferenceManager.userTraineeUuid!!).orEmpty().filterNotNull().map {
                        // Missing organisation fields become empty strings, and the name joins
                        // first and last with two spaces, e.g. "Ana" and "Roy" give "Ana  Roy".
                        TraineeOrganisationUi(
                            organisationUuid = it.organizationUuid ?: "",
                            traineeId = it.id,
                            orgaIconUrl = it.organizationLogoUrl ?: "",
                            orgaName = it.organizationName ?: "",
                            traineeName = it.firstname + "  " + it.lastname
                        )
                    }
                )
            }
        }.subscribeOn(
            Schedulers.io())
    }

    fun getEmail() = userPreferenceManager.email ?: ""

    fun resetSynchro() {
        // Changes the time of the Date that lastSynchro returns, setting it to epoch 0, instead of
        // assigning a new value; nothing happens when lastSynchro is null.
        userPreferenceManager.lastSynchro?.time = 0L
        userPreferenceManager.resetSynchroTraineeData()
    }

    fun lastDateConnexion(): Date? = userPreferenceManager.dateLastConnection

    fun cleanNotification(): Completable {
        return Completable.create { ob ->
            notificationRepository.deleteAllNotification()
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Méthode de test des notifications : programme une notification de développement
     * 50 secondes plus tard, après suppression d'une éventuelle notification identique.
     */
    fun sendNotificationTest(context: Context): Completable {

        return Completable.create { ob ->

            val calendarNotification = Calendar.getInstance()
            // The zero multiplier leaves the offset at exactly 50 seconds from now.
            calendarNotification.add(Calendar.SECOND, 50 + 0 * 30);

            // The key combines the type, the trainee uuid and the trigger time in epoch
            // milliseconds, the same inputs used for the new notification below, so any stored
            // entry with that key is removed first.
            notificationRepository.dellBySystemNotificationUUOD(
                Notification.uniqueNotificationUUID(
                    NotificationEnum.DEV_TEST.valueInt,
                    userPreferenceManager.userTraineeUuid ?: "",
                    calendarNotification.time.time.toString()
                )
            )

            // Positional arguments: id 0, type, priority, trainee uuid (empty if absent), trigger
            // time, then title, text, short text, unique key and unread status.
            val notifTest = Notification(
                0,
                NotificationEnum.DEV_TEST.value,
                NotificationPriorityEnum.DEFAULT_PRIORITY.value,
                null,
                userPreferenceManager.userTraineeUuid ?: "",
                calendarNotification.time,
                null,

                "dev TEST",
                "dev text content",
                "dev test shortContent",
                Notification.uniqueNotificationUUID(
                    NotificationEnum.DEV_TEST.valueInt,
                    userPreferenceManager.userTraineeUuid ?: "",
                    calendarNotification.time.time.toString()
                ),
                NotificationStatusEnum.STATUS_NOT_READ.value
            )

            // Stores the notification and schedules its alarm; the context is passed in because
            // the alarm needs one.
            notificationRepository.addNotificationAndAlarm(context, notifTest)

            ob.onComplete()

        }.subscribeOn(Schedulers.io())

    }

    fun getUserTraineeUuid() = userPreferenceManager.userTraineeUuid ?: ""

    fun getLastConnexionMode(context: Context?): String {
        // Without a context no string resource can be read, so an empty label is returned.
        if (context == null) return ""
        val lastConnection = userPreferenceManager.lastConnectionMode
        // Only these four mode strings have their own labels; null or any other value shows the
        // unknown-mode label.
        return when (lastConnection) {
            "BASE_PIN" -> context.getString(R.string.menu_login_email)
            "SSO" -> context.getString(R.string.menu_login_sso)
            "SSO_MICROSOFT" -> context.getString(R.string.menu_login_sso_microsoft)
            "PASSWORD" -> context.getString(R.string.menu_login_password)
            else -> context.getString(R.string.menu_login_unknown)
        }
    }

    fun testRestUserPreferenceData() {
        userPreferenceManager.testRestUserPreferenceData()
    }

    fun testOldDateSynchro() {
        // Parses a fixed day-month-year date, 3 May 1994, and stores it as the last synchro date.
        SimpleDateFormat("dd-MM-yyyy", Locale.FRENCH).parse("03-05-1994").let {
            userPreferenceManager.lastSynchro = it
        }
    }

}
