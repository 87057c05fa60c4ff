package fr.dallavan.bienvenueformation.data

import android.content.ComponentCallbacks
import android.content.res.Configuration

import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.api.ApiException
import fr.dallavan.bienvenueformation.api.ApiTrainerService
import fr.dallavan.bienvenueformation.api.ConnectivityException
import fr.dallavan.bienvenueformation.api.PostRequestCallback
import fr.dallavan.bienvenueformation.api.PostResultManager
import fr.dallavan.bienvenueformation.api.apiObjects.LoginTrainee
import fr.dallavan.bienvenueformation.data.dao.TraineeDao
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.enum_.SynchroOutEnum
import fr.dallavan.bienvenueformation.model.mapper.PostTrainee
import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendanceBis
import fr.dallavan.bienvenueformation.ui.base.ConnectivityLiveData
import fr.dallavan.bienvenueformation.utils.BugsnagTools

import org.koin.android.ext.android.inject

/**
 * Implements ComponentCallbacks only so that Koin's inject extension from
 * org.koin.android.ext.android can be used here, which is why the two overrides at the bottom are
 * empty.
 */
class TraineeRepository(var traineeDao: TraineeDao) : ComponentCallbacks {
    /**
     * These delegates are lazy, so each dependency is resolved from Koin on first use, not when
     * the repository is built.
     */
    private val apiService by inject<ApiTrainerService> ()
    private val connectivity by inject<ConnectivityLiveData>()
    private val traineeAttendanceRepository by inject<TraineeAttendanceRepository>()
    internal val synchroRepository by inject<SynchroRepository>()

    fun getByRemoteId(id: Int): Trainee? {
        return traineeDao.getByRemoteId(id)
    }

    fun getById(id: Int): Trainee? {
        return traineeDao.get(id)
    }

    /** The trainee created offline takes the remote id of the copy stored when the server created it; the queued entries read it by its local id. */
    fun takeRemoteId(id: Int, remoteId: Int) {
        traineeDao.getByRemoteId(remoteId)?.let { traineeDao.delete(it) }
        traineeDao.updateRemoteId(id, remoteId)
    }


    /**
     * Assign trainee
     *
     * assign a given trainee to a given session/section
     *
     * @param sessionId Session Id
     * @param sectionId Section ID
     * @param remoteTraineeId Trainee remote ID to assign
     * @param canDelay Use synchro to retry later by syncho process
     */
    fun assignTrainee(sessionId: Int, sectionId: Int, remoteTraineeId: Int, canDelay: Boolean = true) {

        BugsnagTools.logQuery("assignTrainee")
        val call = apiService.assignV2(sessionId, sectionId, remoteTraineeId)

        PostResultManager.managePostRequest(call, object : PostRequestCallback {
            override fun onSuccess(data: Any) {
                traineeAttendanceRepository.addTraineeAttendances(data as List<TraineeAttendanceBis>, remoteTraineeId)
            }

            override fun onDelay() {
                if (canDelay) {
                    // Payload order is session, section, remote trainee id; the synchro entry must
                    // be read back in that order.
                    synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_ASSIGN_TRAINEE.value, listOf( sessionId, sectionId, remoteTraineeId))
                } else {
                    throw ConnectivityException()
                }
            }

            override fun onError(apiException: ApiException) {
                throw apiException
            }
        })
    }

    /**
     * Update trainee from back
     * @param traineeRemoteId Target trainee remote Id
     */
    @Throws(Exception::class)
    fun updateTraineeFormBackById(traineeRemoteId: Int) {
        BugsnagTools.logQuery("getTrainee")
        val response = apiService.getTrainee(traineeRemoteId).execute()
        if (!response.isSuccessful || response.body() == null) {
            throw Exception("updateTrainee error")
        } else {
            val trainee = response.body()!!
            updateTraineeFromData(traineeRemoteId, trainee)
        }
    }

    /**
     * Update trainee from data
     * @param traineeId Target trainee remote id
     * @param traineeData Trainee data
     */
    private fun updateTraineeFromData(
        traineeId: Int,
        traineeData: fr.dallavan.bienvenueformation.model.mapper.Trainee
    ) {
        val trainee = traineeDao.getByRemoteId(traineeId)

        if (trainee == null) {
            val newTrainee = Trainee(traineeData)
            traineeDao.insert(newTrainee)
        } else {
            trainee.update(traineeData)
            traineeDao.update(trainee)
        }
    }

    /**
     * Edit trainee
     *
     * @param traineeRemoteId Trainee remote Id to edit
     * @param canDelay Use synchro to retry later by syncho process
     */
    fun editTrainee(traineeRemoteId: Int, postTrainee: PostTrainee, canDelay: Boolean = true) {
        BugsnagTools.logQuery("editTrainee")

        PostResultManager.managePostRequest(apiService.editTraineeRx(traineeRemoteId, postTrainee), object : PostRequestCallback {
            override fun onSuccess(data: Any) {
                // Assumes the trainee is already stored locally under this remote id; the !!
                // throws otherwise.
                val trainee = traineeDao.getByRemoteId(traineeRemoteId)!!
                trainee.update(data as fr.dallavan.bienvenueformation.model.mapper.Trainee)
                traineeDao.update(trainee)
            }

            override fun onDelay() {
                if (canDelay) {
                    // Offline edits are applied to the local row first and queued only if that row
                    // exists; with no local trainee nothing is saved or queued.
                    val trainee = traineeDao.getByRemoteId(traineeRemoteId)
                    if (trainee != null) {
                        trainee.update(postTrainee)
                        traineeDao.update(trainee)
                        // The row was found by this remote id, so remoteId is set here.
                        synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_EDIT_TRAINEE.value, listOf(trainee.remoteId!!))
                    }
                } else {
                    throw ConnectivityException()
                }
            }

            override fun onError(apiException: ApiException) {
                throw apiException
            }
        })
    }

    /**
     * Action replace
     *
     * Replace a trainee by an already existing one (requires connectivity)
     *
     * @param sectionId Section ID
     * @param traineeRemoteId Remote ID of the trainee to replace
     * @param newTraineeRemoteId Remote ID of the replacing trainee
     */
    fun actionReplaceExistTrainee(sectionId: Int, traineeRemoteId: Int, newTraineeRemoteId: Int): Trainee {
        // 2: connected state
        if (connectivity.isConnected() != 2) {
            throw ConnectivityException()
        }
        // The replacing trainee must already be stored locally with a remote id, since
        // replaceTrainee dereferences remoteId.
        val newTrainee = traineeDao.getByRemoteId(newTraineeRemoteId)!!
        return replaceTrainee(sectionId, traineeRemoteId, newTrainee)
    }

    /**
     * Action replace new trainee
     *
     * Create and assign a new trainee, then replace the given trainee by it
     * (delayed by synchro if the new trainee has no remote id yet)
     *
     * @param postTrainee New trainee data
     * @param sessionId Session ID
     * @param sectionId Section ID
     * @param traineeRemoteId Remote ID of the trainee to replace
     */
    fun actionReplaceNewTrainee(postTrainee: PostTrainee, sessionId: Int, sectionId: Int, traineeRemoteId: Int): Trainee? {
        // 2: connected state
        if (connectivity.isConnected() != 2) {
            throw ConnectivityException()
        }
        val trainee = addTraineeAndAssign(postTrainee, sectionId, sessionId)
        // No remote id means the trainee was only created locally, so the replacement is queued
        // with its local id and null is returned.
        return if (trainee.remoteId == null) {
            synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_REPLACE_TRAINEE.value, listOf( sectionId, trainee.id, traineeRemoteId))
            null
        } else {
            replaceTrainee(sectionId, traineeRemoteId, trainee)
        }
    }

    /**
     * Replace trainee
     *
     * Ask the API to replace a trainee and update the returned attendances
     *
     * @param sectionId Section ID
     * @param traineeRemoteId Remote ID of the trainee to replace
     * @param newTrainee Replacing trainee
     */
    fun replaceTrainee(sectionId: Int, traineeRemoteId: Int, newTrainee: Trainee): Trainee {
        BugsnagTools.logQuery("responseReplacedBy")
        val response = apiService.replacedByRx(sectionId, traineeRemoteId, newTrainee.remoteId!!).execute()

        if (!response.isSuccessful) {
            throw ApiErrorManager.initFromResponse(response, "replacedBy")
        }
        // A successful response with an empty body is still treated as a failure.
        val traineeAttendances = response.body() ?: throw Exception()
        for (t in traineeAttendances) {
            traineeAttendanceRepository.updateTraineeAttendanceFromData(t, sectionId)
        }
        return newTrainee
    }

    fun addTraineeAndAssign(postTrainee: PostTrainee, sectionId: Int, sessionId: Int): Trainee {
        // Throws if neither onSuccess nor onDelay stored a trainee.
        val addedTrainee = addTrainee(postTrainee)!!
        if (addedTrainee.remoteId == null){
            // Same synchro key as the delayed assignTrainee, but the third element here is the
            // local row id, because the trainee has no remote id yet.
            synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_ASSIGN_TRAINEE.value, listOf( sessionId, sectionId, addedTrainee.id))
            return addedTrainee
        } else {
            assignTrainee(sessionId, sectionId, addedTrainee.remoteId!!)
        }
        // Returns the stored row rather than the in-memory object, falling back to that object if
        // no row matches the remote id.
        return traineeDao.getByRemoteId(addedTrainee.remoteId!!)?:addedTrainee
    }

    /**
     * Add trainee
     *
     * Add a given trainee to local db and remote db
     *
     * @param postTrainee Trainee data to add
     * @param canDelay Use synchro if connectivity is failed
     */
    fun addTrainee(postTrainee: PostTrainee, canDelay: Boolean = true): Trainee? {
        // Set only inside the callbacks; stays null if neither onSuccess nor onDelay runs.
        var addedTrainee: Trainee? = null
        BugsnagTools.logQuery("addTrainee local")
        // Cleared before posting, so both the request and any offline copy built from postTrainee
        // carry no updatedAt.
        postTrainee.updatedAt = null
        PostResultManager.managePostRequest(apiService.addTraineeV2(postTrainee), object : PostRequestCallback {
            override fun onSuccess(data: Any) {
                addedTrainee = Trainee(data as fr.dallavan.bienvenueformation.model.mapper.Trainee)
                traineeDao.insert(addedTrainee!!)
            }

            override fun onDelay() {
                if (canDelay) {
                    addedTrainee = Trainee (postTrainee)
                    val id = traineeDao.insert(addedTrainee!!)
                    addedTrainee!!.id = id.toInt()
                    // Queued by the local row id returned by insert, since no remote id exists
                    // yet.
                    synchroRepository.addToSynchroIn(SynchroOutEnum.SYNCHRO_TARGET_KEY_ADD_TRAINEE.value, listOf(id.toInt()))
                } else {
                    throw ConnectivityException()
                }
            }

            override fun onError(apiException: ApiException) {
                throw apiException
            }
        })

        return addedTrainee
    }

    fun getAllTraineeIdByUserUuid(traineeUuid: String?): List<Int> {
        // A null uuid yields an empty list without querying the database.
        if (traineeUuid == null) {
            return emptyList()
        }
        // Trainees without a remote id map to -1, so the result keeps one entry per local row.
        return traineeDao.getAllByUserUuid(traineeUuid).map { t -> t.remoteId?: -1 }
    }

    fun getAllByUserUuid(userTraineeUuid: String)= traineeDao.getAllByUserUuid(userTraineeUuid)

    /**
     * Update trainees
     *
     * Update/Create according given trainee
     *
     * @param trainees List of trainee received during login result from API
     * @param userTraineeUuid user uuid related to the trainee. ie: trainee's formator uuid
     */
    fun updateTrainees(trainees: List<LoginTrainee>, userTraineeUuid: String) {
        for (trainee in trainees) {

            // Matched by remote id; an existing row is always overwritten with the login data and
            // the given user uuid.
            var localTrainee = traineeDao.getByRemoteId(trainee.id)

            if (localTrainee == null) {
                localTrainee = Trainee(trainee, userTraineeUuid)
                traineeDao.insert(localTrainee)
            } else {
                localTrainee.updateData(trainee, userTraineeUuid)
                traineeDao.update(localTrainee)
            }

        }
    }

    /**
     * Add or update
     *
     * Add a trainee if does not already exist in local db, else update it according given data if necessary
     *
     * @param traineeMapper Trainee data
     */
    fun addOrUpdate(traineeMapper: fr.dallavan.bienvenueformation.model.mapper.Trainee) {
       val trainee = getByRemoteId(traineeMapper.id)

        if (trainee == null) {
            traineeDao.insert(Trainee(traineeMapper))
        } else if( trainee.toUpdate(traineeMapper.updatedAt)) {
            trainee.update(traineeMapper)
            traineeDao.update(trainee)
        }
    }

    override fun onConfigurationChanged(p0: Configuration) {
    }

    override fun onLowMemory() {
    }
}
