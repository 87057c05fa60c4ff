/*
 * Wraps the training DAO with a null-safe lookup and two upsert paths, one from a section mapper
 * and one from a training mapper. Both paths check for an existing row by id and then choose
 * insert or update; only the training-mapper path skips the write when nothing has changed.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.api.apiObjects.TinSectionMapper
import fr.dallavan.bienvenueformation.data.dao.TrainingDao
import fr.dallavan.bienvenueformation.model.data.Training
import fr.dallavan.bienvenueformation.model.mapper.Training as TrainingMapper

class TrainingRepository(var trainingDao: TrainingDao) {

    /*
    * Retrieve the Training corresponding to the given ID
    * @param id of the desired Training
    * @return Training if found
    */
    fun getById(id: Int?): Training? {
        // A null id returns null without touching the DAO.
        if (id == null) return null
        return trainingDao.get(id)
    }

    fun updateTrainingObject(sectionMapper: TinSectionMapper) {
        // Existence is checked by training_id. Either way, a fresh Training built from the section
        // is written whole, not merged with the stored row.
        if (trainingDao.get(sectionMapper.training_id) == null) {
            val training = Training(sectionMapper)
            trainingDao.insert(training)
        }else {
            val training = Training(sectionMapper)
            trainingDao.update(training)
        }
    }

    fun insert(roomTraining: Training) {
        trainingDao.insert(roomTraining)
    }

    fun update(roomTraining: Training) {
        trainingDao.update(roomTraining)
    }

    fun addOrUpdate(trainingMapper: TrainingMapper) {
        val roomTraining = getById(trainingMapper.id)
        val newRoomTraining = Training(trainingMapper)
        if (roomTraining == null) {
            insert(newRoomTraining)
        } else if (roomTraining != newRoomTraining){
            update(newRoomTraining)
        }
    }

}
