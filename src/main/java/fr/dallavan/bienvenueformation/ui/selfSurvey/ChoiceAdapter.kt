/*
 * Shows a list of Choice items as checkable rows in a RecyclerView, each with an optional picture
 * loaded by Picasso. onBindViewHolder passes each Choice to the single view holder type. The
 * holder sets the check state from the answers already stored in questionRes, then reports every
 * later check change through onItemClick with the choice and its new state. The adapter keeps no
 * state beyond the list and questionRes given at construction.
 */
package fr.dallavan.bienvenueformation.ui.selfSurvey

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import fr.dallavan.bienvenueformation.databinding.ChoiceChoiseUniqueItemBinding
import fr.dallavan.bienvenueformation.model.data.Choice
import fr.dallavan.bienvenueformation.model.data.QuestionRes

class ChoiceAdapter(private val list: List<Choice>, private val onItemClick: (Choice, Boolean) -> Unit,
                    private val questionRes: QuestionRes? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without a parent, so the root's layout params from XML are not applied; bind
        // sets them explicitly instead.
        val binding = ChoiceChoiseUniqueItemBinding.inflate(LayoutInflater.from(parent.context))
        return ChoiceUniqueViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChoiceUniqueViewHolder -> holder.bind(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ChoiceUniqueViewHolder(var binding: ChoiceChoiseUniqueItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(choice: Choice) {
            // Item takes the full width and wraps its content in height
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.root.layoutParams = params
            // The old listener is cleared before isChecked is set, and the new one is attached at
            // the end of bind. Without this, a recycled row's listener would fire onItemClick for
            // its previous choice while the state is being reset.
            binding.choiseCheck.setOnCheckedChangeListener(null)
            // A row is checked only when questionRes is present and its res contains this choice's
            // value; a null questionRes or null res gives false.
            binding.choiseCheck.isChecked = questionRes?.res?.contains(choice.value) == true
            binding.choiseCheck.text = choice.value

            // Picture
            binding.choiseImage.isVisible = false
            // The image stays hidden until Picasso reports success; the progress bar is hidden on
            // either success or error.
            if(choice.picture != null) {
                Picasso.get().load(choice.picture)
                    .into(binding.choiseImage, object : Callback {
                        override fun onSuccess() {
                            binding.choiseImage.isVisible = true
                            binding.progressBar.isVisible = false
                        }

                        override fun onError(e: Exception) {
                            binding.progressBar.isVisible = false
                        }
                    })
            }

            // Listener
            binding.choiseCheck.setOnCheckedChangeListener { _, isChecked ->
               onItemClick.invoke(choice, isChecked)
            }
        }
    }
}
