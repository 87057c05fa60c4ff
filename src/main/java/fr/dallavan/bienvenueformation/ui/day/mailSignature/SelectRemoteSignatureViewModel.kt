/*
 * Backs the remote signature screen, and initParam must run first. It stores the day, sequence and
 * section and loads their attendances from the DAO into traineeAttendances, which stays null until
 * then. getAttendanceByIds filters the loaded rows, and sendRemoteSignaturesRx passes the
 * attendances' remote ids to the repository for the stored section.
 */
package fr.dallavan.bienvenueformation.ui.day.mailSignature

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.dao.TraineeAttendanceDao
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWithName
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class SelectRemoteSignatureViewModel(
    private val traineeAttendanceDao: TraineeAttendanceDao,
    private val sectionRepository: SectionRepository
): ViewModel() {

    private var currentDayId: Int? = null
    private var currentSectionId: Int? = null
    private var currentSequence: Int? = null

    var traineeAttendances: LiveData<List<TraineeAttendanceWithName>>? = null

    fun initParam(dayId: Int, sequence: Int, sectionId: Int) {
        currentDayId = dayId
        currentSequence = sequence
        currentSectionId = sectionId

        traineeAttendances = traineeAttendanceDao.getForRemoteSignature(currentDayId!!, sequence, sectionId) as LiveData<List<TraineeAttendanceWithName>>?
    }

    fun sendRemoteSignaturesRx(attendances: List<TraineeAttendance>): Completable {
        // Runs on the io scheduler once subscribed. An exception from the repository call reaches
        // the subscriber as an error, and -1 is sent as the section id if initParam never ran.
        return Completable.create { ob ->
            sectionRepository.sendRemoteSignatures(currentSectionId ?: -1, attendances.map { it.remoteId })
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun getAttendanceByIds(list: List<Int>): List<TraineeAttendanceWithName> {
        // Empty until initParam has run and the LiveData holds a value; for ids [3, 7], only rows
        // whose id is 3 or 7 are returned.
        return traineeAttendances?.value?.filter { list.contains(it.id) } ?: emptyList()
    }
}
