/*
 * Room access to notifications, held either for a trainer by integer id or for a trainee by UUID
 * string. Many reads take a now date that defaults to Calendar.getInstance().time, evaluated
 * afresh on each Kotlin call. Status arguments default to NotificationStatusEnum values, and Java
 * callers get no defaults and must pass them. The queries near the end build their SQL from
 * Notification column constants; the rest use RequestStore strings.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import java.util.Calendar
import java.util.Date

@Dao
interface NotificationDao {
    @Insert
    fun insert(notification: Notification): Long

    @Update
    fun update(notification: Notification)

    @Delete
    fun delete(notificationBf: Notification)

    /**
     * The two getAllForStatusLiveData overloads differ only in the type of the first parameter:
     * Int for a trainer id, String? for a trainee UUID.
     */
    @Query(value = RequestStore.GET_ALL_READ)
    fun getAllForStatusLiveData(id: Int, status : Int, now : Date? = Calendar.getInstance().time): LiveData<List<Notification>>

    @Query(value = RequestStore.GET_ALL_READ_FOR_TRAINEE)
    fun getAllForStatusLiveData(uuidTrainee: String?, status : Int, now : Date? = Calendar.getInstance().time): LiveData<List<Notification>>

    @Query(value = RequestStore.GET_ALL_READ)
    fun getAllForStatus(id: Int, status : Int, now : Date? = Calendar.getInstance().time): List<Notification>

    @Query(value = RequestStore.GET_ALL_FOR_TRAINER)
    fun getAllByTrainerId(id: Int, now : Date? = Calendar.getInstance().time): LiveData<List<Notification>>

    @Query(value = RequestStore.GET_ALL_EXCERPT_FOR_TRAINEE)
    fun getAllByTraineeUUid(uuidTrainee: String?, now : Date? = Calendar.getInstance().time): LiveData<List<Notification>>

    /**
     * The LiveData count re-emits when the notification table changes. However, now is fixed at
     * the moment of the call, so time passing alone does not refresh it.
     */
    @Query(value = RequestStore.COUNT_NOTIFICATION)
    fun countNotification(trainerId: Int, status: Int = NotificationStatusEnum.STATUS_NOT_READ.value, now: Date? = Calendar.getInstance().time): LiveData<Int>

    @Query(value = RequestStore.COUNT_NOTIFICATION_TRAINEE)
    fun countNotificationTrainee(traineeUuid: String?, status: Int = NotificationStatusEnum.STATUS_NOT_READ.value, now : Date? = Calendar.getInstance().time): LiveData<Int>

    @Query(value = RequestStore.DELETE_ALL)
    fun deleteAll()

    @Query(value = RequestStore.GET_BY_ID)
    fun getById(id: Int): Notification

    @Query(value = RequestStore.GET_BY_ID_WITH_SYSTEM_ID)
    fun getWithSytemId(idSystem: String?): Notification

    @Query(value = RequestStore.GET_BY_ID_WITH_SYSTEM_ID_AND_TYPE)
    fun getWithSytemId(idSystem: String?, type: Int): Notification

    @Query(value = RequestStore.DELETE_ALL_OLD)
    fun deleteOldNotification(date: Date, status: Int = NotificationStatusEnum.STATUS_READ.value)

    @Query(value = RequestStore.GET_BY_DAY_ID)
    fun getByDayId(id: Int): Notification

    /**
     * Deletes every notification of the given type except the row with id, so one row of that type
     * survives. For example, with rows 1, 2 and 3 of that type and id 2, rows 1 and 3 are deleted.
     */
    @Query("DELETE FROM " + Notification.TABLE_NAME + " WHERE " + Notification.TYPE_FIELD + "=:type AND " + Notification.ID_FIELD + " <> :id")
    fun deleteAllByDate(type: String, id: Int)

    /**
     * The type constant is concatenated into the SQL text rather than bound, so only the date is a
     * parameter.
     */
    @Query("DELETE FROM " + Notification.TABLE_NAME + " WHERE " + Notification.TYPE_FIELD + " = " + Notification.TYPE_DATE_CONVOCATION + " AND " + Notification.DATE_FIELD + " = :date")
    fun deleteAllByDate(date: Date)

    @Query("DELETE FROM " + Notification.TABLE_NAME + " WHERE " + Notification.ID_FIELD + " = :id")
    fun deleteById(id: Int)

    @Query("SELECT * FROM " + Notification.TABLE_NAME + " WHERE " + Notification.TYPE_FIELD + "=:type AND " + Notification.DATE_FIELD + "=:date")
    fun findByTypeAndDate(date: Date, type: String): List<Notification>

    @Query("DELETE FROM " + Notification.TABLE_NAME + " WHERE " + Notification.ORGANISATION_SIGNATURE_UUID_FIELD + " = :idSystemNotificationUUOD")
    fun deleteByIdSystemNotificationUUOD(idSystemNotificationUUOD: String)

    /**
     * Room maps a single-object return to the first row, so with ORDER BY id this yields the
     * matching notification with the lowest id.
     */
    @Query("SELECT * FROM " + Notification.TABLE_NAME + " WHERE " + Notification.TYPE_FIELD + "=:type ORDER BY " + Notification.ID_FIELD)
    fun getNotificationByType(type: Int): Notification

}
