/*
 * Room access to Session rows: insert, update, a LiveData list of all sessions that re-emits on
 * table changes, a single lookup by id, and a full delete.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.Session

@Dao
interface SessionDao {

    @Insert
    fun insert(session: Session)

    @Update
    fun update(session: Session)

    @Query(RequestStore.SESSION_ALL)
    fun getAll() : LiveData<List<Session>>

    @Query(RequestStore.SESSION_GET)
    fun get(id : Int) : Session

    @Query(RequestStore.SESSION_DELETE_ALL)
    fun deleteAll()

}
