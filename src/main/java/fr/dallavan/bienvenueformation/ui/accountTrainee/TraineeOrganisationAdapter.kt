/*
 * Binds each TraineeOrganisationUi in `list` to a card that shows the organisation icon, the
 * organisation name and the trainee name. The adapter creates the holders and indexes `list`, and
 * the inner ViewHolder does the per-item work: it sizes the card from `currentMaxWidth`, loads the
 * icon with Picasso and forwards clicks to `onActionClick`. A loading spinner is shown at the
 * start of each bind and hidden once the icon load ends, whether it succeeds or fails.
 */
package fr.dallavan.bienvenueformation.ui.accountTrainee

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ItemTraineeOrgaBinding
import fr.dallavan.bienvenueformation.model.uiObject.TraineeOrganisationUi

class TraineeOrganisationAdapter(
    var list: List<TraineeOrganisationUi>,
    var currentMaxWidth: Int,
    var currentMaxHeight: Int,
    var onActionClick: (TraineeOrganisationUi) -> Unit,
) : RecyclerView.Adapter<TraineeOrganisationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemTraineeOrgaBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * Inner, so that bind can read the adapter's `list` size and `currentMaxWidth`.
     */
    inner class ViewHolder(var binding: ItemTraineeOrgaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TraineeOrganisationUi) {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Example: with currentMaxWidth 1000 px and a density of 2, 8dp is 16 px, so the width
            // is (500 - 16) * 0.80 = 387.2, truncated to 387 px.
            if (list.size > 1) {
                // Several organisations: each card takes 80% of half the width, minus an 8dp margin
                params.width = ((currentMaxWidth / 2 - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f, binding.root.context.getResources().getDisplayMetrics()
                )) * 0.80).toInt()
            }
            // Fresh params are set on every bind, so a reused holder in a one-item list goes back
            // to WRAP_CONTENT.
            binding.root.layoutParams = params
            // Holders are recycled, so the spinner is shown again before each new load.
            binding.iconLoading.visibility = View.VISIBLE

            if (item.orgaIconUrl.isNotEmpty()) {
                Picasso.get().load(item.orgaIconUrl)
                    .into(binding.iIconOrga, object : Callback {
                        override fun onSuccess() {
                            binding.iconLoading.visibility = View.GONE
                        }

                        override fun onError(e: Exception?) {
                            binding.iconLoading.visibility = View.GONE
                        }

                    })
            } else {
                // Drops any load still pending on this recycled view, which would otherwise
                // replace the placeholder with the previous item's icon.
                Picasso.get().cancelRequest(binding.iIconOrga)
                binding.iIconOrga.setImageResource(R.drawable.ic_image)
                binding.iconLoading.visibility = View.GONE
            }
            binding.tOrga.text = item.orgaName
            binding.tName.text = item.traineeName
            binding.root.setOnClickListener {
                onActionClick.invoke(item)
            }
        }
    }
}
