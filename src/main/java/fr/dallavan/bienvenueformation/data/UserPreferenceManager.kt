/*
 * Keeps the signed-in user's settings in memory over two stores: device id, trainer id and trainee
 * uuid go to PreferencesHelper, and every other property lives in one UserPreferenceData record
 * accessed through UserPreferenceDataDao. The record is loaded lazily and cached, and
 * record-backed getters copy from it while their own field is null. Setters copy changed non-null
 * values into that cached record and start an asynchronous whole-record save, gated by
 * needQuickSave. The init methods create or reload the record after login or on restart, while
 * logout and cleanDataAsync clear the identity.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.data.dao.UserPreferenceDataDao
import fr.dallavan.bienvenueformation.model.data.NotificationTraineeSetting
import fr.dallavan.bienvenueformation.model.data.NotificationTrainerSetting
import fr.dallavan.bienvenueformation.model.data.SynchroData
import fr.dallavan.bienvenueformation.model.data.UserPreferenceData
import fr.dallavan.bienvenueformation.model.exception.TokenExpireException
import fr.dallavan.bienvenueformation.utils.Callback
import fr.dallavan.bienvenueformation.utils.PreferencesHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Apart from the quick saves, which run on a thread of their own, and the put...Setting
 * Completables, which run on the IO scheduler, every DAO call here runs on the calling thread,
 * including the lazy record load triggered by a property getter.
 */
class UserPreferenceManager(
    private val userPreferenceDataDao: UserPreferenceDataDao,
    private val preferencesHelper: PreferencesHelper,
) {
    /**
     * The getter reads PreferencesHelper only while the in-memory value is null, so once known the
     * value is not re-read; the setter writes through to PreferencesHelper on every call, even for
     * an unchanged value.
     */
    var deviceUuid : String? = null
        get() {
            if (field == null)
                field =  preferencesHelper.deviceUId
            Timber.tag("debug").i("get deviceUId $field")
            return field
        }
        set(value) {
            field = value
            preferencesHelper.deviceUId = value
            Timber.tag("debug").i("deviceUId save $value")
        }
    /**
     * Same read-through and write-through as deviceUuid; assigning null also stores null in
     * PreferencesHelper, and the next read asks PreferencesHelper again.
     */
    var trainerId : Int? = null
        get() {
            if (field == null)
                field =  preferencesHelper.trainerId
            return field
        }
        set(value)    {
            field = value
            preferencesHelper.trainerId = value
            Timber.tag("debug").i("trainerId save $value")
        }
    /**
     * Also decides which record getLocalUserPreferenceData loads, taking priority over trainerId
     * when both are set.
     */
    var userTraineeUuid : String? = null
        get() {
            if (field == null)
                field =  preferencesHelper.userTraineeUuid
            return field
        }
        set(value) {
            field = value
            preferencesHelper.userTraineeUuid = value
            Timber.tag("debug").i("userTraineeUuid save $value")
        }
    /**
     * Held only in memory; the token setter sets it back to true whenever the token changes, and
     * logout sets it to false.
     */
    var isTokenValid : Boolean = true
    /**
     * The one cached record behind all record-backed properties; setters mutate it in place and
     * qwickSaveThread writes it whole, so a save started by any property also persists pending
     * changes made by the others.
     */
    private var localUserPreferenceData : UserPreferenceData? = null
    /**
     * Record-backed pattern: the getter refills the field from the cached record only while the
     * field is null, so a non-null in-memory value shadows the record until it is set back to
     * null.
     */
    var calendarIdSynchro : Long? = null
        get() {
        if (field == null && getLocalUserPreferenceData() != null)
            field =  getLocalUserPreferenceData()!!.calendarIdSynchro
        return field
    }
        set(value) {
            // Setter pattern: an unchanged value does nothing, and null only clears memory, never
            // the record. A non-null value is copied into the cached record and saved only when
            // needQuickSave is true and a record is loaded; otherwise the change stays in memory
            // and is not persisted here.
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.calendarIdSynchro = value ?: -1L
                    // Each save runs in a new MainScope and replaces saveJob without awaiting or
                    // cancelling the previous one, so saves may overlap; each writes the whole
                    // record as it stands when its DAO call runs.
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }
    var organizationId : Int? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null)
                field =  getLocalUserPreferenceData()!!.organizationId
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.organizationId = value
                    saveJob = MainScope().async { qwickSave() }
                    Timber.tag("debug").i("calendarIdSynchro save $value")
                }
            }
        }
    var lockTimeSecond : Int? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null)
                field =  getLocalUserPreferenceData()!!.lockTimeSecond
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.lockTimeSecond = value ?: 2
                    saveJob = MainScope().async { qwickSave() }
                    Timber.tag("debug").i("lockTimeSecond save $value")
                }
            }
        }
    var isLockEmargerEnable : Boolean? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null)
                field =  getLocalUserPreferenceData()!!.isLockEmargerEnable
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.isLockEmargerEnable = value ?: false
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }
    var isFingerLockEnable : Boolean? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null)
                field =  getLocalUserPreferenceData()!!.isFingerLockEnable
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.isFingerLockEnable = value ?: false
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }
    var pinCodeEncrypted : String? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null)
                field =  getLocalUserPreferenceData()!!.pinCodeEncrypted
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.pinCodeEncrypted = value ?: ""
                    saveJob = MainScope().async { qwickSave() }
                    Timber.tag("debug").i("pinCodeEncrypted save")
                }
            }
        }
    var isLockModeEnable : Boolean? = null
        get() {
        if (field == null && getLocalUserPreferenceData() != null)
            field =  getLocalUserPreferenceData()!!.isLockModeEnable
        return field
    }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.isLockModeEnable = value ?: false
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    /**
     * The record stores this as a nullable epoch-millisecond Long; a Date is built only when it is
     * non-null, so a record without a value reads as null. The setter stores value.time, so
     * Date(0) is stored as 0.
     */
    var lastLockCheck : Date? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null) {
                if (getLocalUserPreferenceData()?.lastLockCheck != null)
                    field = Date(getLocalUserPreferenceData()!!.lastLockCheck!!)
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.lastLockCheck = value?.time ?: 0
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var lastTokenCheck : Date? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null) {
                if (getLocalUserPreferenceData()?.lastTokenCheck != null)
                    field = Date(getLocalUserPreferenceData()!!.lastTokenCheck!!)
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.lastTokenCheck = value?.time ?: 0
                    saveJob = MainScope().async { qwickSave() }
                    Timber.tag("debug").i("lastTokenCheck save $value")
                }
            }
        }

    /**
     * Unlike lastLockCheck, the record value is read without a null check, as for
     * dateLastConnection and lastSynchro, so once a record is loaded this never reads as null; a
     * stored 0 reads back as Date(0).
     */
    var lastHasthandshakeDate : Date? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null) {
                field = Date(getLocalUserPreferenceData()!!.lastHasthandshakeDate)
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.lastHasthandshakeDate = value?.time ?: 0
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var email : String? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null)
                field = getLocalUserPreferenceData()!!.email
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.email = value ?: ""
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }
    var token : String? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null)
                field = getLocalUserPreferenceData()!!.token
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                // Any change of token, including to null, marks it valid again, which is why
                // logout sets isTokenValid to false only after clearing the token.
                isTokenValid = true;
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.token = value!!
                    saveJob = MainScope().async { qwickSave() }
                    Timber.tag("debug").i("token save")
                }
            }
        }

    var dateLastConnection : Date? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null)
                field = Date(getLocalUserPreferenceData()!!.dateLastConnection)
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.dateLastConnection = value?.time ?: 0
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    var lastSynchro : Date? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null)
                field = Date(getLocalUserPreferenceData()!!.lastSynchro)
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.lastSynchro = value?.time ?: 0
                    saveJob = MainScope().async { qwickSave() }
                    Timber.tag("debug").i("lastSynchro save $value")
                }
            }
        }
    var lastReadRssUpdate : String? = null
        get() {
        if (field == null && getLocalUserPreferenceData() != null)
            field = getLocalUserPreferenceData()!!.lastReadRssUpdate
        return field
    }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.lastReadRssUpdate = value
                    saveJob = MainScope().async { qwickSave() }
                    Timber.tag("debug").i("lastReadRssUpdate save $value")
                }
            }
        }

    var lastConnectionMode : String? = null
        get() {
        if (field == null && getLocalUserPreferenceData() != null)
            field = getLocalUserPreferenceData()!!.lastConnectionMode
        return field
    }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.lastConnectionMode = value ?: ""
                    saveJob = MainScope().async { qwickSave() }
                }
            }
        }

    /**
     * When this holds the same SynchroData object as the cached record, timestamp changes made
     * through it by updateSynchroData and the reset methods land in the record before the save
     * they trigger.
     */
    var synchroData : SynchroData? = null
        get() {
            if (field == null && getLocalUserPreferenceData() != null)
                field = getLocalUserPreferenceData()!!.synchroData
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                if (needQuickSave && value != null && getLocalUserPreferenceData() != null) {
                    getLocalUserPreferenceData()!!.synchroData = value
                    saveJob = MainScope().async { qwickSave() }
                    Timber.tag("debug").i("synchroData save $value")
                }
            }
        }

    /**
     * Queries by trainee uuid first and trainer id second; with neither known, or no matching row,
     * it returns null, and since null is not cached the next call queries again.
     */
    private fun getLocalUserPreferenceData(): UserPreferenceData? {
        if (localUserPreferenceData == null) {
            if (userTraineeUuid != null)
               localUserPreferenceData = userPreferenceDataDao.getByUserTraineeUuid(userTraineeUuid!!)
            else if (trainerId != null)
                localUserPreferenceData = userPreferenceDataDao.getByTrainerId(trainerId!!)
        }
        return localUserPreferenceData
    }

    /**
     * Drops only the cached record: in-memory property values stay, and the next record access
     * queries the DAO again.
     */
    fun testRestUserPreferenceData(){
        localUserPreferenceData = null
    }

    private var saveJob : Job? = null
    /**
     * Gates persistence in the property setters only; updateSynchroData and the reset methods save
     * regardless. It starts true, initTrainerFormBack leaves it false, and initFromLocalAsync sets
     * it back to true.
     */
    private var needQuickSave = true

    /**
     * Creating SynchroData through the setter attaches it to the record only when needQuickSave is
     * true and a record is loaded; otherwise the new object lives only in memory and the save
     * below writes the record without it. Example: updateSynchroData(t, TRAINEE_DATA_ABS) sets
     * timestampTraineeAbs to t; an unknown type changes nothing but still saves.
     */
    fun updateSynchroData(newDate : Long, type : String) {
        if (synchroData == null)
            synchroData = SynchroData()
        when (type) {
            TRAINER_SURVEY_ENTRIES -> synchroData?.timestampTrainerSurveyEntries = newDate
            TRAINER_CUSTOM_FIELD -> synchroData?.timestampTrainerCustomField = newDate
            TRAINEE_DATA_SECTION -> synchroData?.timestampSection = newDate
            TRAINEE_DATA_ATTENDANCE -> synchroData?.timestampTraineeAttendance = newDate
            TRAINEE_DATA_ABS -> synchroData?.timestampTraineeAbs = newDate
            TRAINEE_DATA_REGISTRATION -> synchroData?.timestampTraineeRegistration = newDate
        }
        saveJob = MainScope().async { qwickSave() }
    }
    /**
     * Zeroes the four trainee timestamps and keeps the two trainer ones; with no synchroData
     * nothing changes, yet a save is still launched.
     */
    fun resetSynchroTraineeData() {
        synchroData?.timestampTraineeRegistration = 0
        synchroData?.timestampSection = 0
        synchroData?.timestampTraineeAttendance = 0
        synchroData?.timestampTraineeAbs = 0
        saveJob = MainScope().async { qwickSave() }
    }
    /**
     * Zeroes only the two trainer timestamps; the trainee ones are left as they are.
     */
    fun resetSynchroTrainerData() {
        synchroData?.timestampTrainerSurveyEntries = 0
        synchroData?.timestampTrainerCustomField = 0
        saveJob = MainScope().async { qwickSave() }
    }

    /**
     * Unlike getLocalUserPreferenceData, this looks up by trainer id before trainee uuid. It
     * throws TokenExpireException when neither identity is known or no row matches, and it
     * replaces the cached record while keeping in-memory property values that are already
     * non-null.
     */
    @Throws(TokenExpireException::class)
    fun initFromLocalAsync(){

        if (this.trainerId != null) {
            Timber.tag("debug").i("initFromLocalAsync " + this.trainerId + " " + preferencesHelper.trainerId)
            localUserPreferenceData =
                userPreferenceDataDao.getByTrainerId(this.trainerId!!)
        } else if (this.userTraineeUuid != null) {
            Timber.tag("debug").i("initFromLocalAsync " + this.userTraineeUuid + " " + preferencesHelper.userTraineeUuid)
            localUserPreferenceData =
                userPreferenceDataDao.getByUserTraineeUuid(this.userTraineeUuid!!)
        } else
            throw TokenExpireException()

        if (getLocalUserPreferenceData() == null)
            throw TokenExpireException()

        // A record lacking a trainee notification setting gets a default one, stored
        // synchronously, so getNotificationTraineeSettingRx afterwards returns non-null for this
        // record.
        if (getLocalUserPreferenceData()!!.notificationTraineeSetting == null){
            getLocalUserPreferenceData()!!.notificationTraineeSetting = NotificationTraineeSetting()
            userPreferenceDataDao.update(getLocalUserPreferenceData()!!)
        }
        // Turns setter persistence back on after initTrainerFormBack left it off.
        needQuickSave = true
    }

    fun initTraineeFormBack(
        userTraineeUuid: String, email: String, token: String) {
        Timber.tag("debug").i("initTraineeFormBack $userTraineeUuid, email $email")


        // Upserts the trainee's row by uuid, overwriting email and token; other stored values of
        // an existing row are kept.
        val localUserPreferenceDatalocal =
            userPreferenceDataDao.getByUserTraineeUuid(userTraineeUuid)

        if (localUserPreferenceDatalocal == null) {
            val localUserPreferenceData = UserPreferenceData()
            localUserPreferenceData.userTraineeUuid = userTraineeUuid
            localUserPreferenceData.email = email
            localUserPreferenceData.token = token
            userPreferenceDataDao.insert(localUserPreferenceData)
        } else {
            localUserPreferenceDatalocal.userTraineeUuid = userTraineeUuid
            localUserPreferenceDatalocal.email = email
            localUserPreferenceDatalocal.token = token
            userPreferenceDataDao.update(localUserPreferenceDatalocal)
        }
        // Replaces any previous user's cached record; without this, getLocalUserPreferenceData
        // would keep returning the old one, since it only queries while the cache is null.
        localUserPreferenceData =
            userPreferenceDataDao.getByUserTraineeUuid(userTraineeUuid)


        // The identity setters write through to PreferencesHelper, and the record-backed ones
        // below copy changed values back into the freshly read record and start a save when
        // needQuickSave is true.
        trainerId = null
        this.userTraineeUuid = getLocalUserPreferenceData()!!.userTraineeUuid
        this.email = getLocalUserPreferenceData()!!.email
        this.token = getLocalUserPreferenceData()!!.token
        // The connection time reaches the record only through the setter, so it is not persisted
        // when needQuickSave is false, as it is after initTrainerFormBack until initFromLocalAsync
        // runs.
        dateLastConnection = Calendar.getInstance().time
    }

    fun initTrainerFormBack(
        trainerId: Int, organizationId: Int?, email: String, token: String
    ) {
        Timber.tag("debug").i("initFormBack $trainerId, email $email")

        val localUserPreferenceDatalocal = userPreferenceDataDao.getByTrainerId(trainerId)
        // One instant stamps lock check, token check, handshake and last connection, so all four
        // read back equal right after login.
        val curDate = Calendar.getInstance().time
        if (localUserPreferenceDatalocal == null) {
            val localUserPreferenceData = UserPreferenceData()
            localUserPreferenceData.trainerId = trainerId
            localUserPreferenceData.email = email
            localUserPreferenceData.token = token
            localUserPreferenceData.organizationId = organizationId
            localUserPreferenceData.lastLockCheck = curDate.time
            localUserPreferenceData.lastHasthandshakeDate = curDate.time
            localUserPreferenceData.lastTokenCheck = curDate.time
            localUserPreferenceData.dateLastConnection = curDate.time
            userPreferenceDataDao.insert(localUserPreferenceData)
        } else {
            localUserPreferenceDatalocal.email = email
            localUserPreferenceDatalocal.token = token
            localUserPreferenceDatalocal.organizationId = organizationId
            localUserPreferenceDatalocal.lastLockCheck = curDate.time
            localUserPreferenceDatalocal.lastTokenCheck = curDate.time
            localUserPreferenceDatalocal.lastHasthandshakeDate = curDate.time
            localUserPreferenceDatalocal.dateLastConnection = curDate.time
            userPreferenceDataDao.update(localUserPreferenceDatalocal)
        }
        lastTokenCheck = curDate
        lastHasthandshakeDate = curDate
        localUserPreferenceData =
            userPreferenceDataDao.getByTrainerId(trainerId)
        // From here the setters only update memory, and the row already holds these values.
        // needQuickSave stays false after this method returns, so later property changes are not
        // persisted until initFromLocalAsync runs.
        this.needQuickSave = false

        this.userTraineeUuid = null
        this.trainerId = getLocalUserPreferenceData()!!.trainerId
        this.email = getLocalUserPreferenceData()!!.email
        this.token = getLocalUserPreferenceData()!!.token
        this.organizationId = organizationId
        dateLastConnection = curDate
        this.needQuickSave = false
    }

    fun cleanDataAsync(){
        // Deletes only when a trainer id is known, passing it to deleteById; the cached record and
        // record-backed values stay in memory.
        if (this.trainerId != null)
            userPreferenceDataDao.deleteById(this.trainerId!!)
        trainerId = null
        userTraineeUuid = null

        preferencesHelper.resetLoginPreference()
    }


    fun resetTokenCheck() {
            // Date(0) is non-null, so unlike null it is written into the record under the usual
            // setter conditions and reads back as the epoch instant.
            lastTokenCheck = Date(0)
    }

    fun resetLastHasthandshakeDate() {
            lastHasthandshakeDate = Date(0)
    }

    fun logout(){
        // Nulling these clears memory only: setters never write null to the record, and the stored
        // record keeps every value except the token cleared below.
        token = null
        isTokenValid = false
        trainerId = null
        userTraineeUuid = null
        deviceUuid = null
        organizationId = null
        calendarIdSynchro = null
        lockTimeSecond = null
        isLockEmargerEnable = null
        pinCodeEncrypted = null
        isLockModeEnable = null
        isFingerLockEnable = null
        lastLockCheck = null
        lastTokenCheck = null
        lastHasthandshakeDate = null
        email = null
        dateLastConnection = null
        lastSynchro = null
        lastConnectionMode = null
        this.synchroData = null
        // The cached record is still in place here, because clearing the identity fields does not
        // drop the cache, so the token update reaches the signed-in user's row.
        if (getLocalUserPreferenceData() != null) {
            getLocalUserPreferenceData()!!.token = null
            userPreferenceDataDao.update(getLocalUserPreferenceData()!!)
        }

        // Dropping the cache last means later reads query the DAO by whatever identity
        // PreferencesHelper then returns.
        localUserPreferenceData = null
        preferencesHelper.resetLoginPreference()
    }

    /**
     * Reading trainerId and token can load them from PreferencesHelper and the DAO on first
     * access, so this check may hit storage.
     */
    fun isTrainer() : Boolean{

        return (trainerId != null && token != null)
    }

    fun isTrainee() : Boolean{

        return  (userTraineeUuid != null && token != null)
    }

    /**
     * When nothing is stored, the default returned is a new object not attached to the record, so
     * changing it persists nothing until it is passed to putNotificationTraineeSetting.
     */
    fun getNotificationTraineeSetting() : NotificationTraineeSetting {
        if (getLocalUserPreferenceData() != null &&  getLocalUserPreferenceData()!!.notificationTraineeSetting != null)
            return getLocalUserPreferenceData()!!.notificationTraineeSetting!!
        return NotificationTraineeSetting()
    }

    fun getNotificationTrainerSetting(): NotificationTrainerSetting = if (getLocalUserPreferenceData() != null &&  getLocalUserPreferenceData()!!.notificationTrainerSetting != null)
        getLocalUserPreferenceData()!!.notificationTrainerSetting!! else NotificationTrainerSetting()

    /**
     * Returns null instead of a default. If the lazy lookup finds nothing, for instance because a
     * trainee uuid is set without a row, it retries by trainerId and caches what it finds.
     */
    fun getNotificationTrainerSettingRx(): NotificationTrainerSetting? {

        if (getLocalUserPreferenceData() == null && trainerId != null) {
            localUserPreferenceData = userPreferenceDataDao.getByTrainerId(trainerId!!)
        }
        return getLocalUserPreferenceData()?.notificationTrainerSetting
    }

    fun getNotificationTraineeSettingRx(): NotificationTraineeSetting? {

        if (getLocalUserPreferenceData() == null && userTraineeUuid != null) {
            localUserPreferenceData = userPreferenceDataDao.getByUserTraineeUuid(userTraineeUuid!!)
        }
        return getLocalUserPreferenceData()?.notificationTraineeSetting
    }


    /**
     * Nothing runs until subscription; the update then happens on the IO scheduler. With no cached
     * record it signals an error instead of creating one, and on success getters see the new
     * setting at once through the cached record.
     */
    fun putNotificationTraineeSetting(currentNotificationTraineeSetting: NotificationTraineeSetting) : Completable {
        return Completable.create { ob ->
        if (getLocalUserPreferenceData() == null) {
            ob.onError(Exception("localUserPreferenceData null"))
            return@create
        }
        getLocalUserPreferenceData()!!.notificationTraineeSetting = currentNotificationTraineeSetting
        userPreferenceDataDao.update(getLocalUserPreferenceData()!!)
        ob.onComplete()
    }.subscribeOn(Schedulers.io())
    }
    /**
     * Same flow as putNotificationTraineeSetting, applied to the trainer setting.
     */
    fun putNotificationTrainerSetting(currentNotificationTrainerSetting: NotificationTrainerSetting) : Completable {
        return Completable.create { ob ->
            if (getLocalUserPreferenceData() == null) {
                ob.onError(Exception("localUserPreferenceData null"))
                return@create
            }
            getLocalUserPreferenceData()!!.notificationTrainerSetting = currentNotificationTrainerSetting
            userPreferenceDataDao.update(getLocalUserPreferenceData()!!)
            ob.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    fun getDeviceName(): String?{
        return preferencesHelper.deviceName
    }


    /**
     * Each save writes the whole cached record on a fresh thread. With no cached record it
     * answers onSuccess(false).
     */
    private fun qwickSaveThread(callback: Callback) {
        Thread {
            // The record lookup runs on this background thread, so a first load from the DAO can
            // happen here as well.
            if (getLocalUserPreferenceData() != null) {
                try {
                    userPreferenceDataDao.update(getLocalUserPreferenceData()!!)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    callback.onFailure(ex)
                    // Returning here keeps onSuccess from also firing after a failure.
                    return@Thread
                }
                Timber.tag("debug").i("userPreferenceDataDao save")
                callback.onSuccess(true)
            } else callback.onSuccess(false)
        }.start()
    }

    // Writes the cached preferences on a background thread and suspends until the callback answers
    private suspend fun qwickSave() = suspendCancellableCoroutine<Boolean> { continuation ->
        qwickSaveThread(
            object : Callback {
                override fun onSuccess(result : Boolean) {
                    // A cancelled caller is not resumed; the save thread is not stopped and still
                    // writes the record.
                    if (continuation.isCancelled) return
                    continuation.resume(result)
                }
                override fun onFailure(exception: Exception) {
                    if (continuation.isCancelled) return
                    // DAO failures come back as false rather than an exception, so awaiting
                    // saveJob yields false for both a failed save and a missing record.
                    continuation.resume(false)
                }
            })
    }

    companion object {
        /**
         * Type keys accepted by updateSynchroData; any other string leaves every timestamp
         * unchanged.
         */
        const val TRAINER_SURVEY_ENTRIES = "TRAINER_SURVEY_ENTRIES"
        const val TRAINER_CUSTOM_FIELD = "TRAINER_CUSTOM_FIELD"
        const val TRAINEE_DATA_SECTION = "TRAINEE_DATA_SECTION"
        const val TRAINEE_DATA_ATTENDANCE = "TRAINEE_DATA_ATTENDANCE"
        const val TRAINEE_DATA_ABS = "TRAINEE_DATA_ABS"
        const val TRAINEE_DATA_REGISTRATION = "TRAINEE_DATA_REGISTRATION"
    }



}
