/*
 * Binds survey entries to rows of the dashboard notification layout, showing the survey name and a
 * formatted expiry date, with the icon tinted by whether that date has passed. The owning fragment
 * swaps `list` and notifies the adapter, and each row's click hands the entry's id to the
 * `onClickEvent` callback given at construction.
 */
package fr.dallavan.bienvenueformation.ui.trainerSurveyEntries

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.DashboardNotificationItemBinding
import fr.dallavan.bienvenueformation.model.data.TrainerSurveyEntries
import fr.dallavan.bienvenueformation.utils.stringToDate
import fr.dallavan.bienvenueformation.utils.toStringWitchSeconde

import java.util.Calendar

/**
 * `list` is mutable so the caller can replace its contents and then call a notify method, since
 * the adapter keeps no copy of its own.
 */
class TrainerSurveyEntriesAdapter(
    var list: List<TrainerSurveyEntries>,
    var onClickEvent: (trainerSurveyEntriesId: Int) -> Unit
) : RecyclerView.Adapter<TrainerSurveyEntriesAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = list[position]
        holder.bind(notification)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DashboardNotificationItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: DashboardNotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(trainerSurveyEntries: TrainerSurveyEntries) {
            // The binding is inflated without a parent, so the root gets no layout params from the
            // RecyclerView; setting MATCH_PARENT here makes each row span the full list width.
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.root.layoutParams = layoutParams
            // The `expires_to` resource receives the expiry string parsed by `stringToDate` and
            // reformatted with seconds by `toStringWitchSeconde`.
            binding.date.text = binding.root.context.getString(
                R.string.expire_to,
                stringToDate(trainerSurveyEntries.expiresAt).toStringWitchSeconde()
            )
            binding.tTitle.text = trainerSurveyEntries.surveyName
            // Red icon once the survey has expired, green otherwise
            if (stringToDate(trainerSurveyEntries.expiresAt) < Calendar.getInstance().time)
                binding.icon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.red), PorterDuff.Mode.SRC_IN)
            else
                binding.icon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.green), PorterDuff.Mode.SRC_IN)
            // The listener is set again on every bind, so a recycled row reports the id of the
            // entry it currently shows.
            binding.root.setOnClickListener {
                onClickEvent(trainerSurveyEntries.id)
            }
        }
    }
}
