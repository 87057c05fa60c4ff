/*
 * Syncs trainee registrations between the API and the local DAO. getTraineeRegistrations downloads
 * pages either by timestamp or by pagination token, upserts every item, and calls itself for the
 * next page until has_next is false, then saves the sync timestamp. diffTraineeRegistrations
 * deletes local rows the server reports as gone. Requests use blocking execute() and throw
 * ApiErrorManager errors on failure or an empty body.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiTraineeService
import fr.dallavan.bienvenueformation.api.apiObjects.ResTraineeRegistration
import fr.dallavan.bienvenueformation.data.dao.TraineeRegistrationDao
import fr.dallavan.bienvenueformation.model.data.TraineeRegistration
import fr.dallavan.bienvenueformation.model.mapper.TraineeRegistrationMapper

import java.util.concurrent.TimeUnit

import timber.log.Timber

class TraineeRegistrationRepository(
    private val apiService: ApiTraineeService,
    private val traineeRegistrationDao: TraineeRegistrationDao,
    private val userPreferenceManager: UserPreferenceManager,


    ) {

    // DAO CALL RELATED
    fun updateTraineeRegistration(traineeRegistrationMapper: TraineeRegistrationMapper) {

        // Upsert by registration id: insert when absent, otherwise update the stored entity with
        // the mapper's values.
        val traineeRegistrationData = traineeRegistrationDao.get(traineeRegistrationMapper.id)
        if (traineeRegistrationData == null) {
            val traineeRegistration = TraineeRegistration(traineeRegistrationMapper)
            traineeRegistrationDao.insert(traineeRegistration)
        } else {
            traineeRegistrationData.update(traineeRegistrationMapper)
            traineeRegistrationDao.update(traineeRegistrationData)
        }
    }

    fun getAllByTrainee(traineeId: Int): List<TraineeRegistration> {
        return traineeRegistrationDao.getAllByTrainee(traineeId)
    }

    fun getAllByUserTraineeUuid(traineeUserUuid: String): List<TraineeRegistration> {
        return traineeRegistrationDao.getAllByTraineeUuid(traineeUserUuid)
    }

    /**
     * All given ids go in a single request; callers can split large sets with
     * getAllByTraineeUUidChunked. The log line records which thread runs the sync.
     */
    fun diffTraineeRegistrations(traineeRegistrations: List<TraineeRegistration>) {
        Timber.tag("synchro").i(" diffTraineeRegistrations S ${Thread.currentThread().name}")

        val ids = traineeRegistrations.map { it.id }
        val res = apiService.diffTraineeRegistrations(ids.toMutableList()).execute()
        if (res.isSuccessful && res.body() != null) {
            val traineeRegistrationsToDelete = res.body()!!.diff
            traineeRegistrationDao.deleteByIds(traineeRegistrationsToDelete)
        } else {
            throw ApiErrorManager.initFromResponse(res, "diffTraineeRegistrations")
        }
    }

    // API CALL RELATED
    private fun getTraineeRegistrationsWithToken(paginationToken: String): ResTraineeRegistration {
        val res = apiService.getTraineeRegistrationsWithToken(paginationToken).execute()
        if (res.isSuccessful && res.body() != null) {
            return res.body()!!
        }
        throw ApiErrorManager.initFromResponse(res, "getTraineeRegistrationsWithToken")
    }

    /**
     * The stored sync value is in milliseconds and is sent in seconds, for example 5_000 becomes
     * 5; a missing value gives 0, which fetches without a timestamp.
     */
    fun getTraineeRegistrations(
        paginationToken: String?,
        currentDateTraineeRegistrations: Long
    ) {
        val traineeRegistrations = if (paginationToken == null) {
            getTraineeRegistrations(
                TimeUnit.MILLISECONDS.toSeconds(userPreferenceManager.synchroData?.timestampTraineeRegistration?: 0)
            )
        } else {
            getTraineeRegistrationsWithToken(paginationToken)
        }

        traineeRegistrations.items?.forEach {
            updateTraineeRegistration(it)
        }

            // The timestamp is written under TRAINEE_DATA_REGISTRATION only after the final page,
            // so an error on any page keeps the previous timestamp for the next attempt.
            if (traineeRegistrations.has_next == true) {
                getTraineeRegistrations(
                    traineeRegistrations.pagination_token,
                    currentDateTraineeRegistrations
                )
            } else {
                userPreferenceManager.updateSynchroData(
                    currentDateTraineeRegistrations,
                    "TRAINEE_DATA_REGISTRATION"
                )
            }

    }

    /**
     * 0 sends null so the server applies no timestamp filter; any other value is passed through as
     * is.
     */
    private fun getTraineeRegistrations(timestemp: Long): ResTraineeRegistration {

            val res = if (timestemp == 0L) {
                apiService.getTraineeRegistrations(null).execute()
            } else {
                apiService.getTraineeRegistrations(timestemp).execute()
            }

            if (res.isSuccessful && res.body() != null) {
                return res.body()!!
            }
            throw ApiErrorManager.initFromResponse(res, "getTraineeRegistrations")
    }

    /**
     * Groups the trainee's stored registrations into lists of at most chunkedNb, with the last
     * group holding the remainder.
     */
    fun getAllByTraineeUUidChunked(traineeUuid: String, chunkedNb: Int): List<List<TraineeRegistration>>{
        return traineeRegistrationDao.getAllByTraineeUuid(traineeUuid).chunked(chunkedNb)
    }
}
