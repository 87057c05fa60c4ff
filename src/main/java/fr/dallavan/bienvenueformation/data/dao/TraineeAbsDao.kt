/*
 * Room access to TraineeAbs rows, read either for a list of trainee ids or for one user UUID. List
 * parameters expand into SQL IN lists, so an empty list matches no row. The justify queries bind
 * two Boolean flags, which Room stores as 1 or 0.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.TraineeAbs

@Dao
interface TraineeAbsDao {

    @Insert
    fun insert(synchro: TraineeAbs?)

    @Update
    fun update(synchro: TraineeAbs?)

    @Delete
    fun delete(synchro: TraineeAbs)

    @Query(RequestStore.SELECT_ALL_FROM_TRAINER_ID_CAN_JUSTIFY)
    fun getAllCanJustifyLiveData(isJustified : Boolean, handled : Boolean, idsTrainee: List<Int>): LiveData<List<TraineeAbs>>

    @Query(RequestStore.SELECT_ALL_FROM_TRAINER_ID_CAN_NOT_JUSTIFY)
    fun getAllCanNotJustifyLiveData(isJustified : Boolean, handled : Boolean, idsTrainee: List<Int>): LiveData<List<TraineeAbs>>

    @Query(RequestStore.GET_FROM_ID)
    fun get(id : Int): TraineeAbs?

    @Query(RequestStore.DELETE_TRAINEE_ABS_FROM_IDS)
    fun deleteByIds(ids : List<Int>)

    @Query(RequestStore.SELECT_ALL_FROM_TRAINEE_ID)
    fun getAllLiveData(idsTrainee: List<Int>): LiveData<List<TraineeAbs>>

    @Query(RequestStore.SELECT_ALL_FROM_TRAINEE_ID)
    fun getAll(idsTrainee: List<Int>): List<TraineeAbs>

    @Query("SELECT * FROM " + TraineeAbs.TABLE_NAME + " WHERE uuidUser = :uuid")
    fun getAllByUserUuid(uuid: String): List<TraineeAbs>

    /**
     * Tests the column for the value 0, so a row holding SQL NULL there does not match. The column
     * uuidUser is written literally and must match the entity's column name.
     */
    @Query("SELECT * FROM " + TraineeAbs.TABLE_NAME + " WHERE uuidUser = :uuid AND " + TraineeAbs.WITCH_SESSION_FIELD + " = 0")
    fun getAllSectionNullByUuid(uuid: String): List<TraineeAbs>

    @Query(RequestStore.SELECT_ALL_FROM_TRAINEE_ID_WITCHOUT_SECTION)
    fun getAllSectionNull(idsTrainee: List<Int>): List<TraineeAbs>


}
