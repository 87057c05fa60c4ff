/*
 * Flattens a day, its section, session, training and trainee attendance into display-ready fields
 * for one training row, filled in by a single initFromData call.
 */
package fr.dallavan.bienvenueformation.model.mapper

import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.Session
import fr.dallavan.bienvenueformation.model.data.Trainer
import fr.dallavan.bienvenueformation.model.data.TraineeAttendance
import fr.dallavan.bienvenueformation.model.data.Training
import fr.dallavan.bienvenueformation.model.data.TrainerAttendance
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.utils.toStringHourMin

class ItemUiTraining() {

    var day: Day?=null
    var nbPresent= 0
    var nbSub= 0
    var session: Session? = null
    var training : Training? = null
    var startHour: String =""
    var endHour  : String = ""
    var address  :String=""
    var trainers: List<Trainer> = ArrayList()
    /**
     * Callers must run this before reading the fields, which otherwise keep their null, zero or
     * empty defaults.
     */
    fun initFromData(day: Day, section: Section, session: Session, training: Training, trainers: List<TrainerAttendance>, trainees: List<TraineeAttendance>){
        this.day = day
        this.section = section
        // Counts trainees whose status equals the present enum value; for example, 3 present out
        // of 5 trainees gives nbPresent 3 and nbSub 5.
        nbPresent =   trainees.count { it.status==AttendanceStatusEnum.ATTENDANCE_PRESENT.value }
        nbSub = trainees.size
        // Start and end times are turned into hour-minute strings by toStringHourMin.
        this.startHour = day.startAt.toStringHourMin()
        this.endHour =day.endAt.toStringHourMin()
        this.training = training
        this.session = session
        this.address = section.fullAdresse()
    }
    var section:Section? = null
}
