/*
 * Keeps local Trainer rows in step with the trainer API through blocking Retrofit calls. Reads
 * come straight from the DAO. Fetches and edits upsert the server's copy through
 * updateTrainerData. A failed edit first refetches the trainer so the local row matches the
 * server, then throws.
 */
package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration
import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.data.dao.TrainerDao
import fr.dallavan.bienvenueformation.model.data.Trainer
import fr.dallavan.bienvenueformation.model.mapper.PostTrainer
import fr.dallavan.bienvenueformation.model.mapper.Trainer as TrainerData
import fr.dallavan.bienvenueformation.utils.BugsnagTools
import org.koin.android.ext.android.inject
import retrofit2.Response

/**
 * Implements ComponentCallbacks only for Koin's lazy inject; the overrides do nothing.
 */
class TrainerRepository(private val trainerDao: TrainerDao) : ComponentCallbacks {
    private val apiService : ApiTrainerService by inject()

    /**
     * A null id returns null without querying the DAO.
     */
    fun getTrainer(trainerId: Int?) : Trainer? {
        trainerId ?: return null
        return trainerDao.get(trainerId)
    }

    /**
     * Any failure, including a null body, surfaces as a plain Exception with no server details.
     */
    @Throws(Exception::class)
    fun updateTrainer(trainerId: Int){
        val response : Response<TrainerData> = apiService.getTrainerRx(trainerId).execute()
        if(!response.isSuccessful || response.body()==null) {
            throw Exception("updateTrainer error")
        }

        updateTrainerData(trainerId, response.body()!!)
    }

    /**
     * The new phone is set only on the in-memory copy used to build the PostTrainer; the local row
     * changes only if the edit succeeds.
     */
    @Throws(Exception::class)
    fun editPhoneTrainer(phone: String, trainerId: Int) {
        BugsnagTools.logQuery("editPhoneTrainer")
        val trainer = trainerDao.get(trainerId)
        trainer ?: throw Exception("trainer null")
        trainer.phone = phone
        editTrainer(PostTrainer(trainer), trainerId)
    }

    @Throws(Exception::class)
    fun editTrainer(postTrainer: PostTrainer, trainerId: Int) {
        BugsnagTools.logQuery("editTrainer")
        val trainer = trainerDao.get(trainerId)
        trainer ?: throw Exception("trainer null")
        val response : Response<TrainerData> = apiService.editTrainerRx(trainerId, postTrainer).execute()

        // If updateTrainer throws here, its generic Exception replaces the ApiErrorManager error.
        if (!response.isSuccessful || response.body() == null) {
            updateTrainer(trainer.id)
            throw ApiErrorManager.initFromResponse(response, "editTrainer")
        }

        updateTrainerData(trainer.id, response.body()!!)
    }

    /**
     * Keyed by the trainerId argument, not by the id inside trainerData.
     */
    private fun updateTrainerData(trainerId: Int, trainerData: TrainerData) {
        val trainer = trainerDao.get(trainerId)
        if (trainer == null) {
            val newTrainer = Trainer(trainerData)
            trainerDao.insert(newTrainer)
        }
        else {
            trainer.update(trainerData)
            trainerDao.update(trainer)
        }
    }

    /**
     * Same upsert as updateTrainerData, but keyed by the payload's own id.
     */
    fun addOrUpdate(trainerMapper: TrainerData) {
        val trainer = getTrainer(trainerMapper.id)
        if (trainer == null) {
            val newTrainer = Trainer(trainerMapper)
            trainerDao.insert(newTrainer)
        }
        else {
            trainer.update(trainerMapper)
            trainerDao.update(trainer)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}
}
