/*
 * Room access to TraineeRegistration rows: an insert that returns the new row id, update, lookups
 * by id, trainee id or trainee UUID through RequestStore, and a batch delete by ids.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.TraineeRegistration

@Dao
interface TraineeRegistrationDao {

    @Insert
    fun insert(traineeRegistration: TraineeRegistration): Long

    @Update
    fun update(traineeRegistration: TraineeRegistration)

    @Query(RequestStore.TRAINEE_REGISTRATION_GET)
    fun get(id : Int) : TraineeRegistration

    /**
     * The id column is named literally. Each list element becomes one IN placeholder, so an empty
     * list deletes nothing.
     */
    @Query("DELETE FROM " + TraineeRegistration.TABLE_NAME + " WHERE id IN (:traineeRegistrationIds)")
    fun deleteByIds(traineeRegistrationIds: List<Int>?)

    @Query(RequestStore.TRAINEE_REGISTRATION_GET_BY_TRAINEES)
    fun getAllByTrainee(traineeId : Int) : MutableList<TraineeRegistration>

    @Query(RequestStore.TRAINEE_REGISTRATION_GET_BY_TRAINEE_UUID)
    fun getAllByTraineeUuid(traineeUuid: String?): List<TraineeRegistration>

}
