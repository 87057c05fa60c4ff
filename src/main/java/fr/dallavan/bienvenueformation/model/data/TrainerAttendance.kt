/*
 * Room entity for one trainer attendance slot in a section and training, which also serves as an
 * event for the WeekView calendar. Two constructors and two updateFromRemote overloads accept
 * either a TrainerAttendanceSection or a mapper TrainerAttendance; the section and training ids
 * are passed in separately when building. The signature is kept both as a URL and as cached bytes
 * in signByteArray. The update methods drop the bytes when the URL changes, unless new bytes are
 * supplied. Equality and hashing rest on updatedAt alone.
 */
package fr.dallavan.bienvenueformation.model.data

import android.graphics.Color

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.alamkanak.weekview.WeekViewDisplayable
import com.alamkanak.weekview.WeekViewEvent

import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.TrainerAttendanceSection

import java.util.Calendar
import java.util.Date

import timber.log.Timber

@Entity(
    tableName = "trainer_attendance",
    indices = [
        Index(value = ["id"], unique = true),
        Index(value = ["trainer_id"], unique = false),
        Index(value = ["section_id"], unique = false),
        Index(value = ["training_id"], unique = false),
    ]
)
open class TrainerAttendance(
    @PrimaryKey
    var id: Int = 0,
    @ColumnInfo(name = "trainer_id")
    var trainerId: Int = -1,
    @ColumnInfo(name = "sequence")
    var sequence: Int = 0,
    @ColumnInfo(name = "day")
    var day: Int = -1,
    @ColumnInfo(name = "start_at")
    var startAt: Date? = null,
    @ColumnInfo(name = "end_at")
    var endAt: Date? = null,
    @ColumnInfo(name = "section_id")
    var sectionId: Int = -1,
    @ColumnInfo(name = "training_id")
    var trainingId: Int = -1,
    @ColumnInfo(name = "status")
    var status: String? = null,
    @ColumnInfo(name = "signed_at")
    var signedAt: Date? = null,
    @ColumnInfo(name = "signature_url")
    var signatureUrl: String? = null,
    @ColumnInfo(name = "sign")
    var signByteArray: ByteArray? = null,
    @ColumnInfo(name = "calendar_uid")
    var calendarUid: Long? = null,
    @ColumnInfo(name = "registration")
    var registration: String? = null,

    ) : CommonData(), WeekViewDisplayable<TrainerAttendance> {

    constructor(
        t: TrainerAttendanceSection, sectionId: Int, trainingId: Int,
        signByteArray: ByteArray? = null
    ) : this(
        id = t.id,
        trainerId = t.trainer.id,
        sequence = t.sequence,
        day = t.day, startAt = t.startAt, endAt = t.endAt,
        sectionId = sectionId,
        trainingId = trainingId, status = t.status, signedAt = t.signedAt,
        signatureUrl = t.signatureUrl
    ) {
        updatedAt = t.updatedAt
        // Only the registration's code is stored, and a null registration leaves the column null.
        registration = t.registration?.code
        // A null argument leaves signByteArray at its default of null.
        if (signByteArray != null) {
            this.signByteArray = signByteArray
        }
    }
    constructor(
        t: fr.dallavan.bienvenueformation.model.mapper.TrainerAttendance, sectionId: Int, trainingId: Int
    ) : this(
        id = t.id,
        trainerId = t.trainerId,
        sequence = t.sequence,
        day = t.day, startAt = t.startAt, endAt = t.endAt,
        sectionId = sectionId,
        trainingId = trainingId, status = t.status, signedAt = t.signedAt,
        signatureUrl = t.signatureUrl
    ) {
        registration = t.registration?.code
        updatedAt = t.updatedAt
    }

    fun updateFromRemote(t: TrainerAttendanceSection, signByteArray: ByteArray? = null) {
        id = t.id
        trainerId = t.trainer.id
        sequence = t.sequence
        day = t.day
        startAt = t.startAt
        endAt = t.endAt
        status = t.status
        signedAt = t.signedAt
        updatedAt = t.updatedAt
        // When the remote URL differs, the cached bytes belong to the old signature and are
        // cleared. This happens before the byte check below, so bytes passed together with a new
        // URL are kept. For example, with local URL A plus bytes and remote URL B with no bytes
        // given, the result is URL B with null bytes.
        if (!(signatureUrl == t.signatureUrl)) {
            signatureUrl = t.signatureUrl
            this.signByteArray = null
        }
        registration = t.registration?.code

        if (signByteArray != null) {
            this.signByteArray = signByteArray
        }
    }

    /**
     * Clears both forms of the signature and stamps the given date, so equals sees a change unless
     * that date equals the old updatedAt.
     */
    fun delSignature(date: Date) {
        signatureUrl = null
        signByteArray = null
        updatedAt = date
    }

    fun updateFromRemote(
        t: fr.dallavan.bienvenueformation.model.mapper.TrainerAttendance,
        signByteArray: ByteArray? = null
    ) {
        // Unlike the other overload, this one copies neither trainerId, startAt, endAt nor
        // updatedAt, so those keep their current values.
        id = t.id
        sequence = t.sequence
        day = t.day
        status = t.status
        signedAt = t.signedAt
        if (!(signatureUrl == t.signatureUrl)) {
            signatureUrl = t.signatureUrl
            this.signByteArray = null
        }
        registration = t.registration?.code

        if (signByteArray != null) {
            this.signByteArray = signByteArray
        }
    }

    // Equality only compares the last update date
    override fun equals(other: Any?): Boolean {
        return other is TrainerAttendance && updatedAt == other.updatedAt
    }

    override fun hashCode(): Int {
        return updatedAt?.hashCode() ?: 0
    }

    /**
     * Converts the slot for the week view. Both startAt and endAt must be non-null, or the !!
     * operators throw a NullPointerException.
     */
    override fun toWeekViewEvent(): WeekViewEvent<TrainerAttendance> {

        Timber.tag("debug").i("TrainerAttendance status %s", status)
        // A present status draws the slot in teal, and any other status, null included, draws it
        // in blue.
        val backgroundColor = if (status == AttendanceStatusEnum.ATTENDANCE_PRESENT.value) {
            Color.rgb(0, 195, 180)
        } else {
            Color.rgb(31, 124, 250)
        }
        val style = WeekViewEvent.Style.Builder()
            .setTextColor(Color.BLACK)
            .setTextStrikeThrough(false)
            .setBackgroundColor(backgroundColor)
            .build()
        val startTime = Calendar.getInstance()
        startTime.time = startAt!!

        val endTime = Calendar.getInstance()
        endTime.time = endAt!!
        // The event wraps this object as its data, with an empty title and a timed span rather
        // than an all-day one.
        return WeekViewEvent.Builder(this)
            .setTitle("")
            .setStartTime(startTime)
            .setEndTime(endTime)
            .setAllDay(false)
            .setStyle(style)
            .build()
    }

}
