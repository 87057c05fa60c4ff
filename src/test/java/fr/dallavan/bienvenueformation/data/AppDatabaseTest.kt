/*
 * Runs Room's AppDatabase directly against a plain Application, so none of MyApplication's start
 * is involved. Each test builds the database in open() the way the app's module does: the same
 * name, migrations and destructive fallback, plus main-thread queries so DAO calls return inline.
 * It closes the database afterwards. The tests cover the Int date converter's round trip, the
 * offline request queue, per-slot attendance counts and the day sheet, and a trainer's day queries
 * with their date-range and cancelled-section filters.
 */
package fr.dallavan.bienvenueformation.data

import androidx.room.Room
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.Session
import fr.dallavan.bienvenueformation.model.data.Synchro
import fr.dallavan.bienvenueformation.model.data.Trainee
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.Training
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // MyApplication joins the build with issue "App core gaps"
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    /**
     * fallbackToDestructiveMigration makes a version step with no listed migration drop and
     * recreate the tables rather than throw.
     */
    @Before
    fun open() {
        // opened as di/DatabaseModule.kt opens it
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "app-db")
            .allowMainThreadQueries()
            .addMigrations(
                MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6,
                MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26,
                MIGRATION_26_27, MIGRATION_27_28, MIGRATION_28_29, MIGRATION_29_30, MIGRATION_30_31,
                MIGRATION_31_32, MIGRATION_32_33, MIGRATION_33_34, MIGRATION_34_35,
                MIGRATION_43_44
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    @After
    fun close() = db.close()

    // A present-day date stored in an Int column reads back as the same second
    @Test
    fun aDateInAnIntColumnReadsBackTheSame() {
        val converter = DataConverter()
        // The 1_766_000_000_123 ms value is kept as 1_766_000_000 s, which is below Int's
        // 2_147_483_647 and so fits the column. The 123 ms are dropped, and reading it back gives
        // 1_766_000_000_000 ms.
        val now = Date(1_766_000_000_123L)
        assertEquals(1_766_000_000_000L, converter.fromTimestampInt(converter.dateToTimestampInt(now))!!.time)
    }

    @Test
    fun offlineQueueKeepsEachTrainersRequestsAndReplaysThemInOrder() {
        val dao = db.synchroDao()
        dao.insert(Synchro(0, 7, "PATCH_ATTENDANCE", listOf(3, 4), listOf("present"), 100L))
        dao.insert(Synchro(0, 8, "DELETE_SIGNATURE", listOf(5), listOf(), 200L))
        dao.insert(Synchro(0, 7, "PATCH_TRAINER", listOf(9), listOf("a", "b"), 300L))

        // Only trainer 7's two rows come back, in the order inserted (100 before 300). Trainer 8's
        // row is left out, and getNbElements counts the same set.
        val queue = dao.getAllByTrainer(7)
        assertEquals(listOf("PATCH_ATTENDANCE", "PATCH_TRAINER"), queue.map { it!!.targetKey })
        assertEquals(listOf(3, 4), queue[0]!!.targetIds)
        assertEquals(listOf("a", "b"), queue[1]!!.dataItems)
        assertEquals(2, dao.getNbElements(7))

        // replaying: the head goes once done, the next one follows
        dao.deleteById(queue[0]!!.id)
        // get() gives the oldest remaining row across all trainers, here trainer 8's, so the
        // replay head is not kept per trainer.
        assertEquals("DELETE_SIGNATURE", dao.get()!!.targetKey)
        assertEquals(listOf("PATCH_TRAINER"), dao.getAllByTrainer(7).map { it!!.targetKey })
        // On an empty table, get() returns null and the count is 0.
        dao.deleteAll()
        assertNull(dao.get())
        assertEquals(0, dao.getNbElements(7))
    }

    @Test
    fun aSlotsAttendancesAreCountedByStatusAndMeal() {
        val trainees = db.traineeDao()
        listOf(11 to "Zola", 12 to "Arendt", 13 to "Morin").forEach { (remote, name) ->
            trainees.insert(Trainee().apply { remoteId = remote; lastname = name; firstname = "F"; email = "$name@x.fr" })
        }
        val dao = db.traineeAttendanceDao()
        fun attendance(trainee: Int, status: String?, meal: Boolean?, sequence: Int = 0, day: Int = 2) =
            TraineeAttendance(remoteId = trainee * 10, traineeRemoteId = trainee, sequence = sequence, day = day,
                sectionId = 1, status = status, mealIncluded = meal)
        dao.insert(attendance(11, AttendanceStatusEnum.ATTENDANCE_PRESENT.value, true))
        dao.insert(attendance(12, AttendanceStatusEnum.ATTENDANCE_EXPECTED.value, true))
        dao.insert(attendance(13, AttendanceStatusEnum.ATTENDANCE_ABSENT.value, false))
        dao.insert(attendance(13, null, null, sequence = 1))
        dao.insert(attendance(11, AttendanceStatusEnum.ATTENDANCE_EXPECTED.value, true, day = 3))

        // Slot (section 1, day 2, sequence 0) holds a present attendance with a meal, an expected
        // one with a meal and an absent one without. That gives one expected, two meals whatever
        // the status, one meal for a present trainee and three rows. Trainee 11's day 3 row stays
        // out of every count.
        assertEquals(1, dao.getCountExpected(1, 2, 0))
        assertEquals(2, dao.getCountMealIncluded(1, 2, 0))
        assertEquals(1, dao.getCountMealIncludedPresent(1, 2, 0))
        assertEquals(3, dao.getNbSub(1, 2, 0))
        assertEquals(1, dao.getNbSub(1, 2, 1))
        // Sequence 1 holds one row with a null status: getNbSub counts it but getCountAny does
        // not.
        assertEquals(0, dao.getCountAny(1, 2, 1))

        // the day's sheet: both slots' attendances with their trainee, sorted by last name
        val sheet = dao.getForDay(2, 1)!!
        assertEquals(listOf("Arendt", "Morin", "Zola"), sheet.map { it!!.lastname })
        assertEquals("Zola@x.fr", sheet[2]!!.email)
        assertEquals(AttendanceStatusEnum.ATTENDANCE_PRESENT.value, sheet[2]!!.status)
        // Both of Morin's slots come back; sorted() is used because their order is not asserted.
        assertEquals(listOf(0, 1), dao.getForDayAndTrainee(2, 1, 13).map { it!!.sequence }.sorted())
    }

    @Test
    fun aTrainersDaysLeaveOutCancelledSectionsAndDatesOutOfRange() {
        fun section(id: Int, status: String?) = Section(id, Date(0), Date(0), status, "S$id", null, null, null, null,
            null, null, null, null, null, 1, null, Date(0), null, null)
        fun day(number: Int, sectionId: Int, at: Long, trainer: Int = 5) = Day(0, number, sectionId, 1, null, null, 1, null,
            Date(at), Date(at + 1), null, Date(at), null, null, "C", "S", null, listOf(4, 6), trainer, null)
        db.trainingDao().insert(Training(1, "T", "C", null, true, null, null, Date(0)))
        db.sessionDao().insert(Session(1, null, null, null, Date(0), Date(0), 1, Date(0)))
        db.sectionDao().insert(section(1, "open"))
        db.sectionDao().insert(section(2, SectionStatusEnum.STATUS_CANCELED.value))
        val dayDao = db.dayDao()
        dayDao.insert(day(1, 1, 1_000))
        dayDao.insert(day(2, 1, 2_000))
        dayDao.insert(day(1, 2, 1_500))
        dayDao.insert(day(3, 1, 9_000))
        dayDao.insert(day(1, 1, 1_200, trainer = 6))

        // Trainer 5's section 1 days at 1_000 and 2_000 fall inside 500..5_000. The 1_500 day is
        // in the cancelled section, the 9_000 day lies after the range, and the 1_200 day belongs
        // to trainer 6.
        val days = dayDao.findAllByTrainerId(5, Date(500), Date(5_000))!!
        assertEquals(listOf(1_000L, 2_000L), days.map { it!!.date.time })
        assertEquals(listOf(4, 6), days[0]!!.questionnairesResIds)
        assertEquals(2_000L, dayDao[2, 1]!!.startAt.time)
        // getLast(1) takes the highest day number in section 1, which is 3, even though that day
        // lies outside the range used above.
        assertEquals(3, dayDao.getLast(1)!!.dayNumber)
        // The delete spans every section, so only trainer 6's day remains in section 1.
        dayDao.deleteAllByTrainer(5)
        assertEquals(listOf(6), dayDao.getBySection(1).map { it.mainTrainerId })
    }
}
