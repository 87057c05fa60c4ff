/*
 * Builds calendar data for the trainer screens and works with the Android calendar provider.
 * initData reads the trainer's days in a window around today from the DAOs. It adds the expected
 * trainee count and section status for each day and turns them into CalendarObject rows in
 * listCalendarUI. dellAllGoogleEventRx removes each provider event linked to a trainer attendance
 * or a day and clears the stored link, while getAvailableGoogleCalendar lists the device calendars
 * into googleCalendarObjects. Each method returns a Completable that runs on the io scheduler and
 * writes its results into the public fields, so callers read those fields only after onComplete.
 */
package fr.dallavan.bienvenueformation.ui.calendar

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import fr.dallavan.bienvenueformation.MyApplication
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.OrganisationPreferenceManager
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.data.dao.DayDao
import fr.dallavan.bienvenueformation.data.dao.SectionDao
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.data.dao.TrainerAttendanceDao
import fr.dallavan.bienvenueformation.model.data.CalendarObject
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.util.Calendar

class CalendarViewModel(
    private val trainerAttendanceDao: TrainerAttendanceDao,
    private val traineeAttendanceDao: TraineeAttendanceDao,
    private val dayDao: DayDao,
    private val userPreferenceManager: UserPreferenceManager,
    private val organisationPreferenceManager: OrganisationPreferenceManager,
    private val sectionDao: SectionDao,
    private val myApplication: Application,
) : AndroidViewModel(myApplication) {

    /**
     * Days loaded by the last trainer run of initData; the list is replaced whole, never merged.
     */
    var days: List<Day> = listOf()
    /**
     * Rows shown by the calendar, one per entry of days and in the same order; initData clears and
     * refills it.
     */
    var listCalendarUI: MutableList<CalendarObject> = ArrayList()

    /**
     * Device calendars found by getAvailableGoogleCalendar; set only after the cursor has been
     * read to its end.
     */
    var googleCalendarObjects : List<GoogleCalendarObject> = listOf()

    /**
     * For a user who is not a trainer nothing is loaded, days and listCalendarUI keep their old
     * content, and the Completable still completes. An exception thrown by a DAO or a resource
     * lookup inside create is delivered as onError.
     */
    fun initData(): Completable {
        return Completable.create { ob ->
            if (userPreferenceManager.isTrainer()) {
                // Window start is now minus daysPersistentNumber days, 7 when unset; the end adds
                // daysToSyncNumber, also 7 when unset. With both unset and today the 10th, days
                // from the 3rd to the 17th at the current time of day are requested.
                val startDate: Calendar = Calendar.getInstance()
                startDate.add(
                    Calendar.DAY_OF_YEAR, -(organisationPreferenceManager.daysPersistentNumber
                        ?: 7)
                )
                val endDate: Calendar = Calendar.getInstance()
                endDate.add(Calendar.DAY_OF_YEAR, organisationPreferenceManager.daysToSyncNumber
                    ?: 7)
                // Cleared before the query so a second run does not append duplicate rows.
                listCalendarUI.clear()
                // A missing trainerId queries with 0; a null result gives an empty list and null
                // entries are dropped.
                days = dayDao.findAllByTrainerId(
                    userPreferenceManager.trainerId ?: 0, startDate.time, endDate.time
                )?.filterNotNull() ?: listOf()

                for (day in days) {
                    // If the count with last argument 0 is zero, the count with 1 is used instead.
                    // The chosen number both picks the plural form and is printed in the title.
                    var nbTrainees =
                        traineeAttendanceDao.getCountExpected(day.sectionId, day.dayNumber, 0)
                    if (nbTrainees == 0) {
                        nbTrainees =
                            traineeAttendanceDao.getCountExpected(day.sectionId, day.dayNumber, 1)
                    }
                    // A day whose section is not found is shown with the value of STATUS_CLOSED.
                    val section = sectionDao.get(day.sectionId)
                    listCalendarUI.add(
                        CalendarObject(
                            ContextCompat.getColor(
                                getApplication<MyApplication>().baseContext,
                                R.color.color_calendar_waint
                            ),
                            getApplication<MyApplication>().applicationContext.getString(
                                R.string.title_calendar_item,
                                day.trainingTitle ?: "",
                                getApplication<MyApplication>().resources.getQuantityString(
                                    R.plurals.nb_trainees_waint,
                                    nbTrainees,
                                    nbTrainees
                                )
                            ),
                            day.startAt,
                            day.endAt,
                            section?.status  ?:  SectionStatusEnum.STATUS_CLOSED.value,
                            day.id
                        )
                    )
                }
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Needs trainerId to be set. A null trainerId, or a linked row whose calendarUid is null,
     * throws and ends the Completable with onError, with rows handled before it already unlinked.
     * Attendances are processed before days.
     */
    fun dellAllGoogleEventRx(context: Context): Completable {
        return Completable.create { ob ->
            val trainerId = userPreferenceManager.trainerId!!
            //effecer tout les attandance
            trainerAttendanceDao.getAllWithGoogleId(trainerId).forEach {
                // The event URI is built from the stored provider event id; the row is still
                // unlinked and saved when zero rows were deleted.
                val deleteUri = ContentUris.withAppendedId(
                    CalendarContract.Events.CONTENT_URI, it.calendarUid!!
                )
                val rowsDeleted = context.contentResolver.delete(deleteUri, null, null)
                Timber.tag("debug").i("Rows deleted: $rowsDeleted")
                it.calendarUid = null
                trainerAttendanceDao.update(it)
            }
            //effecer tout les Day
            dayDao.getAllWithGoogleId(trainerId).filterNotNull().forEach {
                val deleteUri = ContentUris.withAppendedId(
                    CalendarContract.Events.CONTENT_URI, it.calendarUid!!
                )
                val rowsDeleted = context.contentResolver.delete(deleteUri, null, null)
                Timber.tag("debug").i("Rows deleted: $rowsDeleted")
                // Clearing the id and saving it leaves this day no longer linked to a provider
                // event.
                it.calendarUid = null
                dayDao.update(it)
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Queries all provider calendars with no selection, builds one GoogleCalendarObject per row
     * and publishes the list on completion.
     */
    fun getAvailableGoogleCalendar(context: Context): Completable{
        return Completable.create { ob ->
            val projection: Array<String> = arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.ACCOUNT_NAME
                )
            val cursor = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, projection, null, arrayOf(), null
            )
            val listCalendar = mutableListOf<GoogleCalendarObject>()
            try {
            while (cursor != null && cursor.moveToNext()) {
                // The color is read only when the cursor has that column; otherwise null is
                // passed.
                val mCalendarColorColumn: Int? = if(cursor.getColumnIndex(CalendarContract.Calendars.CALENDAR_COLOR) != -1) {
                    cursor.getInt(
                        cursor.getColumnIndexOrThrow(CalendarContract.Calendars.CALENDAR_COLOR)
                    ) } else null
                listCalendar.add(
                    GoogleCalendarObject(
                        cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Calendars.ACCOUNT_NAME)),
                        mCalendarColorColumn,
                )
                )
                // Logs each calendar's id and display name under the debug tag.
                Timber.tag("debug").i(
                    "${
                        cursor.getLong(
                            cursor.getColumnIndexOrThrow(
                                CalendarContract.Calendars._ID
                            )
                        )
                    }, ${
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
                            )
                        )
                    }"
                )
            }
            } finally {
                // Runs even when reading a row throws, so the cursor is released before the error
                // reaches onError.
                cursor?.close()
            }

            // Assigned once after the loop, so readers never see a partly filled list from this
            // call.
            googleCalendarObjects = listCalendar
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }
}
