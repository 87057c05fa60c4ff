/*
 * Holds the state behind a dialog that adds, edits or replaces a trainee in a section, and runs
 * each action as an RxJava Completable or Single on the IO scheduler. The caller sets sectionId,
 * traineeRemoteId, actionType and textSearch first, then calls loadingData, which fetches the
 * organisation's custom fields and, for EDIT, the trainee with its stored values. Custom field
 * edits collected in toUpdateTraineeCustomFieldValue are written after the trainee is saved:
 * directly when the trainee has a remote id, or otherwise queued through synchroRepository. Search
 * results and progress reach the UI through LiveData posted from the background thread.
 */
package fr.dallavan.bienvenueformation.ui.day.addTrainee

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import fr.dallavan.bienvenueformation.data.CustomFieldRepository
import fr.dallavan.bienvenueformation.data.SectionRepository
import fr.dallavan.bienvenueformation.data.SynchroRepository
import fr.dallavan.bienvenueformation.data.TraineeRepository
import fr.dallavan.bienvenueformation.data.UserPreferenceManager
import fr.dallavan.bienvenueformation.model.data.CustomFieldData
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.data.TraineeCustomFieldValue
import fr.dallavan.bienvenueformation.model.enum_.SynchroOutEnum
import fr.dallavan.bienvenueformation.model.mapper.PostTrainee
import fr.dallavan.bienvenueformation.model.mapper.SearchTraineeRes
import fr.dallavan.bienvenueformation.model.uiObject.ToUpdateTraineeCustomField

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ActionDataTraineeViewModel(
    private val application: Application,
    private val sectionRepository: SectionRepository,
    private val traineeRepository: TraineeRepository,
    private val customFieldRepository: CustomFieldRepository,
    private val userPreferenceManager: UserPreferenceManager,
    private val synchroRepository: SynchroRepository,

    ) : ViewModel() {
    var sectionId: Int? = null
    var trainee: Trainee? = null
    var traineeRemoteId: Int? = null
    var actionType: ActionDataTraineeDialog.Companion.ACTION_TYPE = ActionDataTraineeDialog.Companion.ACTION_TYPE.EDIT
    var textSearch: String = ""
    /**
     * Nothing in this class changes this value, so searchTrainee always requests page 1.
     */
    private var currentPage = 1
    var traineeList: MutableLiveData<List<Trainee>> = MutableLiveData(emptyList())
    var status: MutableLiveData<Status> = MutableLiveData(Status.NONE)
    var lastError: Throwable? = null
    var customFieldData: List<CustomFieldData> = emptyList()
    var listTraineeCustomFieldValue: List<TraineeCustomFieldValue> = emptyList()
    /**
     * Pending custom field edits; loadingData clears them, and the add, replace and edit actions
     * read them after saving the trainee.
     */
    var toUpdateTraineeCustomFieldValue: MutableList<ToUpdateTraineeCustomField> = mutableListOf()

    var canDismiss: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * postValue lets this run from any thread; the update reaches observers later on the main
     * thread.
     */
    fun resetList() {
        this.traineeList.postValue(emptyList())
        this.textSearch = ""
    }

    /**
     * Exceptions thrown inside Single.create, including the NullPointerException from a null
     * sectionId or section, reach the subscriber as onError.
     */
    fun addTraineeAndAttendance(postTrainee: PostTrainee): Single<Trainee> = Single.create<Trainee>{ ob ->
        val section = sectionRepository.getSection(sectionId!!)
        postTrainee.updatedAt = null
        val trainee = traineeRepository.addTraineeAndAssign(postTrainee, sectionId!!, section!!.sessionId)

        // Each pending value is handled on its own: with a remote id it is written at once,
        // otherwise it is queued under the key pair (local trainee id, custom field id) with the
        // value as payload.
        toUpdateTraineeCustomFieldValue.forEach {
            if (trainee.remoteId != null) {
                customFieldRepository.addOrEditCustomField(it, trainee.remoteId!!)
            } else {
                // Trainee not known remotely yet: queue the custom field value for later synchronisation
                synchroRepository.addToSynchroIn(
                    SynchroOutEnum.SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD_DELAY.value, listOf(
                        trainee.id, it.customFieldDataId
                    ), listOf(it.value)
                )
            }
        }

        ob.onSuccess(trainee)
    }.subscribeOn(Schedulers.io())

    /**
     * Replaces the trainee identified by traineeRemoteId with one built from postTrainee, inside
     * the section's session; each thrown Exception becomes onError.
     */
    fun actionReplaceNewTrainee(postTrainee: PostTrainee): Completable = Completable.create { ob ->
        if (traineeRemoteId == null) {
            throw Exception("traineeRemoteId == null")
        }
        if (sectionId == null) {
            throw Exception("sectionId == null")
        }

        val section = sectionRepository.getSection(sectionId!!) ?: throw Exception("section == null")
        val sessionId = section.sessionId
        // This local shadows the property, so from here on sectionId means the id read from the
        // fetched section.
        val sectionId = section.id

        val trainee =
            traineeRepository.actionReplaceNewTrainee(postTrainee, sessionId, sectionId, traineeRemoteId!!)

        toUpdateTraineeCustomFieldValue.forEach {
            if (trainee?.remoteId != null) {
                customFieldRepository.addOrEditCustomField(it, trainee.remoteId!!)
            } else {
                // When the repository returns no trainee, the pending values are neither written
                // nor queued, and the Completable still completes.
                if (trainee != null) {
                    synchroRepository.addToSynchroIn(
                        SynchroOutEnum.SYNCHRO_TARGET_KEY_TRAINEE_CUSTOM_FIELD_DELAY.value, listOf(
                            trainee.id, it.customFieldDataId
                        ), listOf(it.value)
                    )
                }
            }
        }

        ob.onComplete()
    }.subscribeOn(Schedulers.io())

    /**
     * Requires a trainee loaded by loadingData that has a remote id; unlike the add paths, there
     * is no queueing fallback, so every pending value is written directly.
     */
    fun actionEditTrainee(postTrainee: PostTrainee): Completable = Completable.create { ob ->
        val trainee = this.trainee ?: throw Exception("actionEditTrainee trainee == null");

        traineeRepository.editTrainee(trainee.remoteId!!, postTrainee)

        toUpdateTraineeCustomFieldValue.forEach {
            customFieldRepository.addOrEditCustomField(it, this.trainee!!.remoteId!!)
        }

        ob.onComplete()
    }.subscribeOn(Schedulers.io())


    /**
     * The new trainee is first assigned to the section's session, then put in place of the trainee
     * named by traineeRemoteId. A null sectionId gives an explicit onError; other nulls throw and
     * also end in onError.
     */
    fun assignAndReplace(newTrainee: Trainee): Completable = Completable.create { it ->
        if (sectionId == null) {
            it.onError(Throwable("section null"))
            return@create
        }

        val section = sectionRepository.getSection(sectionId!!)
        val sessionID = section!!.sessionId
        traineeRepository.assignTrainee(sessionID, sectionId!!, newTrainee.remoteId!!)
        traineeRepository.actionReplaceExistTrainee(sectionId!!, traineeRemoteId!!, newTrainee.remoteId!!)
        it.onComplete()
    }.subscribeOn(Schedulers.io())

    /**
     * Same steps as assignAndReplace, without the replacement call.
     */
    fun assignTrainee(newTrainee: Trainee): Completable = Completable.create { it ->
        if (sectionId == null) {
            it.onError(Throwable("section null"))
            return@create
        }

        val section = sectionRepository.getSection(sectionId!!)
        val sessionID = section!!.sessionId
        traineeRepository.assignTrainee(sessionID, sectionId!!, newTrainee.remoteId!!)
        it.onComplete()
    }.subscribeOn(Schedulers.io())


    /**
     * A null response and an empty page are both reported as ERROR with lastError left null, and
     * traineeList keeps its previous content in that case.
     */
    fun searchTrainee(): Completable = Completable.create { ob ->
        status.postValue(Status.LOADING)
        val res: SearchTraineeRes? = sectionRepository.searchTrainee(textSearch, currentPage)

        val list: List<Trainee> = res?.items?.let { it.map { Trainee(it) } } ?: listOf()


        if (list.isEmpty()) {
            lastError = null
            status.postValue(Status.ERROR)
        } else {
            lastError = null
            traineeList.postValue(list)
            status.postValue(Status.NONE)
        }
        ob.onComplete()
    }.subscribeOn(Schedulers.io())

    /**
     * The trainee, stored values and pending edits are reset before loading, so nothing carries
     * over from an earlier use of the dialog.
     */
    fun loadingData(): Completable = Completable.create { ob ->
        val organizationId: Int = userPreferenceManager.organizationId!!
        customFieldData = customFieldRepository.getCustomFieldFromOrganisation(organizationId)

        trainee = null
        listTraineeCustomFieldValue = emptyList()
        toUpdateTraineeCustomFieldValue.clear()

        // For EDIT, a missing remote id or an unknown trainee throws and ends in onError; every
        // other action type leaves trainee null and the value list empty.
        if (actionType == ActionDataTraineeDialog.Companion.ACTION_TYPE.EDIT) {
            if (traineeRemoteId == null) {
                throw Exception("traineeRemoteId null for ACTION_TYPE.EDIT")
            } else {
                trainee = traineeRepository.getByRemoteId(traineeRemoteId!!)
                if (trainee == null) {
                    throw Exception("trainee null for ACTION_TYPE.EDIT")
                } else {
                    listTraineeCustomFieldValue = customFieldRepository.getTraineeCustomFieldValue(traineeRemoteId!!)
                }
            }
        }

        ob.onComplete()
    }.subscribeOn(Schedulers.io())

    companion object Companion {


        // Values posted to status by searchTrainee.
        enum class Status { NONE, LOADING, ERROR }
    }
}
