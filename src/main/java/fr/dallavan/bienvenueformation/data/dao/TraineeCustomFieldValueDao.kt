/*
 * Room access to TraineeCustomFieldValue rows, read per trainee, by id, or as a list of integers
 * tied to a trainer, with the SQL kept in RequestStore.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.TraineeCustomFieldValue

@Dao
interface TraineeCustomFieldValueDao {

    @Insert
    fun insert(customFieldData: TraineeCustomFieldValue)

    @Update
    fun update(customFieldData: TraineeCustomFieldValue)

    @Query(RequestStore.SELECT_TRAINEE_CUSTOM_FIELD_VALUE_FROM_ID)
    fun getFromTraineeId(traineeId: Int) : List<TraineeCustomFieldValue>

    @Query(RequestStore.SELECT_TRAINEE_CUSTOM_FIELD_VALUE_FROM_CUSTOM_FIELD_ID)
    fun getFromId(id: Int) : TraineeCustomFieldValue

    /**
     * Returns plain Int values rather than entities, so the query must select a single integer
     * column.
     */
    @Query(RequestStore.SELECT_TRAINEE_CUSTOM_FIELD_VALUE_FROM_TRAINER_ID)
    fun getAllDependsOfTrainerId(trainerId: Int) : List<Int>

}
