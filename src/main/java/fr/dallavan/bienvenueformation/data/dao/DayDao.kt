/*
 * Room access to Day rows, whose SQL mostly comes from RequestStore constants. Several queries
 * come in a blocking form and a LiveData form that share one query string, and the LiveData form
 * re-runs whenever the observed tables change. Insert returns the new row id, which callers can
 * use without reading the row back.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import java.util.Date

@Dao
interface DayDao {

    @Insert
    fun insert(day: Day): Long

    @Update
    fun update(day: Day)

    /**
     * Declared as operator get, so callers can write dao[dayNumber, sectionId]; returns null when
     * no row matches.
     */
    @Query(RequestStore.GET_DAY_FROM_DATE)
    operator fun get(dayNumber: Int, sectionId: Int): Day?

    @Query(value = RequestStore.GET_DAY_FROM_DATE)
    fun getLive(dayNumber: Int, sectionId: Int): LiveData<Day?>?

    @Query(RequestStore.SELECT_FROM_SECTION_ID)
    fun getAllNotInIds(ids: IntArray): List<Day?>

    @Query(RequestStore.GET_SECTION_SUIVRE)
    fun getBySection(sectionId: Int) : List<Day>

    @Query(RequestStore.GET_DAYS_LAST)
    fun getLast(sectionId: Int): Day?

    @Query(RequestStore.DELETE_DAYS_ALL)
    fun deleteAll()

    @Query(RequestStore.DELETE_DAYS_BY_TRAINER)
    fun deleteAllByTrainer(trainerId: Int)

    @Delete
    fun delete(day: Day)

    @Query(value = RequestStore.GET_ALL_DAYS_FROM_TRAINER)
    fun getAll(trainerId: Int): List<Day?>

    @Query(RequestStore.GET_FORM)
    fun getFormIdLiveData(id: Int): LiveData<Day>

    @Query(RequestStore.GET_FORM)
    fun getFormId(id: Int): Day

    @Query(RequestStore.GET_ALL_DAYS_FROM_TRAINER_NOT_REMOTE_NULL)
    fun getAllWithGoogleId(trainerId: Int): List<Day?>

    /**
     * cancelStatus defaults to the canceled status value, but only Kotlin callers get that
     * default. Room binds it by name into the shared query, so the live and blocking forms take it
     * the same way.
     */
    @Query(value = RequestStore.GET_ALL_DAYS_FROM_TRAINER_BETWEEN_DATES)
    fun findAllByTrainerIdLiveData(trainerId: Int, since: Date?, until: Date?, cancelStatus: String? = SectionStatusEnum.STATUS_CANCELED.value): LiveData<List<Day?>?>?

    @Query(value = RequestStore.GET_ALL_DAYS_FROM_TRAINER_BETWEEN_DATES)
    fun findAllByTrainerId(trainerId: Int, since: Date?, until: Date?, cancelStatus: String? = SectionStatusEnum.STATUS_CANCELED.value): List<Day?>?

    @Query(value = RequestStore.GET_DAY_FROM_ID)
    fun getLiveData(id: Int): LiveData<Day?>?

}
