/*
 * Room data-access interface for CustomFieldData rows: plain insert and update, lookups whose SQL
 * text lives in RequestStore constants, and a delete by id.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.CustomFieldData

@Dao
interface CustomFieldDataDao {

    @Insert
    fun insert(customFieldData: CustomFieldData)

    @Update
    fun update(customFieldData: CustomFieldData)

    /**
     * Exposed as a property, so every read of all runs the query again and returns a fresh list.
     */
    @get:Query(RequestStore.SELECT_ALL_REQ)
    val all : List<CustomFieldData>


    @Query(RequestStore.SELECT_FOR_TRAINER_REQ)
    fun getFromOrganisationId(organisationId : Int) : List<CustomFieldData>

    @Query(RequestStore.SELECT_CUSTOM_FIELD_DATA_FROM_ID)
    fun getFromId(id : Int) : CustomFieldData

    @Query(RequestStore.DELETE_CUSTOM_FIELD_DATA_FROM_ID)
    fun deleteById(toDeleteId: Int)

}
