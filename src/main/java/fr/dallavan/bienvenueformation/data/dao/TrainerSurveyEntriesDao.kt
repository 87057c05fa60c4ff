/*
 * Room access to TrainerSurveyEntries. It reads all entries, or those split by the done flag, as
 * LiveData, plus single reads, inserts and updates.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.TrainerSurveyEntries

@Dao
interface TrainerSurveyEntriesDao {

	@Query(value = "SELECT * FROM TrainerSurveyEntries")
	fun getAll(): LiveData<List<TrainerSurveyEntries>>

	@Query(value = "SELECT * FROM TrainerSurveyEntries WHERE done = 1")
	fun getAllDone(): LiveData<List<TrainerSurveyEntries>>

	/**
	 * Takes rows whose done value is anything other than 1, as opposed to getAllDone.
	 */
	@Query(value = "SELECT * FROM TrainerSurveyEntries WHERE done != 1")
	fun getAllNotDone(): LiveData<List<TrainerSurveyEntries>>

	@Query(value = "SELECT * FROM TrainerSurveyEntries WHERE id = :id")
	fun get(id: Int): TrainerSurveyEntries?

	@Insert
	fun insert(trainer: TrainerSurveyEntries)

	/**
	 * Matches the row by primary key; if no row has that key, nothing changes.
	 */
	@Update
	fun update(trainer: TrainerSurveyEntries)
}
