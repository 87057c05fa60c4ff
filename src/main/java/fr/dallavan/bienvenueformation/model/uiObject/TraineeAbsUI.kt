/*
 * Combines an absence record with the section, session and training it belongs to into one object
 * for display. Every field is nullable and defaults to null, so an empty instance can be built and
 * filled later.
 */
package fr.dallavan.bienvenueformation.model.uiObject

import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.model.data.Session
import fr.dallavan.bienvenueformation.model.data.TraineeAbs
import fr.dallavan.bienvenueformation.model.data.TraineeOrganisation
import fr.dallavan.bienvenueformation.model.data.Training
import fr.dallavan.bienvenueformation.utils.toStringWitchSeconde

import java.util.Date

data class TraineeAbsUI (
    var sectionTitle: String?=null,
    var sectionStartDateString: String?=null,
    var sectionEndDateString: String?=null,
    var sectionStartDate: Date?=null,
    var reference: String?=null,
    var traineeAbs: TraineeAbs?=null,
    var traineeOrganisation: TraineeOrganisation?=null,
    var selfJustificationUntil: String?=null,
    var selfJustificationUntilColor: Int?=null,
){

    /**
     * Keeps only the absence. The title, reference, dates and justification fields stay null.
     */
    constructor (traineeAbs: TraineeAbs): this() {
        this.traineeAbs=traineeAbs
    }

    constructor (section: Section,
                 session : Session,
                 training: Training,
                 traineeOrganisation: TraineeOrganisation?,
                 traineeAbs: TraineeAbs,
                 selfJustificationUntil: String?,
                 selfJustificationUntilColor: Int?,
    ): this() {
        sectionTitle = training.title
        // The section name is added on a second line under the training title only when it has
        // non-blank text.
        if (!section.name.isNullOrBlank()){
            sectionTitle+="\n"+section.name
        }
        // Example: codes A, B and C give "A - B - C".
        reference = section.code+" - "+session.code+" - "+training.code
        sectionStartDateString = section.startAt.toStringWitchSeconde()
        sectionEndDateString = section.endAt.toStringWitchSeconde()
        // The raw start date is kept beside its formatted text, so callers have a Date to work
        // with as well as display text.
        sectionStartDate = section.startAt
        this.traineeAbs=traineeAbs
        this.traineeOrganisation=traineeOrganisation
        this.selfJustificationUntil=selfJustificationUntil
        this.selfJustificationUntilColor=selfJustificationUntilColor
    }
}
