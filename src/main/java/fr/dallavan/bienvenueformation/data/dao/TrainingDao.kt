/*
 * Room access to Training rows: every training or one by id as LiveData, a blocking single read,
 * clearing the table, inserts and updates.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.Training

@Dao
interface TrainingDao {

    @Query("SELECT * FROM Training")
    fun getAll(): LiveData<List<Training>>

    /**
     * Emits null while no training has this id, and emits again whenever the Training table
     * changes.
     */
    @Query("SELECT * FROM Training WHERE id = :id")
    fun getLiveData(id: Int): LiveData<Training?>

    @Query("SELECT * FROM Training WHERE id = :id")
    fun get(id: Int): Training?

    @Query("DELETE FROM Training")
    fun deleteAll()

    /**
     * Uses Room's default conflict strategy, which aborts on a duplicate primary key.
     */
    @Insert
    fun insert(training: Training)

    @Update
    fun update(training: Training)
}
