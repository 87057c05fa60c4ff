package fr.dallavan.bienvenueformation.stubserver

/*
 * Stand-in REST server (see StubServer.kt): its state. Everything is loaded from the seed file and
 * changed by the requests; the JSON views below follow the app's api/apiObjects and model/mapper
 * classes.
 */

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date
import java.util.TimeZone

fun now(): Long = System.currentTimeMillis() / 1000

/** The app's string dates: "yyyy-MM-dd'T'HH:mm:ssZ" (utils/DateUtils.stringToDate). */
fun isoDate(seconds: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(seconds * 1000))

/** Seconds of "HH:mm" on today plus [offset] days, local time. */
fun dayTime(offset: Int, time: String): Long =
    LocalDate.now().plusDays(offset.toLong()).atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toEpochSecond()

class Organization(
    var id: Int = 1, var uuid: String = "", var name: String = "", var logo_url: String? = null,
    var sso: Boolean = false, var min_android_version: Int = 0,
    var settings: JsonObject = JsonObject(), var trainee_app_settings: JsonObject = JsonObject()
)

class TrainerRec(
    var id: Int = 0, var title: String? = null, var firstname: String = "", var lastname: String = "",
    var email: String = "", var phone: String? = null, var password: String? = null,
    var has_enabled_alerts: Boolean = false, var enterprise_code: String? = null, var updated: Long = 0
)

class TraineeUserRec(
    var uuid: String = "", var email: String = "", var password: String? = null, var phone: String? = null,
    var language: String = "fr"
)

class TraineeRec(
    var id: Int = 0, var title: String? = null, var firstname: String = "", var lastname: String = "",
    var email: String? = null, var establishment: String? = null, var registration_reference: String? = null,
    var phone: String? = null, var address: String? = null, var zipcode: String? = null, var city: String? = null,
    var country: String? = null, var updated: Long = 0
)

class TrainingRec(
    var id: Int = 0, var title: String = "", var code: String = "", var entity_name: String? = null,
    var on_site: Boolean = true, var nb_of_days_float: String? = null, var technical_sheet: String? = null,
    var updated: Long = 0
)

class SessionRec(
    var id: Int = 0, var training_id: Int = 0, var code: String = "", var entity_name: String? = null,
    var city: String? = null, var updated: Long = 0
)

/** A day of a section: its number and its distance in days from today. */
class DaySeed(var day_number: Int = 1, var offset: Int = 0)

class SectionRec(
    var id: Int = 0, var session_id: Int = 0, var code: String = "", var name: String = "",
    var location: String? = null, var address: String? = null, var zipcode: String? = null,
    var city: String? = null, var country: String? = null, var site_name: String? = null,
    var latitude: Double? = null, var longitude: Double? = null,
    var trainer_ids: MutableList<Int> = mutableListOf(), var days: List<DaySeed> = listOf(),
    /** Half-day slots, morning (sequence 0) then afternoon (sequence 1), as ["HH:mm", "HH:mm"]. */
    var slots: List<List<String>> = listOf(listOf("09:00", "12:30"), listOf("13:30", "17:00")),
    var closed_slots: MutableList<String> = mutableListOf(),
    var signing_mode: String? = null, var updated: Long = 0
) {
    fun slotKey(day: Int, sequence: Int) = "$day-$sequence"
    fun dayOffset(day: Int) = days.firstOrNull { it.day_number == day }?.offset
    fun slotStart(day: Int, sequence: Int) = dayTime(dayOffset(day) ?: 0, slots[sequence][0])
    fun slotEnd(day: Int, sequence: Int) = dayTime(dayOffset(day) ?: 0, slots[sequence][1])
    fun slotDuration(sequence: Int) =
        ((LocalTime.parse(slots[sequence][1]).toSecondOfDay() - LocalTime.parse(slots[sequence][0]).toSecondOfDay()) / 60)

    /** closed once the trainer closes it, ongoing from its start, scheduled before. */
    fun slotStatus(day: Int, sequence: Int): String = when {
        closed_slots.contains(slotKey(day, sequence)) -> "closed"
        now() >= slotStart(day, sequence) -> "ongoing"
        else -> "scheduled"
    }

    fun status(): String {
        val all = days.flatMap { d -> slots.indices.map { slotStatus(d.day_number, it) } }
        return when {
            all.isNotEmpty() && all.all { it == "closed" } -> "closed"
            all.any { it != "scheduled" } -> "ongoing"
            else -> "scheduled"
        }
    }

    fun start() = days.minOf { slotStart(it.day_number, 0) }
    fun end() = days.maxOf { slotEnd(it.day_number, slots.size - 1) }
    fun minutes() = days.size * slots.indices.sumOf { slotDuration(it) }
}

class RegistrationRec(var id: Int = 0, var section_id: Int = 0, var trainee_id: Int = 0, var code: String = "", var updated: Long = 0)

class AttendanceRec(
    var id: Int = 0, var registration_id: Int = 0, var day: Int = 1, var sequence: Int = 0,
    var status: String = "awaited", var signature_status: String = "missing", var signed_at: Long? = null,
    var replaced_by_id: Int? = null, var arrival_lateness: Int? = null, var departure_earliness: Int? = null,
    var meal_included: Boolean = false, var status_updated_at: Long? = null, var updated: Long = 0
) {
    @Transient var signature: ByteArray? = null
}

class TrainerAttRec(
    var id: Int = 0, var trainer_id: Int = 0, var section_id: Int = 0, var day: Int = 1, var sequence: Int = 0,
    var status: String = "awaited", var signed_at: Long? = null, var updated: Long = 0
) {
    @Transient var signature: ByteArray? = null
}

class CustomFieldRec(var id: Int = 0, var name: String = "", var type: String = "text", var entity: String = "trainee", var updated: Long = 0)

class CustomValueRec(var id: Int = 0, var trainee_id: Int = 0, var custom_field_id: Int = 0, var value: String = "", var updated: Long = 0)

class SurveyRec(
    var id: Int = 0, var name: String = "", var type: String = "survey", var allow_collective: Boolean = false,
    var anonymous_response: Boolean = false, var questions: JsonArray = JsonArray()
)

class SurveyEntryRec(
    var id: Int = 0, var survey_id: Int = 0, var registration_id: Int = 0, var web_token: String = "",
    var done: Boolean = false, var answers: JsonElement? = null, var sent_at: Long = 0
)

class TrainerSurveyEntryRec(
    var id: Int = 0, var survey_id: Int = 0, var section_id: Int = 0, var trainer_id: Int = 0,
    var web_token: String = "", var expires_in_days: Int = 7, var done: Boolean = false,
    var sent_at: Long = 0, var updated: Long = 0
)

class AbsenceRec(
    var id: Int = 0, var attendance_id: Int = 0, var registration_id: Int = 0, var day: Int = 1, var sequence: Int = 0, var absence_reason: String? = null, var is_justified: Boolean = false,
    var handled: Boolean = false, var proof_file_name: String? = null, var note: String? = null,
    var submitted_at: Long? = null, var until_days: Int = 7, var status: String? = null, var created: Long = 0,
    var updated: Long = 0
) {
    @Transient var proof: String? = null
}

class CommentRec(var id: Int = 0, var section_id: Int = 0, var day: Int = 0, var trainee_attendance_id: Int? = null, var content: String = "", var updated: Long = 0)

class RemoteSignatureRec(var id: Int = 0, var attendance_id: Int = 0, var status: String = "sent", var email_status: String = "Sent", var updated: Long = 0)

class ReleaseNote(var id: String = "", var title: String = "", var summary: String = "", var content_html: String = "", var days_ago: Int = 0)

/** The seed file's shape; lists the server then changes. */
class Store(
    var organization: Organization = Organization(),
    var trainers: MutableList<TrainerRec> = mutableListOf(),
    var trainee_users: MutableList<TraineeUserRec> = mutableListOf(),
    var trainees: MutableList<TraineeRec> = mutableListOf(),
    var trainings: MutableList<TrainingRec> = mutableListOf(),
    var sessions: MutableList<SessionRec> = mutableListOf(),
    var sections: MutableList<SectionRec> = mutableListOf(),
    var registrations: MutableList<RegistrationRec> = mutableListOf(),
    /** Seeded statuses; the other attendances are made from the registrations on load. */
    var attendances: MutableList<AttendanceRec> = mutableListOf(),
    var trainer_attendances: MutableList<TrainerAttRec> = mutableListOf(),
    var custom_fields: MutableList<CustomFieldRec> = mutableListOf(),
    var custom_field_values: MutableList<CustomValueRec> = mutableListOf(),
    var surveys: MutableList<SurveyRec> = mutableListOf(),
    var survey_entries: MutableList<SurveyEntryRec> = mutableListOf(),
    var trainer_survey_entries: MutableList<TrainerSurveyEntryRec> = mutableListOf(),
    var absences: MutableList<AbsenceRec> = mutableListOf(),
    var comments: MutableList<CommentRec> = mutableListOf(),
    var remote_signatures: MutableList<RemoteSignatureRec> = mutableListOf(),
    var release_notes: MutableList<ReleaseNote> = mutableListOf()
) {
    private var lastId = 1000

    fun nextId() = ++lastId

    companion object {
        fun load(file: File): Store {
            val store = Gson().fromJson(file.readText(), Store::class.java)
            store.complete()
            return store
        }
    }

    /** Makes each registration's attendances and each section trainer's attendances. */
    private fun complete() {
        val t = now()
        trainers.forEach { it.updated = t }
        trainees.forEach { it.updated = t }
        trainings.forEach { it.updated = t }
        sessions.forEach { it.updated = t }
        sections.forEach { it.updated = t }
        custom_fields.forEach { it.updated = t }
        custom_field_values.forEach { if (it.id == 0) it.id = nextId(); it.updated = t }
        val seeded = attendances.toList()
        attendances.clear()
        registrations.forEach { reg ->
            reg.updated = t
            section(reg.section_id)?.let { makeAttendances(it, reg) }
        }
        seeded.forEach { s ->
            attendances.find { it.registration_id == s.registration_id && it.day == s.day && it.sequence == s.sequence }?.let {
                if (s.status == "present") { it.signature_status = "signed"; it.signed_at = t }
                if (s.status == "absent") it.signature_status = "absent"
                it.status = s.status
            }
        }
        sections.forEach { section -> section.trainer_ids.forEach { makeTrainerAttendances(section, it) } }
        // a seeded absence names its attendance by registration, day and slot
        absences.forEach { abs ->
            attendances.find { it.registration_id == abs.registration_id && it.day == abs.day && it.sequence == abs.sequence }?.let {
                it.status = "absent"
                it.signature_status = "absent"
                abs.attendance_id = it.id
            }
            if (abs.id == 0) abs.id = nextId()
            abs.created = t
            abs.updated = t
        }
        absences.removeAll { attendance(it.attendance_id) == null }
        attendances.filter { it.status == "absent" && absenceOf(it.id) == null }
            .forEach { absences.add(AbsenceRec(nextId(), it.id, created = t, updated = t)) }
        trainer_survey_entries.forEach { it.sent_at = t; it.updated = t }
        survey_entries.forEach { it.sent_at = t }
    }

    fun makeAttendances(section: SectionRec, reg: RegistrationRec): List<AttendanceRec> =
        section.days.flatMap { d ->
            section.slots.indices.map { seq ->
                AttendanceRec(nextId(), reg.id, d.day_number, seq, updated = now()).also { attendances.add(it) }
            }
        }

    fun makeTrainerAttendances(section: SectionRec, trainerId: Int) {
        section.days.forEach { d ->
            section.slots.indices.forEach { seq ->
                trainer_attendances.add(TrainerAttRec(nextId(), trainerId, section.id, d.day_number, seq, updated = now()))
            }
        }
    }

    fun section(id: Int) = sections.find { it.id == id }
    fun session(id: Int) = sessions.find { it.id == id }
    fun training(id: Int) = trainings.find { it.id == id }
    fun trainer(id: Int) = trainers.find { it.id == id }
    fun trainee(id: Int) = trainees.find { it.id == id }
    fun registration(id: Int) = registrations.find { it.id == id }
    fun attendance(id: Int) = attendances.find { it.id == id }
    fun trainerAttendance(id: Int) = trainer_attendances.find { it.id == id }
    fun survey(id: Int) = surveys.find { it.id == id }
    fun sectionOf(a: AttendanceRec) = section(registration(a.registration_id)!!.section_id)!!
    fun traineeOf(a: AttendanceRec) = trainee(registration(a.registration_id)!!.trainee_id)!!
    fun trainingOf(section: SectionRec) = training(session(section.session_id)!!.training_id)!!
    fun traineesOfUser(user: TraineeUserRec) = trainees.filter { it.email.equals(user.email, true) }
    fun registrationsOfUser(user: TraineeUserRec): List<RegistrationRec> {
        val ids = traineesOfUser(user).map { it.id }
        return registrations.filter { ids.contains(it.trainee_id) }
    }
    fun attendancesOfSection(sectionId: Int): List<AttendanceRec> {
        val regIds = registrations.filter { it.section_id == sectionId }.map { it.id }
        return attendances.filter { regIds.contains(it.registration_id) }
    }
    fun absenceOf(attendanceId: Int) = absences.find { it.attendance_id == attendanceId }

    /** Touches the section so that trainee "updated_since" reads and trainer reads show a change. */
    fun touch(section: SectionRec) { section.updated = now() }

    /** An attendance set absent gets its absence record, which the trainee can justify. */
    fun setStatus(a: AttendanceRec, status: String) {
        a.status = status
        a.status_updated_at = now()
        a.updated = now()
        if (status == "absent" && absenceOf(a.id) == null) {
            absences.add(AbsenceRec(nextId(), a.id, created = now(), updated = now()))
        }
        touch(sectionOf(a))
    }

    // region JSON views (field names from the app's mapper classes)

    fun orgJson() = mapOf("id" to organization.id, "name" to organization.name)

    fun trainerJson(t: TrainerRec) = mapOf(
        "id" to t.id, "title" to t.title, "lastname" to t.lastname, "firstname" to t.firstname, "email" to t.email,
        "phone" to t.phone, "updated_at" to t.updated, "has_enabled_alerts" to t.has_enabled_alerts,
        "has_password" to (t.password != null), "organization" to orgJson()
    )

    fun traineeJson(t: TraineeRec) = mapOf(
        "id" to t.id, "title" to t.title, "lastname" to t.lastname, "firstname" to t.firstname, "email" to t.email,
        "establishment" to t.establishment, "registration_reference" to t.registration_reference, "phone" to t.phone,
        "address" to t.address, "zipcode" to t.zipcode, "city" to t.city, "country" to t.country, "updated_at" to t.updated
    )

    fun trainingJson(t: TrainingRec) = mapOf(
        "id" to t.id, "title" to t.title, "code" to t.code, "entity_name" to t.entity_name, "on_site" to t.on_site,
        "nb_of_days_float" to t.nb_of_days_float, "technical_sheet" to t.technical_sheet, "updated_at" to t.updated
    )

    fun sessionJson(s: SessionRec): Map<String, Any?> {
        val own = sections.filter { it.session_id == s.id }
        return mapOf(
            "id" to s.id, "entity_name" to s.entity_name, "code" to s.code, "city" to s.city,
            "start_at" to (own.minOfOrNull { it.start() } ?: 0L), "end_at" to (own.maxOfOrNull { it.end() } ?: 0L),
            "updated_at" to s.updated, "training" to trainingJson(training(s.training_id)!!)
        )
    }

    fun planningJson(section: SectionRec) = mapOf(
        "version" to 1,
        "days" to section.days.map { d ->
            mapOf(
                "date" to isoDate(section.slotStart(d.day_number, 0)), "day_number" to d.day_number,
                "slots" to section.slots.indices.map { seq ->
                    mapOf(
                        "duration" to section.slotDuration(seq), "start_at" to isoDate(section.slotStart(d.day_number, seq)),
                        "end_at" to isoDate(section.slotEnd(d.day_number, seq)), "name" to if (seq == 0) "morning" else "afternoon",
                        "sequence" to seq, "status" to section.slotStatus(d.day_number, seq)
                    )
                }
            )
        }
    )

    fun signatureUrl(base: String, kind: String, id: Int, signature: ByteArray?) =
        if (signature == null) null else "${base}signatures/$kind/$id.png"

    /** TraineeAttendanceSection / TraineeAttendanceBis / mapper.TraineeAttendance, all in one map. */
    fun attendanceJson(a: AttendanceRec, base: String): Map<String, Any?> {
        val reg = registration(a.registration_id)!!
        return mapOf(
            "id" to a.id, "trainee_id" to reg.trainee_id, "trainee" to traineeJson(trainee(reg.trainee_id)!!),
            "replaced_by_id" to a.replaced_by_id, "registration_id" to reg.id, "registration_code" to reg.code,
            "section_id" to reg.section_id, "sequence" to a.sequence, "day" to a.day, "status" to a.status,
            "signed_at" to a.signed_at, "updated_at" to a.updated, "signature_url" to signatureUrl(base, "trainee", a.id, a.signature),
            "signature_status" to a.signature_status, "meal_included" to a.meal_included,
            "arrival_lateness" to a.arrival_lateness, "departure_earliness" to a.departure_earliness,
            "status_updated_at" to a.status_updated_at?.toString(), "last_updated_timestamp" to a.updated.toString()
        )
    }

    fun trainerAttendanceJson(a: TrainerAttRec, base: String): Map<String, Any?> {
        val section = section(a.section_id)!!
        return mapOf(
            "id" to a.id, "trainer_id" to a.trainer_id, "trainer" to trainerJson(trainer(a.trainer_id)!!),
            "sequence" to a.sequence, "day" to a.day, "start_at" to section.slotStart(a.day, a.sequence),
            "end_at" to section.slotEnd(a.day, a.sequence), "status" to a.status, "signed_at" to a.signed_at,
            "updated_at" to a.updated, "signature_url" to signatureUrl(base, "trainer", a.id, a.signature),
            "registration" to mapOf("id" to a.trainer_id * 100000 + section.id, "code" to "${section.code}-T${a.trainer_id}")
        )
    }

    fun sectionJson(section: SectionRec, base: String): Map<String, Any?> {
        val session = session(section.session_id)!!
        return mapOf(
            "id" to section.id, "updated_at" to section.updated, "training_id" to session.training_id,
            "auto_create_teams_channel" to false, "code" to section.code, "duration" to section.minutes() / 60,
            "duration_as_float" to section.minutes() / 60.0, "planning" to planningJson(section),
            "start_at" to section.start(), "end_at" to section.end(), "status" to section.status(),
            "duration_in_minutes" to section.minutes(), "location" to section.location, "address" to section.address,
            "zipcode" to section.zipcode, "city" to section.city, "country" to section.country,
            "session" to sessionJson(session), "name" to section.name,
            "trainer_attendances" to trainer_attendances.filter { it.section_id == section.id }.map { trainerAttendanceJson(it, base) },
            "trainee_attendances" to attendancesOfSection(section.id).map { attendanceJson(it, base) },
            "trainer_registrations" to section.trainer_ids.mapNotNull { trainer(it) }.map {
                mapOf("id" to it.id * 100000 + section.id, "trainer_id" to it.id, "trainer_firstname" to it.firstname, "trainer_lastname" to it.lastname)
            }
        )
    }

    fun sectionSigningMode(section: SectionRec) =
        section.signing_mode ?: organization.trainee_app_settings.get("trainee_app_signing_mode")?.asString ?: "not_allowed"

    fun signDelay() = organization.trainee_app_settings.get("sign_before_slot_start_delay")?.asInt ?: 0

    /** TinSectionMapper, the trainee's view of a section. */
    fun tinSectionJson(section: SectionRec): Map<String, Any?> {
        val session = session(section.session_id)!!
        val training = training(session.training_id)!!
        return mapOf(
            "address" to section.address, "city" to section.city, "code" to section.code, "country" to section.country,
            "duration" to section.minutes() / 60, "end_at" to section.end(), "id" to section.id,
            "last_updated_timestamp" to section.updated, "location" to section.location, "name" to section.name,
            "planning" to planningJson(section), "session_code" to session.code, "session_id" to session.id,
            "settings" to mapOf("trainee_app_signing_mode" to sectionSigningMode(section), "sign_before_slot_start_delay" to signDelay()),
            "start_at" to section.start(), "status" to section.status(), "training_code" to training.code,
            "training_id" to training.id, "training_name" to training.title, "updated_at" to section.updated,
            "zipcode" to section.zipcode, "site_name" to section.site_name, "sign_before_slot_start_delay" to signDelay()
        )
    }

    fun absenceJson(abs: AbsenceRec): Map<String, Any?> {
        val a = attendance(abs.attendance_id)!!
        val reg = registration(a.registration_id)!!
        return mapOf(
            "trainee_id" to reg.trainee_id, "section_id" to reg.section_id, "id" to abs.id,
            "absence_reason" to abs.absence_reason, "is_justified" to abs.is_justified, "handled" to abs.handled,
            "proof_file_name" to abs.proof_file_name, "self_justification_submitted_at" to abs.submitted_at?.let { isoDate(it) },
            "self_justification_note" to abs.note, "self_justification_until" to isoDate(abs.created + abs.until_days * 86400L),
            "self_justification_status" to abs.status, "last_updated_timestamp" to abs.updated
        )
    }

    fun customValueJson(v: CustomValueRec) = mapOf(
        "trainee_id" to v.trainee_id, "custom_field_id" to v.custom_field_id, "updated_at" to isoDate(v.updated),
        "id" to v.id, "value" to v.value, "last_updated_timestamp" to v.updated
    )

    fun trainerSurveyEntryJson(e: TrainerSurveyEntryRec, base: String): Map<String, Any?> {
        val survey = survey(e.survey_id)!!
        return mapOf(
            "id" to e.id, "entry_url" to "${base}survey/${e.web_token}", "expires_at" to isoDate(e.sent_at + e.expires_in_days * 86400L),
            "is_done" to e.done, "last_sent_at" to isoDate(e.sent_at), "last_updated_timestamp" to e.updated,
            "section_id" to e.section_id, "survey_accessible_by_trainers" to true,
            "survey_anonymous_response" to survey.anonymous_response, "survey_id" to survey.id, "survey_name" to survey.name,
            "survey_trainer_results_access" to true, "survey_type" to survey.type, "trainer_id" to e.trainer_id,
            "web_token" to e.web_token
        )
    }

    // endregion
}
