package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration

import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.api.PostRequestCallback
import fr.dallavan.bienvenueformation.api.PostResultManager
import fr.dallavan.bienvenueformation.api.apiObjects.CustomFieldDataMapper
import fr.dallavan.bienvenueformation.api.apiObjects.ResCustomFields
import fr.dallavan.bienvenueformation.api.apiObjects.ResTraineeCustomFieldValue
import fr.dallavan.bienvenueformation.api.apiObjects.TraineeCustomFieldValueMapper
import fr.dallavan.bienvenueformation.data.dao.CustomFieldDataDao
import fr.dallavan.bienvenueformation.data.dao.TraineeCustomFieldValueDao
import fr.dallavan.bienvenueformation.model.data.CustomFieldData
import fr.dallavan.bienvenueformation.model.data.TraineeCustomFieldValue
import fr.dallavan.bienvenueformation.model.enum_.SynchroOutEnum
import fr.dallavan.bienvenueformation.model.uiObject.ToUpdateTraineeCustomField

import org.koin.android.ext.android.inject

import retrofit2.Response

import timber.log.Timber

/**
 * Implementation of the model (following MVVM) from CustomFieldData
 * Init by koin
 */
class CustomFieldRepository (
    private var traineeCustomFieldValueDao: TraineeCustomFieldValueDao,
    private var customFieldDataDao: CustomFieldDataDao,
    private var apiService: ApiTrainerService,
    private var userPreferenceManager: UserPreferenceManager
    ): ComponentCallbacks {

    /**
     * Koin's inject() extension is defined on ComponentCallbacks, which is why this class
     * implements it with empty overrides. The lazy delegate resolves SynchroRepository only on
     * first use, in onDelay.
     */
    private val synchroRepository: SynchroRepository by inject()

    /**
     * Method to update the customfield data table
     * @param timeStamp timestamp sent to the API
     * @return ResCustomFields the new list of customFields
     * @throws ApiException built by ApiErrorManager when the request fails
     */
    private fun updateCustomField(timeStamp: Long): ResCustomFields {
        val response: Response<ResCustomFields> = apiService.getCustomFields(timeStamp).execute()
        // A successful response with a null body counts as a failure, so the !! on return cannot
        // throw.
        if (!response.isSuccessful || response.body() == null) {
            throw ApiErrorManager.initFromResponse(response, "customField")
        }
        return response.body()!!
    }

    /**
     * Overload for follow-up pages. A Long argument selects the timestamp overload, a String the
     * token one.
     */
    private fun updateCustomField(paginationToken: String?): ResCustomFields {
        val response: Response<ResCustomFields> = apiService.getCustomFields(paginationToken).execute()
        if (!response.isSuccessful || response.body() == null) {
            throw ApiErrorManager.initFromResponse(response, "getCustomFields")
        }
        return response.body()!!
    }

    /**
     * Delete from the customfield data table every customField missing from the given list
     * @param updatedCustomField list of customFields to keep
     */
    fun deleteNotInList(updatedCustomField: List<CustomFieldData>){
        // Every stored row is checked against the whole list, so an empty list deletes every
        // custom field.
        customFieldDataDao.all.forEach{
            if(updatedCustomField.find { customField -> customField.id == it.id } == null){
                customFieldDataDao.deleteById(it.id)
            }
        }
    }

    /**
     *
     * @param paginationToken token to fetch the next page, null for the first one
     * @param currentTimestamp current moment
     * @param updatedCustomField a list that receives every customField fetched from the API
     */
    fun updateCustomField(paginationToken: String?, currentTimestamp: Long, updatedCustomField: MutableList<CustomFieldData>) {
        // The first page always asks from timestamp 0, so the whole set comes back and the
        // collected list can feed deleteNotInList. currentTimestamp is never sent to the API.
        val newCustomField = if (paginationToken == null) {
            updateCustomField(0L)
        } else {
            updateCustomField(paginationToken)
        }

        // Each item is upserted as it arrives, so pages already stored stay stored if a later page
        // throws. organizationId must be non-null or the !! throws.
        newCustomField.items?.forEach {
            updatedCustomField.add(
                updateCustomFieldFromData(
                    it,
                    userPreferenceManager.organizationId!!
                )
            )
        }

        // There is one recursive call per page, and every page appends to the same list. The
        // synchro timestamp is saved only after the last page, so a throw on any page leaves it
        // unchanged.
        if (newCustomField.has_next == true) {
            updateCustomField(newCustomField.pagination_token, currentTimestamp, updatedCustomField)
        } else {
            userPreferenceManager.updateSynchroData(
                currentTimestamp,
                "TRAINER_CUSTOM_FIELD"
            )
        }
    }

    /**
     *
     * @param customFieldDataMapper an object to set into the customFieldData
     * @param organisationId the organisation id set on the customFieldData
     */
    private fun updateCustomFieldFromData(customFieldDataMapper: CustomFieldDataMapper, organisationId: Int): CustomFieldData {
        // This is an upsert keyed on the API id: insert when unknown, otherwise update in place.
        // Either way the stored object is returned.
        val customField = customFieldDataDao.getFromId(customFieldDataMapper.id)
        if (customField == null) {
            val temp = CustomFieldData(customFieldDataMapper.id, organisationId)
            temp.updateData(customFieldDataMapper, organisationId)
            customFieldDataDao.insert(temp)
            return temp
        } else {
            customField.updateData(customFieldDataMapper, organisationId)
            customFieldDataDao.update(customField)
            return customField
        }
    }

    /**
     * Fetch the custom field values of the given trainees
     * @param traineeIds ids of the trainees
     * @param timestamp timestamp sent to the API
     * @return ResTraineeCustomFieldValue
     */
    private fun updateTraineeCustomFiled(traineeIds: List<Int>, timestamp: Long): ResTraineeCustomFieldValue {
        val response: Response<ResTraineeCustomFieldValue> = apiService.getTraineeCustomFieldValue(timestamp, traineeIds).execute()
        if (!response.isSuccessful || response.body() == null) {
            throw ApiErrorManager.initFromResponse(response, "customField")
        }
        return response.body()!!
    }

    /**
     * Fetch the next page of custom field values of the given trainees
     * @param traineeIds ids of the trainees
     * @param paginationToken token of the page to fetch
     * @return ResTraineeCustomFieldValue
     */
    private fun updateTraineeCustomFiled(traineeIds: List<Int>, paginationToken: String): ResTraineeCustomFieldValue {
        val response: Response<ResTraineeCustomFieldValue> = apiService.getTraineeCustomFieldValue(paginationToken, traineeIds).execute()
        if (!response.isSuccessful || response.body() == null) {
            throw ApiErrorManager.initFromResponse(response, "customField")
        }
        return response.body()!!
    }

    /**
     * Splits ids into batches, e.g. 45 ids with chunkedNb 20 give sizes 20, 20 and 5. chunkedNb
     * must be positive or chunked throws.
     */
    fun getAllDependsOfTrainerId(trainerId: Int, chunkedNb: Int): List<List<Int>> = traineeCustomFieldValueDao.getAllDependsOfTrainerId(trainerId).chunked(chunkedNb)


    fun updateTraineeCustomFiled_2(traineeIds: List<Int>, paginationToken: String?) {
        Timber.tag("synchro").i(" updateTraineeCustomFiled S  ${Thread.currentThread().name}")
        var newTraineeCustomField : ResTraineeCustomFieldValue? = null

        if (paginationToken == null) {
            // oldest update among the trainees' values, 0 when there is no trainee
            var oldestTimestamp = Long.MAX_VALUE
            traineeIds.forEach { ti ->
                val values = traineeCustomFieldValueDao.getFromTraineeId(ti)
                // A trainee with no stored values counts as 0. Otherwise its oldest value's
                // timestamp is used.
                val lastUpdatedTimestamp = if (values.isNotEmpty()) values.minOf { it.lastUpdatedTimestamp } else 0L
                if (lastUpdatedTimestamp < oldestTimestamp) {
                    oldestTimestamp = lastUpdatedTimestamp
                }
            }
            if (oldestTimestamp == Long.MAX_VALUE) {
                oldestTimestamp = 0L
            }
            newTraineeCustomField = updateTraineeCustomFiled(traineeIds, oldestTimestamp)
        } else {
            newTraineeCustomField = updateTraineeCustomFiled(traineeIds, paginationToken )

        }
        newTraineeCustomField!!.items?.forEach {
            updateTraineeCustomFiledFromData(it)
        }

        // Later pages reuse the same trainee ids with the returned token, and recursion depth
        // grows by one per page.
        if(newTraineeCustomField!!.has_next == true){
            updateTraineeCustomFiled_2(traineeIds, newTraineeCustomField!!.pagination_token)
        }
        Timber.tag("synchro").i(" updateTraineeCustomFiled F  ")
    }

    /**
     *
     * @param traineeCustomFieldValueMapper an object to be set in to a TraineeCustomFieldValue or to generate a new one
     */
    private fun updateTraineeCustomFiledFromData(traineeCustomFieldValueMapper: TraineeCustomFieldValueMapper) {
        // Same upsert rule as for custom fields, keyed on the value id.
        val customField = traineeCustomFieldValueDao.getFromId(traineeCustomFieldValueMapper.id)
        if(customField == null){
            val temp = TraineeCustomFieldValue(
                traineeCustomFieldValueMapper.id,
                traineeCustomFieldValueMapper.trainee_id,
                traineeCustomFieldValueMapper.custom_field_id
            )
            temp.updateFromData(traineeCustomFieldValueMapper)
            traineeCustomFieldValueDao.insert(temp)
        }else{
            customField.updateFromData(traineeCustomFieldValueMapper)
            traineeCustomFieldValueDao.update(customField)
        }
    }

    /**
     * Return the customFields of an organization
     * @param organisationId
     */
    fun getCustomFieldFromOrganisation(organisationId: Int): List<CustomFieldData> {
        return customFieldDataDao.getFromOrganisationId(organisationId)
    }

    /**
     * Get the field of the trainee given as a param
     * @param traineeRemoteId
     */
    fun getTraineeCustomFieldValue(traineeRemoteId: Int): List<TraineeCustomFieldValue>{
        return traineeCustomFieldValueDao.getFromTraineeId(traineeRemoteId)
    }


    /**
     * Send the value to the API, or put it in synchro when the request is delayed
     * @param toUpdateTraineeCustomField
     * @param traineeRemoteId
     */
    fun addOrEditCustomField(toUpdateTraineeCustomField: ToUpdateTraineeCustomField, traineeRemoteId: Int) {
        PostResultManager.managePostRequest(
            apiService.putTraineeCustomFieldValues(traineeRemoteId, toUpdateTraineeCustomField.customFieldDataId, toUpdateTraineeCustomField.value),
            object : PostRequestCallback {
                override fun onSuccess(data: Any) {
                    // The body is cast to TraineeCustomFieldValueMapper, and any other type throws
                    // ClassCastException.
                    updateTraineeCustomFiledFromData(data as TraineeCustomFieldValueMapper)
                }

                override fun onDelay() {
                    // Keys are queued in the order trainee id, then custom field id, with the
                    // value as the only payload entry.
                    synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD.value,
                        listOf(traineeRemoteId, toUpdateTraineeCustomField.customFieldDataId),
                        listOf(toUpdateTraineeCustomField.value)
                    )
                }

                override fun onError(apiException: ApiException) {
                    // The error is rethrown from inside the callback instead of being handled
                    // here.
                    throw apiException
                }
            }
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

}
