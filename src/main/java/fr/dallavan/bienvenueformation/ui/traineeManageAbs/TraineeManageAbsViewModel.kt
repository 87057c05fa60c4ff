/*
 * Handles a trainee's absence screen: it picks which absences to show, reloads them from the
 * server, loads the absence reasons allowed by the trainee's organisation, builds display objects
 * and sends a justification. Each public operation returns an RxJava Completable or Single set to
 * run on the io scheduler, so nothing happens until the caller subscribes. changeListAbs reads
 * currentFilter and replaces currentListAbs, so the screen must observe the new LiveData once that
 * Completable completes. transformListToUI turns the rows from that LiveData into TraineeAbsUI
 * items, and sendAbs takes one of those items back.
 */
package fr.dallavan.bienvenueformation.ui.traineeManageAbs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.SessionRepository
import fr.dallavan.bienvenueformation.data.TraineeAbsenceRepository
import fr.dallavan.bienvenueformation.data.TraineeOrganisationRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.TrainingRepository
import fr.dallavan.bienvenueformation.data.UpdateDataTraineeManager
import fr.dallavan.bienvenueformation.model.data.TraineeAbs
import fr.dallavan.bienvenueformation.model.mapper.AbsBody
import fr.dallavan.bienvenueformation.model.uiObject.TraineeAbsUI
import fr.dallavan.bienvenueformation.utils.stringToDateOrNull
import fr.dallavan.bienvenueformation.utils.toStringWitchSeconde

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar

class TraineeManageAbsViewModel(
    private val traineeAbsenceRepository: TraineeAbsenceRepository,
    private val traineeRepository: TraineeRepository,
    private val sectionRepository: SectionRepository,
    private val sessionRepository: SessionRepository,
    private val trainingRepository: TrainingRepository,
    private val updateDataTraineeManager: UpdateDataTraineeManager,
    private val traineeOrganisationRepository: TraineeOrganisationRepository
) : ViewModel() {
    /**
     * Filter codes used by currentFilter; addCurrentLiveList leaves currentListAbs unchanged for
     * any other value.
     */
    companion object {
        const val FILTER_ALL = 0
        const val FILTER_JUSTIFIED = 1
        const val FILTER_NOT_JUSTIFIED = 2
    }

    /**
     * Stays null until changeListAbs first completes; each call assigns a new LiveData, so
     * observers of the old one keep seeing the old query.
     */
    var currentListAbs: LiveData<List<TraineeAbs>>? = null

    /**
     * Starts on not-justified absences; changeListAbs requires a non-null value here.
     */
    var currentFilter = MutableLiveData(FILTER_NOT_JUSTIFIED)

    /**
     * The filter is read on the io thread at subscription time, so set currentFilter before
     * subscribing.
     */
    fun changeListAbs(): Completable {
        return Completable.create {
            addCurrentLiveList(currentFilter.value!!)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Reloads the current user's absences through UpdateDataTraineeManager; completion only means
     * that call returned.
     */
    fun refreshAbs(): Completable {
        return Completable.create {
            updateDataTraineeManager.apply {
                updateTraineeAbs(getUserTraineeId(), true)
            }
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Follows absence to trainee by remote id, then trainee to organisation by uuid, and fails
     * with a message naming the first missing link; an organisation with null absenceReasons
     * yields an empty list.
     */
    fun getRaisonFromOrganisation(traineeAbs: TraineeAbs?): Single<List<String>> {
        return Single.create<List<String>> { single ->
            if(traineeAbs ==null){
                single.onError(Throwable("getRaisonFromOrganisation traineeAbs == null"))
                return@create
            }
            val trainee = traineeRepository.getByRemoteId(traineeAbs.traineeId)
            if(trainee == null){
                single.onError(Throwable("getRaisonFromOrganisation trainee == null"))
                return@create
            }
            if(trainee!!.organizationUuid == null){
                single.onError(Throwable("getRaisonFromOrganisation trainee!!.organizationUuid == null"))
                return@create
            }
            val traineeOrganisation = traineeOrganisationRepository.getByUuid(trainee!!.organizationUuid!!)
            if(traineeOrganisation == null){
                single.onError(Throwable("getRaisonFromOrganisation traineeOrganisation == null"))
                return@create
            }
            single.onSuccess(traineeOrganisation!!.absenceReasons ?: emptyList())
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Maps the filter code to the matching repository query for the current user's trainee id.
     */
    private fun addCurrentLiveList(filter: Int) {
        val traineeId = updateDataTraineeManager.getUserTraineeId()
        when (filter) {
            FILTER_ALL -> {
                currentListAbs = traineeAbsenceRepository.getAllLiveData(traineeId )
            }
            FILTER_JUSTIFIED -> {
                currentListAbs = traineeAbsenceRepository.getAllJustifiedLiveData(true, traineeId)
            }
            FILTER_NOT_JUSTIFIED -> {
                currentListAbs = traineeAbsenceRepository.getAllJustifiedLiveData(false, traineeId)
            }
        }
    }

    /**
     * Builds one UI item per absence, in a single pass that runs several repository lookups per
     * row, then sorts the items. When the section, session, training, trainee or its organisation
     * uuid cannot be found, the item is built from the absence alone.
     */
    fun transformListToUI(listAbs: List<TraineeAbs>): Single<List<TraineeAbsUI>> {
        return Single.create<List<TraineeAbsUI>> { single ->
            val listUI = ArrayList<TraineeAbsUI>()
            listAbs.forEach { traineeAbs ->
                val date = stringToDateOrNull(traineeAbs.selfJustificationUntil)
                // Absences with no parsable deadline get an empty date string.
                val sectionStartDate = date?.let { it.toStringWitchSeconde() } ?: ""
                // red when the deadline is past, orange when it falls on today's day of year
                val color = when {
                    // No deadline counts as nothing due, so green.
                    date == null -> R.color.green
                    // For a deadline at 09:00 today checked at 10:00, this branch gives red; at
                    // 18:00 the same day it falls through to orange.
                    date!!.before(Calendar.getInstance().time) -> R.color.red
                    // A deadline later today turns orange.
                    Calendar.getInstance().apply { time = date }.let { it[Calendar.DAY_OF_YEAR] == Calendar.getInstance()[Calendar.DAY_OF_YEAR] && it[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR] } -> R.color.orange
                    else -> R.color.green
                }

                // Each lookup runs only if the previous one found something, so one missing link
                // makes the rest null.
                val section = sectionRepository.getById(traineeAbs.sectionId)
                val session = section?.let { sessionRepository.getById(section!!.sessionId) }
                val training = session?.let { trainingRepository.getById(session!!.trainingId) }

                val sectionUI = if(section == null){
                    TraineeAbsUI(traineeAbs)
                }else if(session == null){
                    TraineeAbsUI(traineeAbs)
                }else if(training == null){
                    TraineeAbsUI(traineeAbs)
                }else{
                    val trainee = traineeRepository.getByRemoteId(traineeAbs!!.traineeId)
                    if(trainee?.organizationUuid == null){
                        TraineeAbsUI(traineeAbs)
                    }else{
                        // The organisation may still be null here and is passed to the full
                        // constructor as it is.
                        val traineeOrganisation =
                            traineeOrganisationRepository.getByUuid(trainee!!.organizationUuid!!)
                        TraineeAbsUI(section!!, session!!, training!!, traineeOrganisation,  traineeAbs, sectionStartDate, color)
                    }
                }
                listUI.add(sectionUI)
            }
            // Sorts on the formatted date text, so the order follows string comparison of that
            // text, and items with an empty string sort last.
            val listUISorted = listUI.sortedByDescending { it.sectionStartDate }
            single.onSuccess(listUISorted)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * putAbs reports failure by returning a Throwable, which becomes onError; a null return means
     * success. The item must carry a non-null traineeAbs.
     */
    fun sendAbs(currentTraineeAbsUI: TraineeAbsUI, tmpFileBase64: String?, raison: String, note: String): Completable {
        return Completable.create {
            traineeAbsenceRepository.putAbs(
                currentTraineeAbsUI.traineeAbs!!.id,
                AbsBody(tmpFileBase64, raison, note)
            )?.let { throwable: Throwable -> it.onError(throwable) } ?: it.onComplete()
        }.subscribeOn(Schedulers.io())
    }
}
