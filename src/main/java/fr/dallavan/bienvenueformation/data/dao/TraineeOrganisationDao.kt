/*
 * Room access to TraineeOrganisation rows by entity, with lookups by id or by UUID that return
 * null when nothing matches. A null uuid binds SQL NULL, which the = test never matches.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.TraineeOrganisation

@Dao
interface TraineeOrganisationDao {

    @Insert
    fun insert(synchro: TraineeOrganisation?)

    @Update
    fun update(synchro: TraineeOrganisation?)

    @Delete
    fun delete(synchro: TraineeOrganisation?)

    @Query("SELECT * FROM " + TraineeOrganisation.TABLE_NAME + " WHERE " + TraineeOrganisation.ID_FIELD + " = :id ")
    operator fun get(id: Int): TraineeOrganisation?

    @Query("SELECT * FROM " + TraineeOrganisation.TABLE_NAME + " WHERE " + TraineeOrganisation.UUID_FIELD + " = :uuid ")
    fun getByUuid(uuid: String?): TraineeOrganisation?

}
