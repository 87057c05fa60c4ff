/*
 * Room access to one OrganisationPreferenceData per organisation id. It offers insert, update and
 * delete by entity, plus a lookup and a delete keyed on that id through RequestStore queries.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.OrganisationPreferenceData

@Dao
interface OrganisationPreferenceDao {

    @Insert
    fun insert(organisationPreferenceData: OrganisationPreferenceData)

    @Update
    fun update(organisationPreferenceData: OrganisationPreferenceData)

    @Delete
    fun delete(organisationPreferenceData: OrganisationPreferenceData)

    /**
     * Returns null when no preference row exists for the id.
     */
    @Query(RequestStore.SELECT_ORGANISATION_PREFERENCE_DATA_FROM_TRAINER_ID)
    fun getByOrganizationId(organisationId : Int) : OrganisationPreferenceData?

    @Query(RequestStore.DELETE_ORGANISATION_PREFERENCE_DATA_BY_TRAINER_ID)
    fun deleteById(organisationId: Int)
}
