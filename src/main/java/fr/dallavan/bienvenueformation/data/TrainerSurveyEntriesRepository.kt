/*
 * Keeps the local store of trainer survey entries in step with the trainer API, and raises a
 * reminder notification for each entry that is not done. A sync starts at the three-argument
 * getTrainerSurveyEntries. It fetches pages through the two single-page helpers, upserts every
 * item into the DAO, and then considers a notification for it. The sync timestamp is recorded only
 * once the last page has been handled.
 */
package fr.dallavan.bienvenueformation.data

import android.content.Context

import androidx.lifecycle.LiveData

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.api.apiObjects.ResTrainerSurveyEntries
import fr.dallavan.bienvenueformation.data.dao.TrainerSurveyEntriesDao
import fr.dallavan.bienvenueformation.model.data.Notification
import fr.dallavan.bienvenueformation.model.data.TrainerSurveyEntries
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationPriorityEnum
import fr.dallavan.bienvenueformation.model.enums.NotificationStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.TrainerSurveyEntriesMapper
import fr.dallavan.bienvenueformation.utils.stringToDate

import java.util.Calendar
import java.util.concurrent.TimeUnit

class TrainerSurveyEntriesRepository(private val trainerSurveyEntriesDao: TrainerSurveyEntriesDao,
                                     private val apiService: ApiTrainerService,
                                     private val userPreferenceManager: UserPreferenceManager,
                                     private val notificationRepository: NotificationRepository
) {
    /**
     * Reads straight from the DAO on the calling thread and returns null when the DAO finds no row
     * for this id.
     */
    fun getById(id: Int): TrainerSurveyEntries? {
        return trainerSurveyEntriesDao.get(id)
    }

    /**
     * Backed by the DAO's getAllNotDone query, so the rows it leaves out are whatever that query
     * filters.
     */
    fun getAllNotExpire(): LiveData<List<TrainerSurveyEntries>> {
        return trainerSurveyEntriesDao.getAllNotDone()
    }

    fun getAll(): LiveData<List<TrainerSurveyEntries>> {
        return trainerSurveyEntriesDao.getAll()
    }

    /**
     * Fetches a follow-up page by the token the previous page returned. execute() blocks the
     * calling thread, and a failed response or an empty body is thrown as the ApiErrorManager
     * error instead of being returned.
     */
    private fun getTrainerSurveyEntries(paginationToken: String): ResTrainerSurveyEntries {
        val response = apiService.getTrainerSurveyEntries(paginationToken).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "getTrainerSurveyEntries")
        }
    }

    fun getTrainerSurveyEntries(timestamp : Long): ResTrainerSurveyEntries {
        // A timestamp of 0 means there was no earlier sync, so the API receives null. The cast to
        // a nullable Long selects this overload rather than the String one.
        val response = if(timestamp == 0L){
            apiService.getTrainerSurveyEntries(null as Long?).execute()
        }else
            apiService.getTrainerSurveyEntries(timestamp).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "getTrainerSurveyEntries")
        }
    }

    /**
     * Pages are handled by recursion. The first call, with a null token, uses the stored sync time
     * converted from milliseconds (90_000 ms becomes 90 s); each later call follows
     * pagination_token. currentTimestamp is saved only after the final page. If any page throws,
     * the stored time stays old and the next sync starts again from there, updating the entries
     * already saved.
     */
    fun getTrainerSurveyEntries(context : Context, paginationToken : String?, currentTimestamp: Long) {
        val res = if(paginationToken == null)
            getTrainerSurveyEntries(TimeUnit.MILLISECONDS.toSeconds(userPreferenceManager.synchroData?.timestampTrainerSurveyEntries ?: 0L))
        else
            getTrainerSurveyEntries(paginationToken)

        // A null items list counts as an empty page. Each item is saved before its notification is
        // considered, so the check sees the merged entity.
        res.items?.forEach {
            val trainerSurveyEntries = updateTrainerSurveyEntries(it)
            addNotificationIfNeed(context, trainerSurveyEntries)
        }
        // A null has_next counts as the last page, which ends the recursion and stores the
        // timestamp.
        if(res.has_next == true)
            getTrainerSurveyEntries(context, res.pagination_token, currentTimestamp)
        else
            userPreferenceManager.updateSynchroData(currentTimestamp, "TRAINER_SURVEY_ENTRIES")
    }

    /**
     * Upserts by id. A missing entity is created with only its id and then filled from the mapper;
     * an existing one is updated in place. Either way, the saved entity is returned.
     */
    fun updateTrainerSurveyEntries(trainerSurveyEntriesMapper: TrainerSurveyEntriesMapper): TrainerSurveyEntries {
        var trainerSurveyEntries = trainerSurveyEntriesDao.get(trainerSurveyEntriesMapper.id)
        if(trainerSurveyEntries == null){
            trainerSurveyEntries = TrainerSurveyEntries(trainerSurveyEntriesMapper.id)
            trainerSurveyEntries.update(trainerSurveyEntriesMapper)
            trainerSurveyEntriesDao.insert(trainerSurveyEntries)
        }else {
            trainerSurveyEntries.update(trainerSurveyEntriesMapper)
            trainerSurveyEntriesDao.update(trainerSurveyEntries)
        }
        return trainerSurveyEntries
    }

    /**
     * Entries that are done get no notification. The UUID is built from the notification type, the
     * trainer id and the entry id, so repeated syncs of one entry yield the same UUID.
     */
    fun addNotificationIfNeed(context: Context, currentTrainerSurveyEntries: TrainerSurveyEntries) {
        if (currentTrainerSurveyEntries.isDone) {
            return
        }
        val uuid = Notification.uniqueNotificationUUID(
                NotificationEnum.TRAINER_SURVEY_ENTRIES.valueInt,
                userPreferenceManager.trainerId.toString(),
                currentTrainerSurveyEntries.id.toString()
        )
        // The alarm time is one minute from now. The entry's expiresAt, parsed by stringToDate,
        // follows it in the constructor.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 1)
        // The new notification is passed id 0 and starts in the not-read status.
        notificationRepository.addNotificationAndAlarm(context, Notification(
                0,
                NotificationEnum.TRAINER_SURVEY_ENTRIES.value,
                NotificationPriorityEnum.DEFAULT_PRIORITY.value,
                currentTrainerSurveyEntries.id,
                userPreferenceManager.trainerId.toString(),
                calendar.time,
                stringToDate(currentTrainerSurveyEntries.expiresAt),
                context.getString(R.string.notification_trainer_survey_entries_title),
                context.getString(R.string.notification_trainer_survey_entries_text, currentTrainerSurveyEntries.surveyName),
                context.getString(R.string.notification_trainer_survey_entries_text, currentTrainerSurveyEntries.surveyName),
                uuid,
                NotificationStatusEnum.STATUS_NOT_READ.value
        ))
    }
}
