/*
 * Passes each day query and write straight to the injected DayDao, so callers reach day storage
 * through one object instead of using the DAO directly.
 */
package fr.dallavan.bienvenueformation.data

import androidx.lifecycle.LiveData

import fr.dallavan.bienvenueformation.data.dao.DayDao
import fr.dallavan.bienvenueformation.model.data.Day

class DayRepository(private val dayDao: DayDao) {


    fun getDay(dayNumber: Int, sectionId: Int) = dayDao.get(dayNumber, sectionId)

    fun insert(dayRoom: Day) {
        dayDao.insert(dayRoom)
    }


    fun update(existDay: Day) {
        dayDao.update(existDay)
    }


    fun getBySection(sectionId: Int) = dayDao.getBySection(sectionId)

    fun delete(day: Day) {
        dayDao.delete(day)
    }

    fun getLast(sectionId: Int) = dayDao.getLast(sectionId)

    fun getById(dayId: Int) = dayDao.getFormId(dayId)

    /**
     * Returns the DAO's LiveData instead of a direct value, so the caller observes the day rather
     * than reading it once.
     */
    fun getFormIdLiveData(dayId: Int): LiveData<Day> {
        return dayDao.getFormIdLiveData(dayId)
    }
}
