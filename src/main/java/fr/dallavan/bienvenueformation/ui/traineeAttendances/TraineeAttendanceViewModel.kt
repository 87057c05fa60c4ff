/*
 * Loads the signed-in trainee's attendance records from the repositories and turns them into
 * section rows or calendar events for the trainee attendance screens. Each loader returns a
 * Completable whose body runs on the IO scheduler when subscribed. The body resolves the trainee
 * ids from the stored trainee uuid, queries attendances either in a window around today or after a
 * given date, converts them, and overwrites currentSectionsUi or currentCalendarObjects. Callers
 * read those fields once the Completable completes; until then the fields still hold the previous
 * result.
 */
package fr.dallavan.bienvenueformation.ui.traineeAttendances

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.TraineeAttendanceRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.TrainingRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.model.data.CalendarObject
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.uiObject.SectionUi
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAttendanceUI

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class TraineeAttendanceViewModel(
    private val userPreferenceManager: UserPreferenceManager,
    private val traineeAttendanceRepository: TraineeAttendanceRepository,
    private val traineeRepository: TraineeRepository,
    private val sectionRepository: SectionRepository,
    private val trainingRepository: TrainingRepository
): ViewModel(){

    /**
     * Replaced wholesale by getSectionsUi, getNextSectionsLiveData and getNextSections, so
     * whichever of them completes last decides the contents.
     */
    var currentSectionsUi: List<SectionUi> = ArrayList()

    fun getLastSynchroDate(): Date? = userPreferenceManager.lastSynchro

    /**
     * Fails with an error when the attendance has no remote id or the repository finds no section
     * for it; otherwise emits that section.
     */
    fun attendanceUiToSectionUi(traineeAttendanceUI: TraineeAttendanceUI): Single<SectionUi> {
        return Single.create<SectionUi> {
            if (traineeAttendanceUI.traineeAttendanceRemoteId == null) {
                it.onError(Exception("traineeAttendanceRemoteId null"))
                return@create
            }
            // The !! cannot throw here because a null id already returned early above.
            val sectionUi = traineeAttendanceRepository.getSectionUiFromTraineeAttendanceId(traineeAttendanceUI.traineeAttendanceRemoteId!!)
            if (sectionUi == null) {
                it.onError(Exception("sectionUi null"))
                return@create
            } else {
                it.onSuccess(sectionUi)
            }
        }.subscribeOn(Schedulers.io())
    }

    fun getSectionsUi(): Completable {
        return Completable.create {
            val traineeId = traineeRepository.getAllTraineeIdByUserUuid(userPreferenceManager.userTraineeUuid)
            // The window runs from midnight 30 days back to midnight 30 days ahead. For example, a
            // call at 14:20 on 31 March covers 00:00 on 1 March to 00:00 on 30 April. Milliseconds
            // are not cleared, so both bounds keep the current millisecond.
            val minus = Calendar.getInstance()
            minus.set(Calendar.HOUR_OF_DAY, 0); minus.set(Calendar.MINUTE, 0); minus.set(Calendar.SECOND, 0)
            minus.add(Calendar.DAY_OF_MONTH, -30)
            val plus = Calendar.getInstance()
            plus.set(Calendar.HOUR_OF_DAY, 0); plus.set(Calendar.MINUTE, 0); plus.set(Calendar.SECOND, 0)
            plus.add(Calendar.DAY_OF_MONTH, 30)
            val trainingAttendances = traineeAttendanceRepository.getAllByTraineeAndDate(traineeId, minus.time, plus.time)
            // orEmpty turns a null query result into an empty list, so the field becomes empty
            // instead of the call failing.
            currentSectionsUi = currentSectionUIFromAttendances(trainingAttendances.orEmpty())
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    //list of event for calendar to display
    var currentCalendarObjects: List<CalendarObject> = emptyList()

    /**
     * Uses the same 60-day window as getSectionsUi but builds calendar events. It needs a Context
     * to resolve the event colours, and it errors out early when no trainee uuid is stored.
     */
    fun getTraineeAttendanceCalendar(context: Context): Completable {
        return Completable.create {
            if (userPreferenceManager.userTraineeUuid == null) {
                it.onError(Throwable("userTraineeUuid null"))
                return@create
            }
            val traineeId = traineeRepository.getAllTraineeIdByUserUuid(userPreferenceManager.userTraineeUuid)
            val minus = Calendar.getInstance()
            minus.set(Calendar.HOUR_OF_DAY, 0); minus.set(Calendar.MINUTE, 0); minus.set(Calendar.SECOND, 0)
            minus.add(Calendar.DAY_OF_MONTH, -30)
            val plus = Calendar.getInstance()
            plus.set(Calendar.HOUR_OF_DAY, 0); plus.set(Calendar.MINUTE, 0); plus.set(Calendar.SECOND, 0)
            plus.add(Calendar.DAY_OF_MONTH, 30)
            val trainingAttendances = traineeAttendanceRepository.getAllByTraineeAndDate(traineeId, minus.time, plus.time)
            currentCalendarObjects = listToCalendar(context, trainingAttendances.orEmpty())
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Attendances whose section or training is not found are skipped. A null startAt, endAt or
     * status makes the !! throw, and inside Completable.create RxJava reports that throw through
     * onError.
     */
    private fun listToCalendar(
        context: Context,
        list: List<TraineeAttendance>
    ): List<CalendarObject> {
        val ret = mutableListOf<CalendarObject>()

        list.forEach { traineeAttendance ->
            val section = sectionRepository.getById(traineeAttendance.sectionId) ?: return@forEach
            val training = trainingRepository.getById(section.trainingId) ?: return@forEach
            // Only the present status gets color_calendar_end. Every other status, including null,
            // gets color_calendar_waint.
            val color =  if(traineeAttendance.status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value) {
                ContextCompat.getColor(context, R.color.color_calendar_end)
            } else {
                ContextCompat.getColor(context, R.color.color_calendar_waint)
            }
            // Training "Excel" with section "Module 2" gives "Excel Module 2"; a null or empty
            // section name leaves just the title.
            var nameText =  training.title
            if(!section.name.isNullOrEmpty()){
                nameText+= " " + section.name
            }
            val calendarObject = CalendarObject(
                color,
                nameText,
                traineeAttendance.startAt!!,
                traineeAttendance.endAt!!,
                traineeAttendance.status!!,
                traineeAttendance.remoteId,
                section.id,
                TraineeAttendanceUI(traineeAttendance, section, training)
            )
            ret.add(calendarObject)
        }
        return ret
    }

    /**
     * Passes a limit of 5 to getNextAttendance. Several attendances of one section collapse into a
     * single row, so fewer than 5 rows can result.
     */
    fun getNextSectionsLiveData(currentDate: Date): Completable{

        return Completable.create {
            val traineeId = traineeRepository.getAllTraineeIdByUserUuid(userPreferenceManager.userTraineeUuid)
            val trainingAttendances = traineeAttendanceRepository.getNextAttendance(traineeId,currentDate,5)
            currentSectionsUi = currentSectionUIFromAttendances(trainingAttendances)
            it.onComplete()
        }.subscribeOn(Schedulers.io())

    }

    /**
     * Same as getNextSectionsLiveData but with a limit of 100.
     */
    fun getNextSections(currentDate: Date): Completable{

        return Completable.create {
            val traineeId = traineeRepository.getAllTraineeIdByUserUuid(userPreferenceManager.userTraineeUuid)
            val trainingAttendances = traineeAttendanceRepository.getNextAttendance(traineeId,currentDate,100)
            currentSectionsUi = currentSectionUIFromAttendances(trainingAttendances)
            it.onComplete()
        }.subscribeOn(Schedulers.io())

    }


    /**
     * Looks up each attendance's section by remote id, dropping nulls and sections already added
     * (by equality), then sorts ascending by startAt. sortBy places a null startAt first. For
     * example, attendances for A at 10:00, A again and B at 09:00 give [B, A].
     */
    fun currentSectionUIFromAttendances(currentAttendance: List<TraineeAttendance>): List<SectionUi> {
        val ret = mutableListOf<SectionUi>()
       currentAttendance.forEach { traineeAttendance ->
            val sectionUi = traineeAttendanceRepository.getSectionUiFromTraineeAttendanceId(traineeAttendance.remoteId)
            if(sectionUi != null && !ret.contains(sectionUi))
                ret.add(sectionUi)
        }
        ret.sortBy { it.startAt }
        return ret.toList()
    }

}
