/*
 * Stores UserPreferenceData rows, looked up per trainer or per trainee uuid. Every call here
 * blocks and none returns LiveData, so each read is a one-time snapshot.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.UserPreferenceData

@Dao
interface UserPreferenceDataDao {

    @Query("SELECT * FROM UserPreferenceData")
    fun getAll(): List<UserPreferenceData>

    /**
     * If several rows share this trainerId, Room returns the first one read; if none match, the
     * result is null.
     */
    @Query("SELECT * FROM UserPreferenceData WHERE trainerId = :trainerId")
    fun getByTrainerId(trainerId: Int): UserPreferenceData?

    @Query("SELECT * FROM UserPreferenceData WHERE userTraineeUuid = :userTraineeUuid")
    fun getByUserTraineeUuid(userTraineeUuid: String): UserPreferenceData?

    @Insert
    fun insert(userPreferenceData: UserPreferenceData)

    @Delete
    fun delete(userPreferenceData: UserPreferenceData)

    /**
     * Removes every row for this trainer, unlike delete, which matches one entity by primary key.
     */
    @Query("DELETE FROM UserPreferenceData WHERE trainerId = :trainerId")
    fun deleteById(trainerId: Int)

    @Update
    fun update(userPreferenceData: UserPreferenceData)
}
