/*
 * Backs a RecyclerView whose rows are either connection methods (MethodsAvailableUI) or
 * organisations (TrainerInfo), both drawn with one item layout. Each row hands its raw item to the
 * click lambda, and the caller checks its type.
 */
package fr.dallavan.bienvenueformation.ui.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.dallavan.bienvenueformation.api.apiObjects.info.TrainerInfo
import fr.dallavan.bienvenueformation.databinding.ItemConnectionBinding
import fr.dallavan.bienvenueformation.model.mapper.MethodsAvailableUI

class LoginAdapter(var list :List<Any>, var click: (Any) -> Unit) : RecyclerView.Adapter<LoginAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemConnectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(var binding: ItemConnectionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Any) {
            when (item) {
                is MethodsAvailableUI -> {
                    binding.tType.visibility = View.VISIBLE
                    binding.tType.text = item.name
                    // Only pin-code methods show their value. Other types blank it, so a recycled
                    // row shows no stale value.
                    if (item.type == "pin-code") {
                        binding.tValue.text = item.value
                    } else {
                        binding.tValue.text = ""
                    }
                }
                is TrainerInfo -> {
                    // tType is set VISIBLE or GONE on each bind because holders are reused. Other
                    // item types leave the row's views unchanged.
                    binding.tType.visibility = View.GONE
                    binding.tValue.text = item.organization.name
                }
            }
            // The listener is replaced on every bind, so a recycled holder reports its current
            // item.
            binding.root.setOnClickListener {
                click(item)
            }
        }
    }
}
