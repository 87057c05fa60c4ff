/*
 * Room access to Section rows: whole-table reads and deletes, lookups by id in blocking and
 * LiveData form, and date-based RequestStore queries that return either section ids or full
 * sections.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.Section
import java.util.Date

@Dao
interface SectionDao {

    @get:Query(RequestStore.SELECT_ALL_FROM_SECTION)
    val all: MutableList<Section>

    @Insert
    fun insert(section: Section)

    @Update
    fun update(section: Section)

    /**
     * Loads only the id column of every section; an empty table gives an empty array.
     */
    @Query("SELECT id FROM " + Section.TABLE_NAME)
    fun getIds(): IntArray?

    @Query("DELETE FROM " + Section.TABLE_NAME + " WHERE id = :id")
    fun deleteById(id: Int)

    /**
     * operator get lets callers write sectionDao[id]; returns null when the id is absent.
     */
    @Query("SELECT * FROM " + Section.TABLE_NAME + " WHERE id = :id")
    operator fun get(id: Int): Section?

    @Query(value = RequestStore.SECTION_OPEN_FROM_DATE)
    fun getSectionOpen(currentDate: Date?): IntArray

    @Query(value = RequestStore.LAST_SECTION_FROM_DATE)
    fun getAllNextSection(currentDate: Date?): List<Section>

    @Query("DELETE FROM " + Section.TABLE_NAME)
    fun deleteAll()

    @Query("SELECT * FROM " + Section.TABLE_NAME + " WHERE id = :id")
    fun getLiveData(id: Int): LiveData<Section?>
}
