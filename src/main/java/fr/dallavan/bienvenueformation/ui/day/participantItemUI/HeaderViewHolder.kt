/*
 * Base for the phone and tablet section headers of the participants list, each binding either a
 * trainer or a trainee header. The owner must set asSignature before binding, and section and day
 * stay null until a subclass stores them.
 */
package fr.dallavan.bienvenueformation.ui.day.participantItemUI

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.data.Section
import fr.dallavan.bienvenueformation.ui.day.ParticipantsAdapter

abstract class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view){
    var view: View = view
    var asSignature: Boolean = false
    protected var section: Section? = null
    protected var day: Day? = null

    abstract fun bindTrainer(
        header: ParticipantsAdapter.HeaderTrainer,
        section: Section,
        day: Day,
        nbParticipantText: String
    )
    abstract fun bindTrainee(
        header: ParticipantsAdapter.HeaderTrainee,
        section: Section,
        day: Day,
        nbParticipantText: String
    )
}
