/*
 * Room data access for TrainerAttendance rows. Some queries return LiveData, which Room refreshes
 * when the table changes; the rest are blocking lists or single rows. Most queries narrow rows by
 * ownerId, trainerSectionId and the integer timeStamp day, and some also by fini. The WithName
 * variants map the same rows onto TrainerAttendanceWithName. Deletes run by entity, by a list of
 * ids, by section and day, or on the whole table.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.pojo.TrainerAttendanceWithName

@Dao
interface TrainerAttendanceDao {

    @Query(value = "SELECT * FROM TrainerAttendance WHERE ownerId = :trainerId")
    fun getAllLiveData(trainerId: Int): LiveData<List<TrainerAttendance>>

    @Query(value = "SELECT * FROM TrainerAttendance WHERE id = :id")
    fun get(id: Int): TrainerAttendance

    /**
     * Keeps only this owner's rows whose googleId differs from -1.
     */
    @Query(value = "SELECT * FROM TrainerAttendance WHERE googleId != -1 AND ownerId = :trainerId")
    fun getAllWithGoogleId(trainerId: Int): List<TrainerAttendance>

    /**
     * Filters on the sectionId column, not trainerSectionId, and requires imagePath to equal the
     * literal 'aucune' and googleId to equal -1.
     */
    @Query(value = "SELECT * FROM TrainerAttendance WHERE imagePath = 'aucune' AND googleId = -1 AND sectionId = :sectionId")
    fun getAllWithoutSignature(sectionId: Int): List<TrainerAttendance>

    @Insert
    fun insert(trainerAttendance: TrainerAttendance)

    @Delete
    fun delete(attendance: TrainerAttendance)

    @Query("DELETE FROM TrainerAttendance")
    fun deleteAll()

    /**
     * Here fini is compared with the number 1, while the emarger queries below compare it with
     * '4'.
     */
    @Query(value = "SELECT * FROM TrainerAttendance WHERE trainerSectionId = :sectionId AND timeStamp = :day AND fini = 1")
    fun getAllBySection(sectionId: Int, day: Int): List<TrainerAttendanceWithName>

    @Transaction
    @Query(value = "SELECT * FROM TrainerAttendance WHERE ownerId = :trainerId")
    fun getAll(trainerId: Int): List<TrainerAttendance>

    /**
     * An empty ids list matches no row, so nothing is deleted.
     */
    @Transaction
    @Query(value = "DELETE FROM TrainerAttendance WHERE id IN (:ids)")
    fun delete(ids: List<Int>)

    @Update
    fun update(attendance: TrainerAttendance)

    /**
     * The parameter order (day, sectionId, trainerId) differs from the order of the WHERE clause.
     * Room binds by name, so positional callers must follow the signature.
     */
    @Query(value = "SELECT * FROM TrainerAttendance WHERE trainerId = :trainerId AND trainerSectionId = :sectionId AND timeStamp = :day")
    fun getForTrainerByDay(
        day: Int,
        sectionId: Int,
        trainerId: Int
    ): List<TrainerAttendance>

    @Transaction
    @Query("SELECT * FROM trainerattendance WHERE trainerSectionId = :sectionId AND timeStamp = :day")
    fun getAttendancesForDay(day: Int, sectionId: Int): LiveData<List<TrainerAttendance>>


    /**
     * Binds :sequence to ownerId. The nullable result is null when no row matches, and Room
     * returns the first row read when several match.
     */
    @Transaction
    @Query("SELECT * FROM trainerattendance WHERE trainerId = :trainerId AND timeStamp = :day AND fini = '4' AND ownerId = :sequence AND trainerSectionId = :sectionId")
    fun getAddEmarger(trainerId: Int, day: Int, sequence: Int, sectionId: Int): TrainerAttendanceWithName?

    @Transaction
    @Query("SELECT * FROM trainerattendance WHERE fini = '4' AND ownerId = :sequence AND timeStamp = :day AND trainerSectionId = :sectionId")
    fun getForEmarger(day: Int, sequence: Int, sectionId: Int): LiveData<List<TrainerAttendanceWithName>>

    /**
     * Like getAddEmarger without the trainer and fini filters, so any attendance of that owner on
     * that day and section can be returned.
     */
    @Transaction
    @Query("SELECT * FROM trainerattendance WHERE timeStamp = :day AND ownerId = :sequence AND trainerSectionId = :sectionId")
    fun getStaticForOwner(day: Int, sequence: Int, sectionId: Int): TrainerAttendance?


    @Transaction
    @Query("SELECT * FROM trainerattendance WHERE id = :id")
    fun getForSign(id: Int): LiveData<TrainerAttendanceWithName?>?

    @Query("DELETE FROM TrainerAttendance WHERE trainerSectionId = :sectionId AND timeStamp = :day")
    fun deleteByIdDay(sectionId: Int, day: Int)

    /**
     * Reads only the id column; a section with no rows gives an empty list.
     */
    @Query("SELECT id FROM TrainerAttendance WHERE trainerSectionId = :sectionId")
    fun getIdsBySection(sectionId: Int):List<Int>
}
