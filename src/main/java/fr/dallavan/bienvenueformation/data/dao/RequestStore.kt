/*
 * Holds SQL text as compile-time constants, which Kotlin requires for annotation arguments such as
 * Room's @Query. Private fragments are spliced into public constants with string templates, so
 * editing one fragment changes every query built from it: the attendance table name, its join with
 * Trainee, the slot filter and the notification visibility filter. Room binds each named
 * parameter, such as :sectionId, to the DAO method argument of the same name at every place it
 * occurs. Sect and AppDataStore below hold further queries and reusable pieces in the same way.
 */
package fr.dallavan.bienvenueformation.data.dao

/**
 * SQL of the DAOs' @Query annotations, over the tables that AppDatabase_Impl creates.
 */
object RequestStore {
    private const val TA = "trainee_attendance"
    /**
     * The join is an inner join, so every query built on this drops any attendance row whose
     * traineeRemoteId matches no Trainee.remoteId. The joined lastname, firstname and email
     * columns keep their plain names.
     */
    private const val TA_WITH_NAME = "SELECT $TA.*, Trainee.lastname, Trainee.firstname, Trainee.email FROM $TA INNER JOIN Trainee ON Trainee.remoteId = $TA.traineeRemoteId"
    /**
     * The fragment starts with a space and its own WHERE, so it must come straight after the FROM
     * clause, and further conditions follow it with AND. For example, SELECT_COUNT_NB_SUBSCRIBE
     * expands to SELECT COUNT(*) FROM trainee_attendance WHERE trainee_attendance.sectionId =
     * :sectionId AND ... = :sequence.
     */
    private const val TA_SLOT = " WHERE $TA.sectionId = :sectionId AND $TA.day = :day AND $TA.sequence = :sequence"

    // customFieldData
    const val SELECT_ALL_REQ = "SELECT * FROM customFieldData"
    const val SELECT_FOR_TRAINER_REQ = "SELECT * FROM customFieldData WHERE organisationId = :organisationId"
    const val SELECT_CUSTOM_FIELD_DATA_FROM_ID = "SELECT * FROM customFieldData WHERE id = :id"
    const val DELETE_CUSTOM_FIELD_DATA_FROM_ID = "DELETE FROM customFieldData WHERE id = :toDeleteId"

    // Day
    const val GET_DAY_FROM_DATE = "SELECT * FROM Day WHERE dayNumber = :dayNumber AND sectionId = :sectionId"
    /**
     * NOT IN keeps the days whose section is absent from the bound list, and Room expands :ids
     * into one placeholder per element.
     */
    const val SELECT_FROM_SECTION_ID = "SELECT * FROM Day WHERE sectionId NOT IN (:ids)"
    const val GET_SECTION_SUIVRE = "SELECT * FROM Day WHERE sectionId = :sectionId ORDER BY dayNumber ASC"
    /**
     * Sorting by dayNumber in descending order and keeping one row yields the section's
     * highest-numbered day, or no row when the section has no days.
     */
    const val GET_DAYS_LAST = "SELECT * FROM Day WHERE sectionId = :sectionId ORDER BY dayNumber DESC LIMIT 1"
    const val DELETE_DAYS_ALL = "DELETE FROM Day"
    const val DELETE_DAYS_BY_TRAINER = "DELETE FROM Day WHERE mainTrainerId = :trainerId"
    const val GET_ALL_DAYS_FROM_TRAINER = "SELECT * FROM Day WHERE mainTrainerId = :trainerId ORDER BY date ASC"
    const val GET_FORM = "SELECT * FROM Day WHERE id = :id"
    /**
     * This is the same text as GET_FORM under a second name.
     */
    const val GET_DAY_FROM_ID = GET_FORM
    const val GET_ALL_DAYS_FROM_TRAINER_NOT_REMOTE_NULL = "SELECT * FROM Day WHERE mainTrainerId = :trainerId AND calendarUid IS NOT NULL"
    /**
     * Both date bounds are inclusive. The IS NULL branch is needed because NULL <> :cancelStatus
     * is unknown in SQL, so without it sections with no status would be dropped: a NULL status is
     * kept, and a status equal to :cancelStatus is not. The inner join drops days whose sectionId
     * matches no Section.
     */
    const val GET_ALL_DAYS_FROM_TRAINER_BETWEEN_DATES = "SELECT Day.* FROM Day INNER JOIN Section ON Section.id = Day.sectionId WHERE Day.mainTrainerId = :trainerId AND Day.date >= :since AND Day.date <= :until AND (Section.status IS NULL OR Section.status <> :cancelStatus) ORDER BY Day.startAt ASC"

    // notificationBF: senderId holds the owner (trainer id or trainee uuid), targetId the day or attendance
    private const val NOTIFICATION_SHOWN = " AND (dateStart IS NULL OR dateStart <= :now)"
    const val GET_ALL_READ = "SELECT * FROM notificationBF WHERE senderId = :id AND status = :status$NOTIFICATION_SHOWN ORDER BY dateStart DESC"
    const val GET_ALL_READ_FOR_TRAINEE = "SELECT * FROM notificationBF WHERE senderId = :uuidTrainee AND status = :status$NOTIFICATION_SHOWN ORDER BY dateStart DESC"
    const val GET_ALL_FOR_TRAINER = "SELECT * FROM notificationBF WHERE senderId = :id$NOTIFICATION_SHOWN ORDER BY dateStart DESC"
    const val GET_ALL_EXCERPT_FOR_TRAINEE = "SELECT * FROM notificationBF WHERE senderId = :uuidTrainee$NOTIFICATION_SHOWN ORDER BY dateStart DESC"
    /**
     * For the same id and status, this counts exactly the rows GET_ALL_READ lists, because both
     * use the same filter.
     */
    const val COUNT_NOTIFICATION = "SELECT COUNT(*) FROM notificationBF WHERE senderId = :trainerId AND status = :status$NOTIFICATION_SHOWN"
    const val COUNT_NOTIFICATION_TRAINEE = "SELECT COUNT(*) FROM notificationBF WHERE senderId = :traineeUuid AND status = :status$NOTIFICATION_SHOWN"
    const val DELETE_ALL = "DELETE FROM notificationBF"
    const val GET_BY_ID = "SELECT * FROM notificationBF WHERE id = :id"
    const val GET_BY_ID_WITH_SYSTEM_ID = "SELECT * FROM notificationBF WHERE idSystemNotificationUUOD = :idSystem"
    const val GET_BY_ID_WITH_SYSTEM_ID_AND_TYPE = "SELECT * FROM notificationBF WHERE idSystemNotificationUUOD = :idSystem AND types = :type"
    /**
     * The comparison is strictly earlier than :date, and a NULL dateEnd never matches, so such
     * rows are never removed here.
     */
    const val DELETE_ALL_OLD = "DELETE FROM notificationBF WHERE dateEnd < :date AND status = :status"
    const val GET_BY_DAY_ID = "SELECT * FROM notificationBF WHERE targetId = :id"

    // organisationPreferenceData (OrganisationPreferenceDao_Impl)
    const val SELECT_ORGANISATION_PREFERENCE_DATA_FROM_TRAINER_ID = "SELECT organisationPreferenceData.* FROM organisationPreferenceData WHERE organizationId  = :organisationId"
    const val DELETE_ORGANISATION_PREFERENCE_DATA_BY_TRAINER_ID = "DELETE FROM organisationPreferenceData WHERE organizationId = :organisationId"

    // Section
    const val SELECT_ALL_FROM_SECTION = "SELECT * FROM Section"
    /**
     * Both bounds are inclusive. Because :currentDate appears twice,
     * SectionDao_Impl.getSectionOpen binds the date to two placeholders.
     */
    const val SECTION_OPEN_FROM_DATE = "SELECT id FROM Section WHERE startAt <= :currentDate AND endAt >= :currentDate"
    /**
     * endAt >= :currentDate keeps sections that are still running as well as future ones, with the
     * earliest start first.
     */
    const val LAST_SECTION_FROM_DATE = "SELECT * FROM Section WHERE endAt >= :currentDate ORDER BY startAt ASC"

    // Session
    const val SESSION_ALL = "SELECT * FROM Session"
    const val SESSION_GET = "SELECT * FROM Session WHERE id = :id"
    const val SESSION_DELETE_ALL = "DELETE FROM Session"

    // Trainee
    const val GET_TRAINEE = "SELECT * FROM Trainee WHERE id = :id"
    const val GET_ALL_TRAINEE = "SELECT * FROM Trainee"
    const val DELETE_TRAINEE_ALL = "DELETE FROM Trainee"

    // Trainee_abs (TraineeAbsDao_Impl)
    const val SELECT_ALL_FROM_TRAINEE_ID = "SELECT trainee_abs.* FROM trainee_abs  WHERE traineeId IN (:idsTrainee)"
    /**
     * A NULL handled value passes as if it matched :handled, so absences that were never marked
     * are included.
     */
    const val SELECT_ALL_FROM_TRAINER_ID_CAN_JUSTIFY = "SELECT trainee_abs.* FROM trainee_abs WHERE isJustified = :isJustified AND (handled = :handled OR handled IS NULL) AND traineeId IN (:idsTrainee) ORDER BY lastUpdatedTimestamp DESC"
    /**
     * An absence matches when either flag equals its parameter, so a row with a NULL handled can
     * only match through isJustified.
     */
    const val SELECT_ALL_FROM_TRAINER_ID_CAN_NOT_JUSTIFY = "SELECT trainee_abs.* FROM trainee_abs WHERE (isJustified = :isJustified OR handled = :handled)  AND traineeId IN (:idsTrainee) ORDER BY lastUpdatedTimestamp DESC"
    const val GET_FROM_ID = "SELECT trainee_abs.* FROM trainee_abs WHERE id = :id"
    /**
     * The LEFT JOIN followed by section.id IS NULL keeps only absences whose sectionId matches no
     * section, and that includes a NULL sectionId.
     */
    const val SELECT_ALL_FROM_TRAINEE_ID_WITCHOUT_SECTION = "SELECT trainee_abs.* FROM trainee_abs LEFT JOIN section ON section.id = sectionId  WHERE section.id IS NULL  AND traineeId IN (:idsTrainee)"
    const val DELETE_TRAINEE_ABS_FROM_IDS = "DELETE FROM trainee_abs WHERE id IN (:ids)"

    // traineeCustomFieldValue (TraineeCustomFieldValueDao_Impl)
    const val SELECT_TRAINEE_CUSTOM_FIELD_VALUE_FROM_ID = "SELECT traineeCustomFieldValue.* FROM traineeCustomFieldValue WHERE traineeId = :traineeId"
    const val SELECT_TRAINEE_CUSTOM_FIELD_VALUE_FROM_CUSTOM_FIELD_ID = "SELECT traineeCustomFieldValue.* FROM traineeCustomFieldValue WHERE id = :id"
    /**
     * There is no DISTINCT, so a traineeId comes back once per matching pair of trainee and
     * trainer attendance rows and can repeat.
     */
    const val SELECT_TRAINEE_CUSTOM_FIELD_VALUE_FROM_TRAINER_ID = "SELECT traineeCustomFieldValue.traineeId FROM traineeCustomFieldValue INNER JOIN trainee_attendance ON traineeCustomFieldValue.traineeId = trainee_attendance.traineeRemoteId INNER JOIN trainer_attendance ON trainer_attendance.sectionId = trainee_attendance.sectionId WHERE trainer_attendance.trainerId = :trainerId "

    // trainee_attendance
    const val getSelectByTraineeAndDayId = "$TA_WITH_NAME WHERE $TA.day = :day AND $TA.sectionId = :sectionId ORDER BY Trainee.lastname ASC"
    const val getSelectByTraineeAndDayAndSequenceId = "$TA_WITH_NAME WHERE $TA.day = :day AND $TA.sequence = :sequence AND $TA.sectionId = :sectionId ORDER BY Trainee.lastname ASC"
    const val GET_ATTENDANCE_FOR_DAY = "$TA_WITH_NAME WHERE $TA.day = :day AND $TA.sectionId = :sectionId AND $TA.status IN (:statusExpected, :statusPresent, :statusAbd) ORDER BY Trainee.lastname ASC"
    /**
     * The Trainee columns are aliased as traineeLastname, traineeFirstname and traineeEmail, so
     * the result type must read those names rather than the plain ones of TA_WITH_NAME.
     */
    const val GET_ATTENDANCE_FOR_SELF_SURVEY = "SELECT $TA.*, Trainee.lastname AS traineeLastname, Trainee.firstname AS traineeFirstname, Trainee.email AS traineeEmail FROM $TA INNER JOIN Trainee ON Trainee.remoteId = $TA.traineeRemoteId WHERE $TA.day = :day AND $TA.sequence = :sequence AND $TA.sectionId = :sectionId ORDER BY Trainee.lastname ASC"
    const val SELECT_COUNT_ATTENDANCE_EXPECTED = "SELECT COUNT(*) FROM $TA$TA_SLOT AND $TA.status = :statusAttendanceExpected"
    /**
     * Only rows whose mealIncluded equals 1 are counted; rows holding 0 or NULL are left out.
     */
    const val SELECT_COUNT_ATTENDANCE_MEAL_INCLUDED = "SELECT COUNT(*) FROM $TA$TA_SLOT AND $TA.mealIncluded = 1"
    const val SELECT_COUNT_ATTENDANCE_MEAL_INCLUDED_AND_PRESENT = "SELECT COUNT(*) FROM $TA$TA_SLOT AND $TA.mealIncluded = 1 AND $TA.status = :statusAttendancePresent"
    /**
     * This counts the slot's rows that carry any status, whereas SELECT_COUNT_NB_SUBSCRIBE counts
     * all of them.
     */
    const val SELECT_COUNT_ATTENDANCE_ANY = "SELECT COUNT(*) FROM $TA$TA_SLOT AND $TA.status IS NOT NULL"
    const val SELECT_COUNT_NB_SUBSCRIBE = "SELECT COUNT(*) FROM $TA$TA_SLOT"
    const val getSelectByTraineeAndDayAndSectionId = "SELECT * FROM $TA WHERE day = :day AND sectionId = :sectionId AND traineeRemoteId = :traineeRemoteId"
    const val getSelectByDayBetweenSequence = "SELECT * FROM $TA$TA_SLOT"
    const val GET_TRAINEE_ATTENDANCE_FOR_ADD_EMARGER = "$TA_WITH_NAME$TA_SLOT AND $TA.traineeRemoteId = :traineeRemoteId"

    // trainee_registration
    const val TRAINEE_REGISTRATION_GET = "SELECT * FROM trainee_registration WHERE id = :id"
    const val TRAINEE_REGISTRATION_GET_BY_TRAINEES = "SELECT * FROM trainee_registration WHERE traineeId = :traineeId"
    /**
     * trainee_registration.traineeId is matched against Trainee.remoteId, not Trainee.id, and the
     * rows are then filtered by the trainee's UUID.
     */
    const val TRAINEE_REGISTRATION_GET_BY_TRAINEE_UUID = "SELECT trainee_registration.* FROM trainee_registration INNER JOIN Trainee ON Trainee.remoteId = trainee_registration.traineeId WHERE Trainee.userTraineeUUid = :traineeUuid"
}

object Sect {
    object RssUpdate {
        const val GET_ALL_REQ = "SELECT * FROM rss_update"
        const val GET_FROM_ID = "SELECT * FROM rss_update WHERE id = :id"
        const val GET_FROM_REMOTE_ID = "SELECT * FROM rss_update WHERE remoteId = :remoteId"
        const val GET_BY_VERSION_NAME = "SELECT * FROM rss_update WHERE versionName = :versionName"
    }

    object Questionnaire {
        /**
         * Ordering by id in descending order and keeping one row returns the response with the
         * highest id for this questionnaire and trainee, or no row.
         */
        const val GET_CURRENT_RES = "SELECT * FROM questionnaire_res WHERE questionnaireId = :questionnaireId AND traineeId = :traineeId ORDER BY id DESC LIMIT 1"
    }
}

object AppDataStore {
    /**
     * The leading space lets the constant be appended straight after a column name, as in "ORDER
     * BY date" + DESC.
     */
    const val ASC = " ASC"
    const val DESC = " DESC"
    /**
     * The parentheses make this a scalar subquery that can stand as a value inside another query.
     * On an empty userPreferenceData table MAX yields NULL, and any comparison against it is then
     * never true.
     */
    const val LAST_SYNCHRO_DATE_AS_SQL = "(SELECT MAX(lastSynchro) FROM userPreferenceData)"
}
