/*
 * Pulls the list of app releases from the update API, stores each one locally by its server id,
 * and turns each stored release into a notification for the current trainer or trainee.
 * updateRssUpdates drives the flow: every item goes through saveOrUpdateRssUpdate, which upserts
 * the row and then passes the re-read row to updateNotifications. getLastRssUpdate reads only
 * local data, so it reflects whatever the last sync stored.
 */
package fr.dallavan.bienvenueformation.data

import android.content.Context
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ApiUpdateService
import fr.dallavan.bienvenueformation.api.apiObjects.ResponseRssUpdate
import fr.dallavan.bienvenueformation.data.dao.RssUpdateDao
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.data.RssUpdate
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.RssUpdateMapper
import fr.dallavan.bienvenueformation.utils.stringToDateWithoutZ
import fr.dallavan.bienvenueformation.utils.Util
import retrofit2.Response

class RssUpdateRepository(
    var context: Context,
    var rssUpdateDao: RssUpdateDao,
    @Suppress("SpellCheckingInspection") var apiService: ApiUpdateService,
    var notificationRepository: NotificationRepository,
    var userPreferenceManager: UserPreferenceManager,
) {

    fun updateRssUpdates() {
        // execute() is Retrofit's synchronous call, so this method blocks and must be run off the
        // main thread.
        val response: Response<ResponseRssUpdate> = apiService.getUpdates().execute()
        // A failed status or an empty body aborts the whole sync with the HTTP message, before
        // anything is stored.
        if (!response.isSuccessful || response.body() == null) {
            val responseError: String = response.message()
            throw Exception(responseError)
        }

        // A null items list stores nothing, and items are saved one by one, so an exception midway
        // leaves the earlier items saved.
        response.body()?.items?.forEach { rssUpdateMapper: RssUpdateMapper ->
            saveOrUpdateRssUpdate(rssUpdateMapper)
        }
    }

    fun getLastRssUpdate(): RssUpdate? {
        // Sorted by the integer form of versionName, so the last element is the highest version. A
        // null name counts as an empty string. When no updates are stored, null is returned.
        val lastUpdate = rssUpdateDao.all.sortedBy {
            Util.versionStringToInt(it.versionName ?: "")
        }.lastOrNull() ?: return null

        val updateVersionCode = Util.versionStringToInt(lastUpdate.versionName ?: "")
        val currentAppVersion = Util.versionStringToInt(Util.getCurrentAppVersion(context))

        // Only a strictly newer release is returned: if both versions convert to the same integer,
        // or the stored one is lower, the caller gets null.
        return if (updateVersionCode > currentAppVersion) {
            lastUpdate
        } else {
            null
        }
    }

    fun saveOrUpdateRssUpdate(rssUpdateMapper: RssUpdateMapper) {
        // Matching uses the server's id, not the local primary key.
        var dbRssUpdate = rssUpdateDao.getByRemoteId(rssUpdateMapper.id)
        if (dbRssUpdate == null) {
            dbRssUpdate = RssUpdate(rssUpdateMapper)
            rssUpdateDao.insert(dbRssUpdate)
        } else {
            dbRssUpdate.update(rssUpdateMapper)
            rssUpdateDao.update(dbRssUpdate)
        }

        // The row is read back by remoteId so that the notification is built from the stored
        // record, including the local id used as targetId. A null read skips the notification.
        updateNotifications(rssUpdateDao.getByRemoteId(dbRssUpdate.remoteId))
    }

    private fun updateNotifications(resource: RssUpdate?) {
        if (resource == null) return
        val notifCategory =
            if (userPreferenceManager.isTrainer()) NotificationEnum.TRAINER_RSS_UPDATE else NotificationEnum.TRAINEE_RSS_UPDATE
        // The elvis binds only to the trainee branch: a trainee with no stored uuid gets no
        // notification, while a trainer always uses trainerId as text.
        val userUuid =
            if (userPreferenceManager.isTrainer()) userPreferenceManager.trainerId.toString() else userPreferenceManager.userTraineeUuid
                ?: return
        // Created as already read, with a system key derived from the category, the user and the
        // release id, so a repeated sync of the same release yields the same key for
        // addIfNotExistNotification.
        val newNotification = Notification(
            id = 0,
            types = notifCategory.value,
            priority = NotificationPriorityEnum.DEFAULT_PRIORITY.value,
            targetId = resource.id,
            senderId = userUuid,
            dateStart = stringToDateWithoutZ(resource.datePublished),
            dateEnd = null,
            title = context.getString(R.string.notifications_update_title, resource.versionName),
            content = resource.title,
            shortContent = resource.title,
            idSystemNotificationUUOD = Notification.uniqueNotificationUUID(
                notifCategory.valueInt, userUuid, resource.id.toString()
            ),
            status = NotificationStatusEnum.STATUS_READ.value
        )

        notificationRepository.addIfNotExistNotification(newNotification)
    }

    /**
     * Looks up by the local primary key, unlike saveOrUpdateRssUpdate, which matches on remoteId.
     */
    fun getFormId(rssUpdateId: Int): RssUpdate? {
        return rssUpdateDao.getById(rssUpdateId)
    }
}
