/*
 * Room access to RemoteSignature rows, queried by section, by remote id and by trainee attendance.
 * For an attendance, only the row with the highest id is returned. All queries build their SQL
 * from RemoteSignature column constants.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.RemoteSignature

@Dao
interface RemoteSignatureDao {

    @Query("SELECT * FROM " + RemoteSignature.TABLE_NAME + " WHERE " + RemoteSignature.SECTION_FIELD + " = :sectionId")
    fun getFormSection(sectionId: Int): LiveData<List<RemoteSignature?>?>?

    @Insert
    fun insert(remoteSignature: RemoteSignature?): Long

    @Update
    fun update(remoteSignature: RemoteSignature?)

    @Query("SELECT * FROM " + RemoteSignature.TABLE_NAME + " WHERE " + RemoteSignature.ID_REMOTE_FIELD + " = :id")
    fun getByRemoteId(id: Int): RemoteSignature?

    @Query("SELECT * FROM " + RemoteSignature.TABLE_NAME + " WHERE " + RemoteSignature.TRAINEE_ATTENDANCE_FIELD + " = :remoteId ORDER BY " + RemoteSignature.ID_FIELD + AppDataStore.DESC + " limit 1")
    fun getLiveByAttendanceRemoteId(remoteId: Int): LiveData<RemoteSignature>

    /**
     * AppDataStore.DESC is concatenated directly after the column name, so it must begin with a
     * space. LIMIT 1 keeps only the highest id, and null comes back when the attendance has no
     * signature.
     */
    @Query("SELECT * FROM " + RemoteSignature.TABLE_NAME + " WHERE " + RemoteSignature.TRAINEE_ATTENDANCE_FIELD + " = :remoteId ORDER BY " + RemoteSignature.ID_FIELD + AppDataStore.DESC + " limit 1")
    fun getLastByAttendanceRemoteId(remoteId: Int): RemoteSignature?

    @Query(
        "SELECT " + RemoteSignature.ID_FIELD + " FROM " + RemoteSignature.TABLE_NAME + " WHERE " +
                RemoteSignature.EMAIL_RESULT_FIELD + " IN (:emailStatusNone, :emailStatusSend) AND " +
                RemoteSignature.SECTION_FIELD + " = :sectionId"
    )
    /**
     * Returns the ids of the section's rows whose email result equals either bound string, None or
     * Sent by default. Rows with any other value are left out, and Java callers must pass both
     * strings.
     */
    fun getIdsToUpdateEmailStatus(sectionId: Int, emailStatusNone: String? = "None", emailStatusSend: String? = "Sent"): List<Int>

    @Query("DELETE FROM " + RemoteSignature.TABLE_NAME + " WHERE " + RemoteSignature.ID_FIELD + " = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM " + RemoteSignature.TABLE_NAME)
    fun deleteAll()
}
