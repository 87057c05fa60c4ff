/*
 * Room access to RssUpdate rows, looked up by local id, by remote id string or by version name,
 * through queries held in Sect.RssUpdate.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.RssUpdate

@Dao
interface RssUpdateDao {

    @Insert
    fun insert(rssUpdate : RssUpdate)

    @Update
    fun update(rssUpdate : RssUpdate)

    /**
     * A property getter, so each read of all runs the query again.
     */
    @get:Query(Sect.RssUpdate.GET_ALL_REQ)
    val all : List<RssUpdate>

    @Query(Sect.RssUpdate.GET_FROM_ID)
    fun getById(id : Int) : RssUpdate?

    @Query(Sect.RssUpdate.GET_FROM_REMOTE_ID)
    fun getByRemoteId(remoteId : String) : RssUpdate?

    @Query(Sect.RssUpdate.GET_BY_VERSION_NAME)
    fun getByVersionName(versionName : String?) : List<RssUpdate?>?

}
