/*
 * Shows a list of training days in a RecyclerView, one row per ItemUiTraining, and reports a tap
 * on a row as that row's Day. The owning fragment replaces the public list and then asks for a
 * full rebind. onBindViewHolder passes each item and the shared click callback to ViewHolder.bind.
 * bind fills the text fields, then chooses the status look, label and tap behaviour from the
 * section status.
 */
package fr.dallavan.bienvenueformation.ui.session

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DayRecyclerItemBinding
import fr.dallavan.bienvenueformation.model.data.Day
import fr.dallavan.bienvenueformation.model.enums.SectionStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.ItemUiTraining

/**
 * The list is read on every getItemCount and bind, so replacing it shows nothing until the caller
 * notifies the adapter of the change.
 */
class DayListAdapter(
    var list: List<ItemUiTraining>,
    private val clickListener: (Day) -> Unit
) :
    RecyclerView.Adapter<DayListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated without a parent, so the root layout params from XML are not kept;
        // bind sets them itself.
        return ViewHolder(
            DayRecyclerItemBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], clickListener)
    }

    class ViewHolder(private val binding: DayRecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            itemUiTraining: ItemUiTraining,
            clickListener: (Day) -> Unit
        ) {

            // MATCH_PARENT width makes each row span the whole list. The params are set on every
            // bind because the row has no params from inflation.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.root.layoutParams = params

            // The pattern gives a two-digit day and month followed by a four-digit year.
            binding.textDate.text =
                DateFormat.format("dd/MM/yyyy", itemUiTraining.day?.startAt)
            binding.textName.text = itemUiTraining.day?.trainingTitle
            // When the item has no section, the sub-name is an empty string rather than null text.
            binding.textSubName.text = itemUiTraining.section?.name ?: ""


            binding.numSession.text = itemUiTraining.day?.sessionCode
            binding.numSection.text = itemUiTraining.day?.sectionCode
            // Calling toString on the null-safe chain yields the text "null" when the day or its
            // dayNumber is absent.
            binding.numDay.text = itemUiTraining.day?.dayNumber.toString()


            // The status is compared with each enum's value, so a null or unrecognised status
            // falls to the else branch. The activated and enabled flags give four combinations,
            // one per known status: scheduled is activated only, ongoing is both, closed is
            // enabled only, and canceled is neither.
            val s = itemUiTraining.section?.status
            when {
                s == SectionStatusEnum.STATUS_SCHEDULED.value -> {
                    binding.statusLayout.isActivated = true
                    binding.statusText.isActivated = true
                    binding.statusLayout.isEnabled = false
                    binding.statusText.isEnabled = false

                    binding.statusText.setText(R.string.scheduled)


                    // Only scheduled, ongoing and closed rows forward taps. day!! throws if the
                    // item has no day when it is tapped.
                    binding.root.setOnClickListener {
                        clickListener(itemUiTraining.day!!)
                    }
                }

                s == SectionStatusEnum.STATUS_ONGOING.value -> {
                    binding.statusLayout.isActivated = true
                    binding.statusText.isActivated = true
                    binding.statusLayout.isEnabled = true
                    binding.statusText.isEnabled = true

                    binding.statusText.setText(R.string.ongoing)


                    binding.root.setOnClickListener {
                        clickListener(itemUiTraining.day!!)
                    }
                }

                s == SectionStatusEnum.STATUS_CLOSED.value -> {
                    binding.statusLayout.isActivated = false
                    binding.statusText.isActivated = false
                    binding.statusLayout.isEnabled = true
                    binding.statusText.isEnabled = true

                    binding.statusText.setText(R.string.closed)

                    binding.root.setOnClickListener {
                        clickListener(itemUiTraining.day!!)
                    }
                }

                s == SectionStatusEnum.STATUS_CANCELED.value -> {
                    binding.statusLayout.isActivated = false
                    binding.statusText.isActivated = false
                    binding.statusLayout.isEnabled = false
                    binding.statusText.isEnabled = false

                    binding.statusText.setText(R.string.canceled)

                    // The empty listener replaces any listener left on this recycled holder by an
                    // earlier binding, so tapping a canceled row does nothing.
                    binding.root.setOnClickListener {

                    }
                }


                else -> {
                    // For a missing or unknown status, the flags match the scheduled case, but the
                    // row has no label and no tap action.
                    binding.statusLayout.isActivated = true
                    binding.statusText.isActivated = true
                    binding.statusLayout.isEnabled = false
                    binding.statusText.isEnabled = false

                    binding.statusText.text = ""

                    binding.root.setOnClickListener {

                    }
                }
            }

        }

    }
}
