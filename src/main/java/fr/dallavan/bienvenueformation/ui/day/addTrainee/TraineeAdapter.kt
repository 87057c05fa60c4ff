/*
 * Shows trainees in a RecyclerView, each row displaying last name, first name and email and
 * reporting taps through onClick. onCreateViewHolder inflates a row, and onBindViewHolder hands
 * list[position] to ViewHolder.bind, which fills the texts and wires the click; assigning list
 * calls no notify method here.
 */
package fr.dallavan.bienvenueformation.ui.day.addTrainee

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.databinding.ItemTraineeBinding
import fr.dallavan.bienvenueformation.model.data.Trainee
import timber.log.Timber

class TraineeAdapter(var onClick: (Trainee)->Unit) : RecyclerView.Adapter<TraineeAdapter.ViewHolder>(){


    inner class ViewHolder(var binding : ItemTraineeBinding):RecyclerView.ViewHolder(binding.root){

        fun bind(trainee: Trainee){



            // The row is inflated without a parent, so its root gets no layout params; setting
            // them here makes each row full width and content height.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.root.layoutParams = params

            binding.apply {

                this.tLastname.text = trainee.lastname
                this.tFirsname.text = trainee.firstname
                this.tEmail.text = trainee.email

                // The listener captures this bind's trainee, so a recycled holder reports the
                // trainee it was last bound to.
                binding.root.setOnClickListener{
                    onClick(trainee)
                }

                Timber.e("test  ${trainee.lastname} ${trainee.firstname} ${trainee.email}")


            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {


        return ViewHolder(ItemTraineeBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount(): Int {

        return list.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(list[position])


    }
    /**
     * Starts empty, so getItemCount returns 0 until a list is assigned.
     */
    var list : List<Trainee> = listOf()





}
