/*
 * Wraps the app's default SharedPreferences for session and device values. Most properties keep an
 * in-memory copy that is loaded from its key on first read and written through with apply() when
 * set. Sentinels are turned into null: -1 for the ids and an empty string for the trainee uuid.
 * The reset methods clear chosen caches and keys together. A PublishSubject relays the key of each
 * preference change to its current observers, with no replay.
 */
package fr.dallavan.bienvenueformation.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID

class PreferencesHelper(context: Context) {

    companion object {
        const val PREF_ORGANIZATION_ID = "data.source.prefs.organization_id"
        const val PREF_TRAINER_ID = "data.source.prefs.trainer_id"
        const val PREF_TRAINEE_UUID = "data.source.prefs.userTrainee_uuid"
        const val PREF_EMAIL_TMP = "data.source.prefs.email.tmp"
        const val PREF_EMAIL_TMP_TRAINEE = "data.source.prefs.email.tmp_trainee"
        const val PREF_DEVICE_NAME = "data.source.prefs.device_name"
        const val PREF_SEND_METHODE = "data.source.prefs.methode"
        const val PREF_CONNECTION_TYPE = "data.source.prefs.connection_type"
        const val PREF_UNIQUE_ID = "data.source.prefs.unique_id"
        const val PREF_LAST_UPDATE = "data.source.prefs.lastUpdate"
        const val PREF_CRISP_TOKEN = "data.source.prefs.crisp_token"
        const val PREF_SECTION_IDS = "data.source.prefs.section_ids"
    }

    /**
     * This is the default preferences file, so the same keys are seen by any other code that uses
     * PreferenceManager's default store.
     */
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    private val publisher = PublishSubject.create<String>()

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        publisher.onNext(key)
    }

    // The preference listener is only registered while someone observes the changes
    private val updates: Observable<String> = publisher
        .doOnSubscribe { preferences.registerOnSharedPreferenceChangeListener(listener) }
        .doOnDispose {
            if (!publisher.hasObservers()) preferences.unregisterOnSharedPreferenceChangeListener(
                listener
            )
        }

    fun resetOrganizationPreference() {
        organizationId = null
        preferences.edit().remove(PREF_ORGANIZATION_ID).apply()
    }

    /**
     * Logs out trainer and trainee together; the organization and device values are kept.
     */
    fun resetLoginPreference() {
        trainerId = null
        userTraineeUuid = null
        preferences.edit().remove(PREF_TRAINER_ID).remove(PREF_TRAINEE_UUID).apply()
    }

    /**
     * The in-memory caches of trainerId, organizationId, the tmp email, deviceUId and deviceName
     * are cleared. The trainee uuid, trainee email and last update keys are kept.
     */
    fun hardReset() {
        trainerId = null
        organizationId = null
        tmpEmail = null
        deviceUId = null
        deviceName = null
        // The send method and connection type keys are removed from storage, but the
        // lastSendMethod and connectionEmailType fields of this instance keep their current
        // values.
        preferences.edit().remove(PREF_TRAINER_ID)
            .remove(PREF_ORGANIZATION_ID)
            .remove(PREF_EMAIL_TMP)
            .remove(PREF_UNIQUE_ID)
            .remove(PREF_DEVICE_NAME)
            .remove(PREF_SEND_METHODE)
            .remove(PREF_CONNECTION_TYPE)
            .apply()
    }

    private var tmpEmail: String? = null

    private var tmpEmailTrainee: String? = null

    fun getTmpEmail(): String? {
        if (tmpEmail == null) {
            // Because the default is an empty string, the cache is set on the first read and
            // storage is not read again by this instance.
            tmpEmail = preferences.getString(PREF_EMAIL_TMP, "")
        }
        return tmpEmail
    }

    fun setTmpEmail(email: String?) {
        tmpEmail = email
        preferences.edit().putString(PREF_EMAIL_TMP, email).apply()
    }

    fun setTmpEmailTrainee(email: String?) {
        tmpEmailTrainee = email
        preferences.edit().putString(PREF_EMAIL_TMP_TRAINEE, email).apply()
    }

    fun getTmpEmailTrainee(): String? {
        if (tmpEmailTrainee == null) {
            tmpEmailTrainee = preferences.getString(PREF_EMAIL_TMP_TRAINEE, "")
        }
        return tmpEmailTrainee
    }

    var deviceUId: String? = null
        get() {
            // On the first read with nothing stored, a random UUID is generated and persisted, so
            // it stays stable across launches until hardReset removes the key.
            if (field == null) {
                field = preferences.getString(PREF_UNIQUE_ID, null)
                if (field == null) {
                    field = UUID.randomUUID().toString()
                    preferences.edit().putString(PREF_UNIQUE_ID, field).apply()
                }
            }
            return field
        }
        set(value) {
            field = value
            preferences.edit().putString(PREF_UNIQUE_ID, value).apply()
        }

    var deviceName: String? = null
        get() {
            if (field == null) {
                field = preferences.getString(PREF_DEVICE_NAME, null)
            }
            // When nothing is stored, Util.getDeviceName() is used and its result is persisted for
            // later reads.
            if (field == null) {
                field = Util.getDeviceName()
                preferences.edit().putString(PREF_DEVICE_NAME, field).apply()
            }
            return field
        }
        set(value) {
            field = value
            preferences.edit().putString(PREF_DEVICE_NAME, value).apply()
        }

    // -1 in the preferences means that no trainer is stored
    var trainerId: Int? = null
        get() {
            if (field == null) {
                field = preferences.getInt(PREF_TRAINER_ID, -1)
                if (field == -1)
                    field = null
            }
            return field
        }
        set(value) {
            field = value
            // Both null and -1 remove the key rather than storing the sentinel.
            if (value != null && value != -1) {
                preferences.edit().putInt(PREF_TRAINER_ID, value).apply()
            } else {
                preferences.edit().remove(PREF_TRAINER_ID).apply()
            }
        }

    var userTraineeUuid: String? = null
        get() {
            if (field == null) {
                field = preferences.getString(PREF_TRAINEE_UUID, "")
                // An empty stored value reads as null, so "" and a missing key are treated alike.
                if (field != null && field!!.isEmpty())
                    field = null
            }
            return field
        }
        set(value) {
            field = value
            // Null or empty values remove the key, matching the getter, which reads "" as absent.
            if (value != null && value.isNotEmpty()) {
                preferences.edit().putString(PREF_TRAINEE_UUID, value).apply()
            } else {
                preferences.edit().remove(PREF_TRAINEE_UUID).apply()
            }
        }

    var organizationId: Int? = null
        get() {
            if (field == null) {
                // A missing key gives -1, which is read as null; the setter stores any non-null
                // value.
                field = preferences.getInt(PREF_ORGANIZATION_ID, -1)
                if (field == -1)
                    field = null
            }
            return field
        }
        set(value) {
            field = value
            if (value != null)
                preferences.edit().putInt(PREF_ORGANIZATION_ID, value).apply()
            else
                preferences.edit().remove(PREF_ORGANIZATION_ID).apply()
        }

    var lastSendMethod: String? = null
        get() {
            if (field == null)
                // Nothing is cached here: until set, each read goes to storage and falls back to
                // "pin-code".
                return preferences.getString(PREF_SEND_METHODE, "pin-code")
            return field
        }
        set(value) {
            field = value
            preferences.edit().putString(PREF_SEND_METHODE, value).apply()
        }

    /**
     * Read once when this helper is built, with "normal" as the default; later writes from another
     * instance are not seen.
     */
    var connectionEmailType: String? = preferences.getString(
        PREF_CONNECTION_TYPE,
        "normal"
    )
        set(value) {
            field = value
            preferences.edit().putString(PREF_CONNECTION_TYPE, value).apply()
        }

    var lastUpdate: Long? = null
        get() {
            if (field == null)
                // This getter never returns null: an absent key gives -1, and the setter writes -1
                // for null. For example, after lastUpdate = null, a new instance reads -1.
                return preferences.getLong(PREF_LAST_UPDATE, -1)
            return field
        }
        set(value) {
            field = value
            preferences.edit().putLong(PREF_LAST_UPDATE, value ?: -1).apply()
        }


}
