/*
 * Keeps one organisation's preference values in memory and in a local store through
 * OrganisationPreferenceDao, with the current organisation id held in PreferencesHelper. Each
 * property caches its value in a backing field, which is filled lazily from
 * localOrgaPreferenceData when it is read while null. Changing a property copies the new value
 * into localOrgaPreferenceData and starts an asynchronous save, which updates the DAO row on a new
 * thread. The row must first be loaded by initFromLocalAsync or by one of the initFormBack
 * overloads; until then, setters change only the cache. logout clears the caches, the row
 * reference and the stored id.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.data.dao.OrganisationPreferenceDao
import fr.dallavan.bienvenueformation.model.data.OrganisationPreferenceData
import fr.dallavan.bienvenueformation.model.mapper.Settings
import fr.dallavan.bienvenueformation.utils.Callback
import fr.dallavan.bienvenueformation.utils.PreferencesHelper

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

class OrganisationPreferenceManager(
    private val organisationPreferenceDao: OrganisationPreferenceDao,
    private val preferencesHelper: PreferencesHelper
) {

    private var needSave = true
    companion object {
        const val COLLECTIVE_MODE_ALWAYS = "always"
        const val COLLECTIVE_MODE_NEVER = "never"
        const val COLLECTIVE_MODE_TRAINER_CHOICE = "trainer_choice"
    }

    /**
     * Row for the current organisation. The property setters write into it only while it is
     * non-null, and qwickSaveThread persists whatever it holds when the save runs.
     */
    var localOrgaPreferenceData: OrganisationPreferenceData? = null

    /**
     * Holds the latest save started by a setter. Each change replaces it without cancelling the
     * previous save, so several saves may be running at once. Because async keeps a failure inside
     * the Deferred, a failed save surfaces only if this job is awaited.
     */
    private var saveJob: Job? = null

    /**
     * Every property from here down to insertSignatureNote follows the same pattern. The getter
     * returns the cached backing field; when that is null, it copies the value from
     * localOrgaPreferenceData, so a cleared cache refills on the next read. The setter ignores an
     * unchanged value. Otherwise it updates the cache and, when a row is loaded, it also updates
     * the row and starts a background save.
     */
    var organizationName: String? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.organizationName
                }
            }
            return field
        }
        set(value) {
            // The comparison uses the backing field, not the getter. So a value not yet read from
            // the row is written and saved even when it equals the stored one.
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.organizationName = value
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var logoUrl: String? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.logoUrl
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.logoUrl = value
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var notStartedNotificationDelay: Int? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.notStartedNotificationDelay
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.notStartedNotificationDelay = value
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var absentNotificationDelay: Int? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.absentNotificationDelay
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.absentNotificationDelay = value
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var daysPersistentNumber: Int? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.daysPersistentNumber
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.daysPersistentNumber = value
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var daysToSyncNumber: Int? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.daysToSyncNumber
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.daysToSyncNumber = value
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var disableSignatureInterface: Boolean? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.disableSignatureInterface
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    // A null value caches null but stores false in the row. The next read finds
                    // the null cache and refills it from the row, so it returns false.
                    localOrgaPreferenceData!!.disableSignatureInterface = value ?: false
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var differAppEdits: Boolean? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.differAppEdits
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.differAppEdits = value ?: false
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var allowRemoteSignature: Boolean? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.allowRemoteSignature
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    // Here null falls back to true, so after allowRemoteSignature = null a read
                    // returns true.
                    localOrgaPreferenceData!!.allowRemoteSignature = value ?: true
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var nbOfDaysBeforeSendingAlert: Int? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.nbOfDaysBeforeSendingAlert
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    // Null stores 1 in the row; for example, clearing this property makes the next
                    // read return 1.
                    localOrgaPreferenceData!!.nbOfDaysBeforeSendingAlert = value ?: 1
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var allowSectionCreationFromApp: Boolean? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.allowSectionCreationFromApp
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.allowSectionCreationFromApp = value ?: false
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var allowRegistrationDeletionFroApp: Boolean? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.allowRegistrationDeletionFroApp
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.allowRegistrationDeletionFroApp = value ?: false
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var allowRemoteCollectiveSignature: Boolean? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.allowRemoteCollectiveSignature
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    // No fallback here: null is stored in the row as it is.
                    localOrgaPreferenceData!!.allowRemoteCollectiveSignature = value
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var remoteCollectiveSignatureMode: String? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.remoteCollectiveSignatureMode
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.remoteCollectiveSignatureMode = value
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var allowTraineeCreation: Boolean? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.allowTraineeCreation
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    localOrgaPreferenceData!!.allowTraineeCreation = value ?: false
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var traineeAccessAuthorizationFromApp: String? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.traineeAccessAuthorizationFromApp
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    // Null stores "search" in the row. A later read then yields "search", so
                    // isExitTraineeNotEnabled returns false.
                    localOrgaPreferenceData!!.traineeAccessAuthorizationFromApp = value ?: "search"
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var insertSignatureNote: String? = null
        get() {
            if (field == null) {
                if (localOrgaPreferenceData != null) {
                    field = localOrgaPreferenceData!!.insertSignatureNote
                }
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (localOrgaPreferenceData != null) {
                    // Null stores an empty string in the row, which the next read returns.
                    localOrgaPreferenceData!!.insertSignatureNote = value ?: ""
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    /**
     * Unlike the other properties, the id lives in PreferencesHelper rather than in the row. The
     * getter caches it from there when the field is null, and the setter writes through on every
     * assignment, even when the value is unchanged.
     */
    var organizationId: Int? = null
        get() {
            if (field == null) {
                field = preferencesHelper.organizationId
            }
            return field
        }
        set(value) {
            field = value
            preferencesHelper.organizationId = value
        }

    /**
     * Clears localOrgaPreferenceData before the other properties, so the null assignments below
     * only empty the caches and never write into the row or start a save. The organizationId
     * assignment also writes null to PreferencesHelper before resetOrganizationPreference runs.
     */
    fun logout() {
        needSave = false
        organizationId = null
        localOrgaPreferenceData = null
        organizationName = null
        logoUrl = null
        notStartedNotificationDelay = null
        absentNotificationDelay = null
        daysPersistentNumber = null
        daysToSyncNumber = null
        disableSignatureInterface = null
        differAppEdits = null
        allowRemoteSignature = null
        nbOfDaysBeforeSendingAlert = null
        allowSectionCreationFromApp = null
        allowRemoteCollectiveSignature = null
        remoteCollectiveSignatureMode = null
        allowRegistrationDeletionFroApp = null
        traineeAccessAuthorizationFromApp = null
        allowTraineeCreation = null
        insertSignatureNote = null
        localOrgaPreferenceData = null
        preferencesHelper.resetOrganizationPreference()
    }

    /**
     * Work is deferred until subscription and then runs on the io scheduler. When an organisation
     * id is known, either cached or from PreferencesHelper, it loads that row into
     * localOrgaPreferenceData. It also completes when no id is known or no row exists, leaving the
     * data null.
     */
    fun initFromLocalAsync(): Completable {
        return Completable.create { ob: CompletableEmitter ->
            organizationId?.let {
                Timber.tag("debug").i("initFromLocalAsync $organizationId")
                localOrgaPreferenceData = organisationPreferenceDao.getByOrganizationId(it)
            }
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Applies server settings to the current organisation, running its DAO calls on the caller's
     * thread. Without a loaded row, it inserts an empty one for organizationId and reads it back;
     * this throws NullPointerException when organizationId is null. Each assignment below goes
     * through its setter, so each changed value starts its own background save. The final update
     * then writes the whole row once more on this thread. organizationName is not among these
     * settings and stays unchanged.
     */
    fun initFormBack(settings: Settings) {
        needSave = false
        if (localOrgaPreferenceData == null) {
            val data = OrganisationPreferenceData()
            data.organizationId = organizationId
            organisationPreferenceDao.insert(data)
            localOrgaPreferenceData =
                organisationPreferenceDao.getByOrganizationId(organizationId!!)
        }
        notStartedNotificationDelay = settings.notStartedNotificationDelay
        absentNotificationDelay = settings.absentNotificationDelay
        daysPersistentNumber = settings.daysPersistentNumber
        daysToSyncNumber = settings.daysToSyncNumber
        logoUrl = settings.logoUrl
        disableSignatureInterface = settings.disableSignatureInterface
        differAppEdits = settings.differAppEdits
        allowRemoteSignature = settings.allowRemoteSignature
        nbOfDaysBeforeSendingAlert = settings.nbOfDaysBeforeSendingAlert
        allowRemoteCollectiveSignature = settings.allowRemoteCollectiveSignature
        remoteCollectiveSignatureMode = settings.remoteCollectiveSignatureMode
        allowSectionCreationFromApp = settings.allowSectionCreationFromApp
        traineeAccessAuthorizationFromApp = settings.traineeAccessAuthorizationFromApp
        allowRegistrationDeletionFroApp = settings.allowRegistrationDeletionFroApp
        allowTraineeCreation = settings.allowTraineeCreation
        insertSignatureNote = settings.insertSignatureNote
        localOrgaPreferenceData?.let { organisationPreferenceDao.update(it) }
        needSave = true
    }

    /**
     * Switches to organizationId by replacing any loaded row with the one stored for that id. When
     * none exists, it inserts a fresh row and reloads it. The name is then set through its setter,
     * so a changed name is written into the row and saved in the background. organizationId is
     * stored last through its setter, which also writes it to PreferencesHelper.
     */
    fun initFormBack(s: String?, organizationId: Int) {

        localOrgaPreferenceData = organisationPreferenceDao.getByOrganizationId(organizationId)
        val data = localOrgaPreferenceData
        needSave = false
        if (data == null) {
            val newData = OrganisationPreferenceData()
            newData.organizationId = organizationId
            this.organizationId = organizationId
            organisationPreferenceDao.insert(newData)
            localOrgaPreferenceData =
                organisationPreferenceDao.getByOrganizationId(organizationId)
        }
        // The row has just been replaced but the name cache has not, so the setter compares
        // against the previous organisation's cached name. For example, switching between two
        // organisations with the same cached name skips the write, and null becomes an empty
        // string.
        organizationName = s ?: ""

        this.organizationId = organizationId
        needSave = true
        this.organizationId = organizationId
    }

    /**
     * Runs on the caller's thread. It resets PreferencesHelper first and then deletes the row for
     * organizationId. When the cached id is null, the getter re-reads it from PreferencesHelper
     * after that reset. Cached properties and localOrgaPreferenceData are left as they are.
     */
    fun cleanDataAsync() {
        this.preferencesHelper.resetOrganizationPreference()
        organizationId?.let { this.organisationPreferenceDao.deleteById(it) }
    }

    /**
     * True only for "none"; a null value, or no loaded row, gives false.
     */
    val isExitTraineeNotEnabled: Boolean
        get() = traineeAccessAuthorizationFromApp == "none"

    /**
     * Treats an unknown value as false.
     */
    val isAllowTraineeCreationEnabled: Boolean
        get() = allowTraineeCreation ?: false

    // Saves the local preferences on a background thread and suspends until it is done.
    private suspend fun qwickSave(): Boolean {
        // Bridges the callback into the coroutine. The result is true when the row was updated and
        // false when no row was loaded, while a DAO exception is rethrown from the suspension
        // point. Since the callers launch this in MainScope, the continuation resumes on that
        // scope's main dispatcher.
        return suspendCancellableCoroutine { continuation ->
            qwickSaveThread(object : Callback {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onFailure(exception: Exception) {
                    continuation.resumeWithException(exception)
                }
            })
        }
    }

    /**
     * Starts a new thread for each save. Synchronizing on the manager serialises the saves started
     * by quick successive setter calls, and each save writes whatever the row holds once it gets
     * the lock.
     */
    private fun qwickSaveThread(callback: Callback) {

        Thread {
            synchronized(this) {
                // The lambda parameter shadows the property, so the update uses the row read under
                // the lock even if the property is replaced meanwhile.
                localOrgaPreferenceData?.let { localOrgaPreferenceData ->
                    try {

                        organisationPreferenceDao.update(localOrgaPreferenceData)
                    } catch (e: Exception) {
                        callback.onFailure(e)
                        // Returns Unit from let, which is non-null, so the elvis fallback below
                        // does not also report success after a failure.
                        return@let
                    }
                    Timber.tag("debug").i("localOrgaPreferenceData save")
                    callback.onSuccess(true)
                } ?: callback.onSuccess(false)
            }
        }.start()
    }
}
