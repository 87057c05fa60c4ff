/*
 * Room access to Trainee rows, each with a local id and a remote id, and rows can be found by
 * either one. updateRemoteId sets the remote id on an existing local row without rewriting the
 * rest, and insert returns the new row id.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.Trainee

@Dao
interface TraineeDao {
    @Insert
    fun insert(trainee: Trainee?): Long

    @Update
    fun update(trainee: Trainee?)

    @Delete
    fun delete(trainee: Trainee?)

    /**
     * operator get allows traineeDao[id]; returns null when the id is absent.
     */
    @Query(RequestStore.GET_TRAINEE)
    operator fun get(id: Int): Trainee?

    @get:Query(RequestStore.GET_ALL_TRAINEE)
    val all: LiveData<MutableList<Trainee?>?>?

    @Query("SELECT * FROM " + Trainee.TABLE_NAME + " WHERE " + Trainee.ID_REMOTE_FIELD + " = :id")
    fun getByRemoteId(id: Int): Trainee?

    @Query("UPDATE " + Trainee.TABLE_NAME + " SET " + Trainee.ID_REMOTE_FIELD + " = :remoteId WHERE " + Trainee.ID_FIELD + " = :id")
    fun updateRemoteId(id: Int, remoteId: Int)

    @Query("SELECT * FROM " + Trainee.TABLE_NAME + " WHERE " + Trainee.ID_REMOTE_FIELD + " = :remoteId ")
    fun getLiveByRemote(remoteId: Int): LiveData<Trainee?>?

    @Query(RequestStore.DELETE_TRAINEE_ALL)
    fun deleteAll()

    /**
     * Matches DEPENDING_TRAINER_FIELD against uuid. A null uuid binds SQL NULL, and = NULL matches
     * no row.
     */
    @Query("SELECT * FROM " + Trainee.TABLE_NAME + " WHERE " + Trainee.DEPENDING_TRAINER_FIELD + " = :uuid")
    fun getAllByUserUuid(uuid: String?): MutableList<Trainee>

    /**
     * Returns the smallest local id in the table, or null when the table is empty; ids 3, -1 and
     * -4 give -4.
     */
    @Query("SELECT MIN(" + Trainee.ID_FIELD + ") FROM " + Trainee.TABLE_NAME)
    fun getLastTempId(): Int?

    @Query("DELETE FROM " + Trainee.TABLE_NAME + " WHERE " + Trainee.ID_FIELD + " = :id")
    fun deleteById(id: Int)
}
