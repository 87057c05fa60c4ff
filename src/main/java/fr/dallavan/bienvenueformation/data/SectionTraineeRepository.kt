/*
 * Fetches trainee sections from the trainee API and writes them, with their training and session,
 * into local storage. A paginated sync starts with getSections(null, now): the first page is
 * requested with the stored section timestamp, and each later page with the server's pagination
 * token. Every item is upserted through trainingRepository, sessionRepository and
 * updateSectionObject, and the sync time is saved only after the last page. refreshSectionData
 * refetches one section by id and upserts only the section itself.
 */
package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration
import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.api.apiObjects.ResSections
import fr.dallavan.bienvenueformation.api.apiObjects.TinSectionMapper
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.model.data.Section
import org.koin.android.ext.android.inject
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements ComponentCallbacks so that Koin's inject() extension can be used here; both callbacks
 * are empty. The two injected repositories resolve lazily on first use, so they must be registered
 * in Koin before a sync runs.
 */
class SectionTraineeRepository(
    private var sectionDao: SectionDao,
    private var apiService: ApiTraineeService,
    private var userPreferenceManager: UserPreferenceManager
) : ComponentCallbacks {
    private val trainingRepository: TrainingRepository by inject()
    private val sessionRepository: SessionRepository by inject()

    fun refreshSectionData(sectionId: Int): Section {
        return updateSectionObject(getSectionFromApi(sectionId))
    }

    private fun getSectionFromApi(sectionId: Int): TinSectionMapper {
        val response = apiService.updateSection(listOf(sectionId)).execute()
        if (response.isSuccessful && response.body() != null) {
            // An empty item list becomes an error; otherwise only the first item is used, even if
            // more came back.
            if (response.body()?.items?.isEmpty() == true) {
                throw Exception("section null")
            }
            return response.body()?.items?.get(0)!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "updateSection")
        }
    }

    fun getSections(paginationToken: String): ResSections {
        val response = apiService.getSections(paginationToken).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "getSections")
        }
    }

    fun updateSectionObject(sectionMapper: TinSectionMapper): Section {
        // Keyed on the section's own id. An existing row is changed in place and written back, so
        // the returned object is the stored one.
        val dbSectionChecking = sectionDao.get(sectionMapper.id)
        val result: Section
        if (dbSectionChecking == null) {
            result = Section(sectionMapper)
            sectionDao.insert(result)
        } else {
            dbSectionChecking.update(sectionMapper)
            result = dbSectionChecking
            sectionDao.update(dbSectionChecking)
        }
        return result
    }

    fun getSections(list: List<Int>): ResSections {
        val response = apiService.getSections(list).execute()
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "getSections")
        }
    }

    private fun getSections(timestamp: Long): ResSections {
        // A timestamp of 0 means no earlier sync, so null is sent instead of a zero timestamp.
        val response = if (timestamp == 0L) {
            apiService.getSections(null as Long?).execute()
        } else {
            apiService.getSections(timestamp).execute()
        }
        if (response.isSuccessful && response.body() != null) {
            return response.body()!!
        } else {
            throw ApiErrorManager.initFromResponse(response, "getSections")
        }
    }

    fun getSections(paginationToken: String?, currentDateTraineeRegistrations: Long) {
        // Only the first page uses the stored timestamp, converted from milliseconds to seconds
        // (for example, 90000 ms becomes 90). Later pages rely on the token alone.
        val response: ResSections = if (paginationToken == null) {
            getSections(
                TimeUnit.MILLISECONDS.toSeconds(userPreferenceManager.synchroData?.timestampSection ?: 0L)
            )
        } else {
            getSections(paginationToken)
        }

        // For each item, the training and the session are written before the section.
        response.items?.forEach { traineeRegistrationMapper: TinSectionMapper ->
            trainingRepository.updateTrainingObject(traineeRegistrationMapper)
            sessionRepository. updateSessionObject(traineeRegistrationMapper)
            updateSectionObject(traineeRegistrationMapper)
        }

        // A missing or false has_next ends the sync and records the time passed in by the caller.
        // Because it is saved only here, an interrupted sync starts again from the previous
        // timestamp.
        if (response.has_next != true) {
            userPreferenceManager.updateSynchroData(
                currentDateTraineeRegistrations,
                "TRAINEE_DATA_SECTION",
            )
        } else {
            // Each page adds one level of recursion, so the call depth grows with the number of
            // pages.
            getSections(response.pagination_token, currentDateTraineeRegistrations)
        }
    }

    fun getAllNextSection(time: Date): List<Section> {
        return sectionDao.getAllNextSection(time)
    }

    fun getSectionById(id: Int): Section? {
        return sectionDao.get(id)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}
}
