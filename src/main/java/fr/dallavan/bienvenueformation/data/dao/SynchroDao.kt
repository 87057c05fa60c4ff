/*
 * Room access to Synchro rows, which carry a deleted flag. Reads of pending items keep only rows
 * where that flag is 0, while the counts and deleteAll cover every row. The same interface also
 * reads TrainerPendingEdit and TraineePendingEdit rows by id.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import fr.dallavan.bienvenueformation.model.data.Synchro
import fr.dallavan.bienvenueformation.model.data.TraineePendingEdit
import fr.dallavan.bienvenueformation.model.data.TrainerPendingEdit

@Dao
interface SynchroDao {
    @Insert
    fun insert(synchro: Synchro?)

    @Delete
    fun delete(synchro: Synchro?)

    @Query("DELETE FROM " + Synchro.TABLE_NAME + " WHERE " + Synchro.ID_FIELD + " = :id")
    fun deleteById(id: Int)

    /**
     * LIMIT 1 with no ORDER BY, so SQLite may return any one non-deleted row; returns null when
     * none remains.
     */
    @Query("SELECT * FROM " + Synchro.TABLE_NAME + " WHERE " + Synchro.DELETED_FIELD + " = 0 LIMIT 1")
    fun get(): Synchro?

    @Query("SELECT * FROM " + Synchro.TABLE_NAME + " WHERE " + Synchro.DELETED_FIELD + " = 0 AND " + Synchro.ID_TRAINER_FIELD + " = :trainerId")
    fun getAllByTrainer(trainerId: Int): List<Synchro>

    @Query("DELETE FROM " + Synchro.TABLE_NAME)
    fun deleteAll()

    @get:Query("SELECT * FROM " + Synchro.TABLE_NAME + " WHERE " + Synchro.DELETED_FIELD + " = 0")
    val all: List<Synchro?>

    @Query("SELECT * FROM " + TrainerPendingEdit.TABLE_NAME + " WHERE " + TrainerPendingEdit.ID_FIELD + " = :id")
    fun getStoredTrainerPendingEdit(id: Int): TrainerPendingEdit?

    @Query("SELECT * FROM " + TraineePendingEdit.TABLE_NAME + " WHERE " + TraineePendingEdit.ID_FIELD + " = :id")
    fun getStoredTraineePendingEdit(id: Int): TraineePendingEdit?

    @Query("SELECT count(*) FROM " + Synchro.TABLE_NAME + " WHERE " + Synchro.ID_TRAINER_FIELD + " = :currentTrainerId")
    fun getNbElements(currentTrainerId: Int): Int

    /**
     * Counts the trainer's rows without the deleted filter, so flagged rows are included, unlike
     * getAllByTrainer. It gives the same count as getNbElements, re-emitted whenever the table
     * changes.
     */
    @Query("SELECT count(*) FROM " + Synchro.TABLE_NAME + " WHERE " + Synchro.ID_TRAINER_FIELD + " = :currentTrainerId")
    fun countLiveData(currentTrainerId: Int): LiveData<Int>
}
