/*
 * Room entity holding one trainee's attendance row for a sequence, day and section. The
 * updateFromRemote overloads merge several server payload shapes into it, and the other methods
 * change status locally. Across all these paths, signatureUrl and signByteArray move together: the
 * cached signature bytes are kept only while the URL stays the same. The companion constants name
 * columns for queries, and the two CSV helpers dump properties by reflection.
 */
package fr.dallavan.bienvenueformation.model.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SignatureStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendanceBis
import fr.dallavan.bienvenueformation.model.mapper.TraineeAttendanceSection
import fr.dallavan.bienvenueformation.utils.stringToDate
import java.util.Date
import kotlin.reflect.full.memberProperties

/**
 * Open class, so equals compares exact runtime classes and a subclass instance never equals a base
 * instance.
 */
@Entity
open class TraineeAttendance (

    @ColumnInfo var remoteId: Int = 0,

    @ColumnInfo var replacedById: Int? = null,

    @ColumnInfo var traineeRemoteId: Int? = null,

    @ColumnInfo var sequence: Int = 0,

    @ColumnInfo var day: Int = 0,

    @ColumnInfo var sectionId: Int = 0,

    @ColumnInfo var status: String? = null,

    @ColumnInfo var signedAt: Date? = null,

    @ColumnInfo var signatureStatus: String? = null,

    @ColumnInfo var signatureUrl: String? = null,

    @ColumnInfo var registrationId: Int? = null,

    @ColumnInfo var signByteArray: ByteArray? = null,

    @ColumnInfo var mealIncluded: Boolean? = false,

    @ColumnInfo var surveyIds: MutableList<Int> = mutableListOf(),

    @ColumnInfo var registration: String? = null,

    @ColumnInfo var startAt: Date? = null,

    @ColumnInfo var endAt: Date? = null,

    @ColumnInfo var arrivalLateness: Int? = null,

): CommonData() {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @ColumnInfo var replacedByRemoteId: Int? = null

    /**
     * Merges a section payload and always overwrites replacedByRemoteId, even with null; sectionId
     * changes only when the argument is non-null.
     */
    fun updateFromRemote(t: TraineeAttendanceSection, sectionId: Int? = null, signByteArray: ByteArray? = null){
        this.remoteId = t.id
        this.replacedByRemoteId = t.replacedById
        this.traineeRemoteId = t.trainee.id
        this.replacedById = null
        this.sequence = t.sequence
        this.day = t.day
        this.status = t.status
        this.signedAt = t.signedAt
        if (sectionId != null)
            this.sectionId = sectionId
        this.signatureStatus = t.signatureStatus
        // A changed or missing URL makes the cached bytes stale, so they are cleared before any
        // new bytes are applied.
        if (this.signatureUrl == null || this.signatureUrl != t.signatureUrl) {
            this.signatureUrl = t.signatureUrl
            this.signByteArray = null
        }
        if (this.signatureUrl == null)
            this.signByteArray = null
        // Runs after the clearing above, so bytes passed by the caller are always kept, even when
        // signatureUrl is null.
        if (signByteArray != null) {
            this.signByteArray = signByteArray
        }
        this.updatedAt = t.updatedAt
        this.mealIncluded = t.mealIncluded
        this.registrationId = t.registrationId
        this.registration = t.registrationCode

    }
    /**
     * Same merge as the overload above but never touches sectionId; caller-supplied bytes are
     * applied last and win over the clearing.
     */
    fun updateFromRemote(t: TraineeAttendanceSection, signByteArray: ByteArray? = null){
        this.remoteId = t.id
        this.replacedByRemoteId = t.replacedById
        this.replacedById = null
        this.traineeRemoteId = t.trainee.id
        this.sequence = t.sequence
        this.day = t.day
        this.status = t.status
        this.signedAt = t.signedAt
        this.signatureStatus = t.signatureStatus
        if (this.signatureUrl == null || this.signatureUrl != t.signatureUrl) {
            this.signatureUrl = t.signatureUrl
            this.signByteArray = null
        }
        this.updatedAt = t.updatedAt
        this.mealIncluded = t.mealIncluded
        this.registrationId = t.registrationId
        this.registration = t.registrationCode
        if (signByteArray != null) {
            this.signByteArray = signByteArray
        }

    }
    /**
     * Payload from the mapper's TraineeAttendance type. Unlike the other overloads it never sets
     * updatedAt and keeps the old replacedByRemoteId when the payload's is null.
     */
    fun updateFromRemote(t: fr.dallavan.bienvenueformation.model.mapper.TraineeAttendance,  sectionId: Int? = null){
        this.remoteId = t.id
        if (t.replacedById != null)
            this.replacedByRemoteId = t.replacedById
        if (t.sectionId != null) {
            this.sectionId = t.sectionId
        }
        // The explicit argument is applied after t.sectionId, so it takes priority; for example
        // t.sectionId 4 with argument 9 leaves 9.
        if (sectionId != null)
            this.sectionId = sectionId
        this.replacedById = null
        this.traineeRemoteId = t.traineeId
        this.sequence = t.sequence
        // This payload carries the day as dayId.
        this.day = t.dayId
        this.status = t.status
        this.signedAt = t.signedAt
        this.signatureStatus = t.signatureStatus
        if (this.signatureUrl == null || t.signatureUrl != this.signatureUrl) {
            this.signatureUrl = t.signatureUrl
            this.signByteArray = null
        }
        this.registrationId = t.registrationId
        this.mealIncluded = t.mealIncluded
        this.registration = t.registrationCode
    }
    /**
     * sectionId always ends as t.sectionId; the parameter only gates an assignment that is
     * overwritten below. Cached signature bytes are dropped whenever signatureUrl changes or is absent.
     */
    fun updateFromRemote(t: TraineeAttendanceBis, sectionId: Int? = null){
        this.remoteId = t.id
        this.sequence = t.sequence
        if (sectionId != null) {
            this.sectionId = t.sectionId
        }
        this.replacedById = null
        this.traineeRemoteId = t.trainee.id
        this.day = t.day
        this.status = t.status
        this.signedAt = t.signedAt
        this.signatureStatus = t.signatureStatus
        this.sectionId = t.sectionId
        if (this.signatureUrl == null || this.signatureUrl != t.signatureUrl) {
            this.signatureUrl = t.signatureUrl
            this.signByteArray = null
        }
        this.updatedAt = t.updatedAt
        this.mealIncluded = t.mealIncluded
        this.registrationId = t.registrationId
        this.registration = t.registrationCode
    }
    /**
     * Fills startAt and endAt by parsing the slot's text timestamps with stringToDate.
     */
    fun updateDate(slot: PlanningSlot) {
        this.startAt = stringToDate(slot.start_at)
        this.endAt = stringToDate(slot.end_at)
    }
    /**
     * Marks the row absent and drops any signature, stamping updatedAt with the given date.
     */
    fun confirmAbsent( date: Date){
        this.status = AttendanceStatusEnum.ATTENDANCE_ABSENT.value
        this.signatureStatus = SignatureStatusEnum.ATTENDANCE_SIGNATURE_ABSENT.value
        this.signatureUrl = null
        this.signByteArray = null
        this.updatedAt = date
    }
    /**
     * Resets the signature to missing without changing the attendance status.
     */
    fun delSignature( date: Date){
        this.signatureStatus = SignatureStatusEnum.ATTENDANCE_SIGNATURE_MISSING.value
        this.signatureUrl = null
        this.signByteArray = null
        this.updatedAt = date
    }
    /**
     * Like delSignature but also sets status to present; updatedAt is left unchanged.
     */
    fun setStatusPresent(){
        this.signatureStatus = SignatureStatusEnum.ATTENDANCE_SIGNATURE_MISSING.value
        this.signatureUrl = null
        this.signByteArray = null
        this.status = AttendanceStatusEnum.ATTENDANCE_PRESENT.value
    }
    companion object{
        const val TABLE_NAME = "trainee_attendance"
        const val SMALL_NAME = "id"
        const val ID_FIELD = "id"
        const val ID_REMOTE_FIELD = "remoteId"
        const val SEQUENCE_ID_FIELD = "sequence"
        const val DAYS_FOREIGN_KEY = "day"
        const val TRAINEE_ID_REMOTE_FIELD = "traineeRemoteId"
        const val ID_SECTION_REMOTE_FIELD = "sectionId"
        const val SECTION_ID_FIELD = "sectionId"
        const val ATTENDANCE_DATE_FIELD = "startAt"
        /**
         * A SQL subquery rather than a column name, letting queries select the trainee's
         * userTraineeUUid through traineeRemoteId.
         */
        const val TRAINEE_UUID_FIELD = "(SELECT userTraineeUUid FROM Trainee WHERE Trainee.remoteId = trainee_attendance.traineeRemoteId)"
        /**
         * Builds a header of property names, each followed by ';', so the result ends with a
         * trailing separator.
         */
        fun toListKeyCsv(): String{
            var temp = ""
            val tt = TraineeAttendance::class
            for (p in tt.memberProperties){
                temp += "${p.name};"
            }
            return temp
        }
    }
    /**
     * Iterates the same memberProperties as toListKeyCsv, so values line up with that header;
     * nulls print as "null".
     */
    fun toListValueCsv(): String{
        var temp = ""
        val tt = TraineeAttendance::class
        for (p in tt.memberProperties){
            temp += "${p.get(this)};"
        }
        return temp
    }

    /**
     * Identity is remoteId plus local id only, so two rows with different statuses or signatures
     * still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TraineeAttendance

        if (remoteId != other.remoteId) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Uses the same two fields as equals; for example remoteId 5 and id 2 give 31 * 5 + 2 = 157.
     */
    override fun hashCode(): Int {
        var result = remoteId
        result = 31 * result + id
        return result
    }

    fun containSurvey(surveyId: Int) = surveyIds.contains(surveyId)

}
