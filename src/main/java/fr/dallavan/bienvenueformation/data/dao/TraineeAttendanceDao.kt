/*
 * Room access to TraineeAttendance rows, each tied to a section, a day row, a sequence and a
 * trainee, with a local id and a separate remote id. Rows are found by those keys, mapped between
 * local and remote ids, counted through RequestStore queries, and listed while their signature
 * bytes are still null. Some reads have a blocking form and a LiveData form that re-emits on table
 * changes. The duplicate queries return the extra rows of each key group.
 */
package fr.dallavan.bienvenueformation.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWitchTrainee
import fr.dallavan.bienvenueformation.model.pojo.TraineeAttendanceWithName
import java.util.Date

@Dao
interface TraineeAttendanceDao {

    @Insert
    fun insert(traineeAttendance: TraineeAttendance)

    @Update
    fun update(attendance: TraineeAttendance)

    @Delete
    fun delete(attendance: TraineeAttendance)

    /**
     * Sets only the remote id of the row with the given local id and leaves its other columns
     * untouched, unlike update, which writes the whole entity.
     */
    @Query("UPDATE " + TraineeAttendance.TABLE_NAME + " SET " + TraineeAttendance.ID_REMOTE_FIELD + " = :remoteId WHERE " + TraineeAttendance.ID_FIELD + " = :id")
    fun updateRemoteId(id: Int, remoteId : Int)

    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
            TraineeAttendance.SEQUENCE_ID_FIELD + " = :sequence AND " +
            TraineeAttendance.DAYS_FOREIGN_KEY + " = :day AND " +
            TraineeAttendance.TRAINEE_ID_REMOTE_FIELD + " = :traineeRemoteId AND " +
            TraineeAttendance.ID_SECTION_REMOTE_FIELD + " = :sectionId")
    /**
     * Matches all four keys. If several rows share those keys, Room returns the first one found;
     * it returns null when none match.
     */
    fun get(sectionId: Int, day: Int, sequence: Int, traineeRemoteId: Int): TraineeAttendance?

    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " + TraineeAttendance.ID_REMOTE_FIELD + " = :remoteId")
    fun getByRemoteId(remoteId: Int): TraineeAttendance?

    @Query("SELECT MIN(" + TraineeAttendance.ID_FIELD + ") FROM " + TraineeAttendance.TABLE_NAME)
    fun getLastTempId(): Int?

    @Query("SELECT " + TraineeAttendance.ID_FIELD + " FROM " + TraineeAttendance.TABLE_NAME + " WHERE " + TraineeAttendance.ID_REMOTE_FIELD + " = :id")
    fun getLocalIdFromRemoteId(id: Int): Int

    /**
     * Returns one remote id per matching row, in no guaranteed order, so the output does not line
     * up with ids. Unknown ids are dropped and repeated ids collapse: [3, 3, 8] with only row 3
     * stored gives one value.
     */
    @Query("SELECT " + TraineeAttendance.ID_REMOTE_FIELD + " FROM " + TraineeAttendance.TABLE_NAME + " WHERE " + TraineeAttendance.ID_FIELD + " in (:ids)")
    fun getRemoteIdsFromLocalIds(ids: List<Int>): List<Int>

    /**
     * Follows the same rules in the other direction: missing remote ids drop out and input order
     * is not kept.
     */
    @Query("SELECT " + TraineeAttendance.ID_FIELD + " FROM " + TraineeAttendance.TABLE_NAME + " WHERE " + TraineeAttendance.ID_REMOTE_FIELD + " in (:ids)")
    fun getLocalIdsFromRemoteIds(ids: List<Int>): List<Int>

    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
            TraineeAttendance.TRAINEE_ID_REMOTE_FIELD + " IN (:idsTrainee) AND " +
            TraineeAttendance.ATTENDANCE_DATE_FIELD + " > :startInterval ORDER BY "+ TraineeAttendance.ATTENDANCE_DATE_FIELD +" ASC LIMIT :maxRes")
    /**
     * Takes only dates strictly after startInterval, earliest first, up to maxRes rows. A maxRes
     * of 0 gives an empty list, and a negative value removes the limit in SQLite.
     */
    fun getNextAttendance(idsTrainee: List<Int>, startInterval : Date, maxRes : Int) : List<TraineeAttendance>

    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
            TraineeAttendance.ID_FIELD + " = :remoteId")
    /**
     * The parameter is named remoteId but is compared with the local ID_FIELD column; the row is
     * mapped into TraineeAttendanceWithName.
     */
    fun getForSign(remoteId: Int): LiveData<TraineeAttendanceWithName?>?

    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME)
    fun getAll(): List<TraineeAttendance?>?

    @Query("DELETE FROM " + TraineeAttendance.TABLE_NAME)
    fun deleteAll()

    /**
     * Each id in the list becomes one IN placeholder, so an empty list deletes nothing.
     */
    @Query("DELETE FROM " + TraineeAttendance.TABLE_NAME + " WHERE " + TraineeAttendance.ID_FIELD + " IN (:traineeAttendanceIds)")
    fun deleteByIds(traineeAttendanceIds: List<Int?>?)

    @Query("DELETE FROM " + TraineeAttendance.TABLE_NAME + " WHERE " + TraineeAttendance.ID_FIELD + " = :id")
    fun deleteById(id : Int)

    /**
     * The section's attendances of the given trainees.
     */
    @Query(
        "SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
                TraineeAttendance.TRAINEE_ID_REMOTE_FIELD + " IN (:idsTrainee) AND " +
                TraineeAttendance.ID_SECTION_REMOTE_FIELD + " = :sectionId"
    )
    /**
     * Matches the section on ID_SECTION_REMOTE_FIELD, whereas getIdsBySection and deleteByIdDay
     * use SECTION_ID_FIELD. An empty idsTrainee list returns no rows.
     */
    fun getAllBySection(idsTrainee : List<Int>, sectionId: Int) : List<TraineeAttendance>

    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
            TraineeAttendance.ID_SECTION_REMOTE_FIELD + " = :sectionId AND " +
            TraineeAttendance.DAYS_FOREIGN_KEY + " = :day")
    /**
     * Returns every row for that day in the section, whatever the trainee or sequence.
     */
    fun getAllBySectionAndDay(sectionId: Int, day: Int): List<TraineeAttendance>

    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME +
            " WHERE " + TraineeAttendance.TRAINEE_ID_REMOTE_FIELD + " IN (:idsTrainee) AND " +
            TraineeAttendance.ATTENDANCE_DATE_FIELD + " >= :startInterval AND " +
            TraineeAttendance.ATTENDANCE_DATE_FIELD + " <= :endInterval")
    /**
     * Both bounds are inclusive, so a row dated exactly endInterval is kept; a start later than
     * the end returns nothing.
     */
    fun getAllByTraineeAndDate(idsTrainee: List<Int>, startInterval: Date, endInterval: Date): List<TraineeAttendance>

    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
            TraineeAttendance.TRAINEE_ID_REMOTE_FIELD + " IN (:idsTrainee)")
    fun getAllByTrainee(idsTrainee: List<Int>): List<TraineeAttendance>

    /**
     * The subquery turns the section into its Day ids, so only attendances on that section's days
     * are listed. Of those, only rows with signByteArray null are returned, ordered by
     * TraineeAttendance.SMALL_NAME.
     */
    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
            TraineeAttendance.DAYS_FOREIGN_KEY + " IN ( " +
            "SELECT " + Day.ID_FIELD + " FROM " + Day.TABLE_NAME + " WHERE " +
            Day.SECTION_FIELD + " = :sectionId) AND signByteArray IS NULL ORDER BY " +
            TraineeAttendance.SMALL_NAME +
            AppDataStore.ASC)
    /**
     * AppDataStore.ASC is appended with no separator, so it must begin with a space.
     */
    fun getAllWithoutSignature(sectionId: Int): List<TraineeAttendance>

    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
            TraineeAttendance.TRAINEE_UUID_FIELD + " = :uuid")
    /**
     * Matches on the trainee UUID column rather than on the remote trainee id that the other
     * trainee queries use.
     */
    fun getAllByTraineeUuid(uuid: String): List<TraineeAttendance>

    @Query(RequestStore.getSelectByTraineeAndDayId)
    fun getForDayLive(day: Int, sectionId: Int): LiveData<List<TraineeAttendance>>

    /**
     * The three status defaults come from AttendanceStatusEnum and are bound by name into the
     * query; Java callers must supply them.
     */
    @Query(RequestStore.GET_ATTENDANCE_FOR_DAY)
    fun getForDay(
        day: Int,
        sectionId: Int,
        statusExpected: String? = AttendanceStatusEnum.ATTENDANCE_EXPECTED.value,
        statusPresent: String? = AttendanceStatusEnum.ATTENDANCE_PRESENT.value,
        statusAbd: String? = AttendanceStatusEnum.ATTENDANCE_ABSENT.value
    ): List<TraineeAttendanceWithName>

    @Query(RequestStore.GET_ATTENDANCE_FOR_SELF_SURVEY)
    fun getForSelfSurvey(
        day: Int, sequence: Int, sectionId: Int
    ): List<TraineeAttendanceWitchTrainee?>?

    @Query(RequestStore.SELECT_COUNT_ATTENDANCE_EXPECTED)
    fun getCountExpected(sectionId: Int, day: Int, sequence: Int, statusAttendanceExpected: String? = AttendanceStatusEnum.ATTENDANCE_EXPECTED.value): Int

    /**
     * Returns Int?, so callers must handle a null count.
     */
    @Query(RequestStore.SELECT_COUNT_ATTENDANCE_MEAL_INCLUDED)
    fun getCountMealIncluded(sectionId: Int, day: Int, sequence: Int): Int?

    @Query(RequestStore.SELECT_COUNT_ATTENDANCE_MEAL_INCLUDED_AND_PRESENT)
    fun getCountMealIncludedPresent(
        sectionId: Int, day: Int, sequence: Int, statusAttendancePresent: String? = AttendanceStatusEnum.ATTENDANCE_PRESENT.value
    ): Int?

    @Query(RequestStore.SELECT_COUNT_ATTENDANCE_ANY)
    fun getCountAny(sectionId: Int, day: Int, sequence: Int): Int

    /**
     * Returned as a MutableList, so the caller may change the list itself; the stored rows stay
     * unchanged until written back with update.
     */
    @Query(RequestStore.getSelectByTraineeAndDayAndSectionId)
    fun getForDayAndTrainee(day: Int, sectionId: Int, traineeRemoteId: Int): MutableList<TraineeAttendance>

    @Query(RequestStore.getSelectByDayBetweenSequence)
    fun getAllByDayAndSequence(sectionId: Int, day: Int, sequence: Int): MutableList<TraineeAttendance>

    @Query(RequestStore.GET_TRAINEE_ATTENDANCE_FOR_ADD_EMARGER)
    fun getAddEmarger(
        traineeRemoteId: Int, day: Int, sequence: Int, sectionId: Int
    ): TraineeAttendanceWithName?

    @Query(RequestStore.SELECT_COUNT_NB_SUBSCRIBE)
    fun getNbSub(sectionId: Int, day: Int, sequence: Int): Int

    /**
     * The LiveData re-emits when the table changes.
     */
    @Query(RequestStore.getSelectByTraineeAndDayAndSequenceId)
    fun getForRemoteSignature(day: Int, sequence: Int, sectionId: Int): LiveData<List<TraineeAttendanceWithName?>?>?

    @Query(RequestStore.SELECT_COUNT_NB_SUBSCRIBE)
    fun countNbtrainee(day: Int, sequence: Int, sectionId: Int): LiveData<Int?>

    /**
     * countNbtrainee, getNbSub and this method run the same query with their parameters in
     * different orders. Room binds by name, so the order does not matter, but the names must stay
     * as they are.
     */
    @Query(RequestStore.SELECT_COUNT_NB_SUBSCRIBE)
    fun getNbSubLiveData(sectionId: Int, day: Int, sequence: Int): LiveData<Int?>

    @Query("SELECT " + TraineeAttendance.ID_FIELD + " FROM " + TraineeAttendance.TABLE_NAME + " WHERE " + TraineeAttendance.SECTION_ID_FIELD + " = :sectionId")
    fun getIdsBySection(sectionId: Int): List<Int>

    /**
     * Deletes every attendance of one day in the section, matching on SECTION_ID_FIELD like
     * getIdsBySection.
     */
    @Query("DELETE FROM " + TraineeAttendance.TABLE_NAME + " WHERE " + TraineeAttendance.SECTION_ID_FIELD + " = :sectionId AND " + TraineeAttendance.DAYS_FOREIGN_KEY + " = :day")
    fun deleteByIdDay(sectionId: Int, day: Int)


    /**
     * Keeps only rows whose signature is not stored yet.
     */
    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
            TraineeAttendance.TRAINEE_UUID_FIELD + " = :traineeUuid AND signByteArray IS NULL")
    /**
     * signByteArray is written literally here, as in getAllWithoutSignature, so both queries break
     * if that column is renamed.
     */
    fun getAllWithoutSignatureBytraineeUuid(traineeUuid: String): List<TraineeAttendance>

    // Attendances of the section that duplicate an earlier one (same trainee, day and sequence)
    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
            TraineeAttendance.ID_SECTION_REMOTE_FIELD + " = :sectionId AND " +
            TraineeAttendance.ID_FIELD + " NOT IN (SELECT MIN(" + TraineeAttendance.ID_FIELD + ") FROM " + TraineeAttendance.TABLE_NAME +
            " WHERE " + TraineeAttendance.ID_SECTION_REMOTE_FIELD + " = :sectionId GROUP BY " +
            TraineeAttendance.TRAINEE_ID_REMOTE_FIELD + ", " + TraineeAttendance.DAYS_FOREIGN_KEY + ", " + TraineeAttendance.SEQUENCE_ID_FIELD + ")")
    /**
     * The subquery keeps the smallest id of each trainee, day and sequence group, and every other
     * row is returned: ids 4, 9 and 12 in one group return 9 and 12. The query only reads; removal
     * is a separate step, such as deleteByIds.
     */
    fun cleanDuplicateAttendance(sectionId: Int): List<TraineeAttendance>

    // Attendances of the trainee that duplicate an earlier one (same section, day and sequence)
    @Query("SELECT * FROM " + TraineeAttendance.TABLE_NAME + " WHERE " +
            TraineeAttendance.TRAINEE_ID_REMOTE_FIELD + " = :traineeRemoteId AND " +
            TraineeAttendance.ID_FIELD + " NOT IN (SELECT MIN(" + TraineeAttendance.ID_FIELD + ") FROM " + TraineeAttendance.TABLE_NAME +
            " WHERE " + TraineeAttendance.TRAINEE_ID_REMOTE_FIELD + " = :traineeRemoteId GROUP BY " +
            TraineeAttendance.ID_SECTION_REMOTE_FIELD + ", " + TraineeAttendance.DAYS_FOREIGN_KEY + ", " + TraineeAttendance.SEQUENCE_ID_FIELD + ")")
    /**
     * Applies the same minimum-id-per-group rule, keyed on section, day and sequence, for one
     * trainee; a trainee with no rows gets an empty list.
     */
    fun cleanDuplicateAttendanceByTrainee(traineeRemoteId: Int): List<TraineeAttendance>

}
