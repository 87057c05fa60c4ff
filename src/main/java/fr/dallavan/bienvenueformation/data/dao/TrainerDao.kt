/*
 * Room access to Trainer rows. It offers the full list and single trainers as LiveData or blocking
 * reads, plus inserts and updates. It also looks up trainers not yet taken for a section on a
 * given day.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.Trainer

@Dao
interface TrainerDao {

    @Query("SELECT * FROM Trainer")
    fun getAll(): LiveData<List<Trainer>>

    @Query(value = "DELETE from Trainer")
    fun deleteAll()

    @Insert
    fun insert(trainer: Trainer)

    /**
     * Null when no trainer has this id.
     */
    @Query("SELECT * FROM Trainer WHERE id = :id")
    fun get(id: Int): Trainer?

    @Query("SELECT * FROM Trainer WHERE id = :id")
    fun getLive(id: Int): LiveData<Trainer?>?

    @Update
    fun update(trainer: Trainer)


    /**
     * Excludes trainers that already hold an attendance for that day and section, except ownerId,
     * which the subquery skips. For example, attendances by trainers 3 and 7 with ownerId 3 return
     * every trainer but 7.
     */
    @Query("SELECT * FROM Trainer WHERE id NOT IN(SELECT trainerId FROM TrainerAttendance WHERE timeStamp = :day AND trainerSectionId = :sectionId AND trainerId != :ownerId)")
    fun getOthers(day: Int, sectionId: Int, ownerId: Int): List<Trainer>


    /**
     * Same exclusion, but only attendances with fini = '4' count. Room refreshes the list when
     * either queried table changes.
     */
    @Query("SELECT * FROM Trainer WHERE id NOT IN(SELECT trainerId FROM TrainerAttendance WHERE timeStamp = :day AND trainerSectionId = :sectionId AND fini = '4' AND trainerId != :ownerId)")
    fun getOthersLiveData(day: Int, sectionId: Int, ownerId: Int): LiveData<List<Trainer>>
}
