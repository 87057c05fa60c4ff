/*
 * Shows one switch per UiNotificationSwitch in a RecyclerView and reports each user toggle through
 * onclickAction, passing the switch's new checked state and the item's enum. onCreateViewHolder
 * inflates a row, and onBindViewHolder hands the element at that position to ViewHolder.bind,
 * which sets up the row and its listener.
 */
package fr.dallavan.bienvenueformation.ui.account

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.databinding.ItemSwitchNotificationBinding
import fr.dallavan.bienvenueformation.model.enums.NotificationEnum
import fr.dallavan.bienvenueformation.model.uiObject.UiNotificationSwitch

class NotificationSwithAdapter(var list: List<UiNotificationSwitch>, var onclickAction: (Boolean, NotificationEnum) -> Unit) :
    RecyclerView.Adapter<NotificationSwithAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemSwitchNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(uns: UiNotificationSwitch) {
            binding.apply {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The row is inflated without a parent, so its root gets width-filling,
                // height-wrapping params here.
                root.layoutParams = params
                notificationItem.text = uns.text
                // Clearing the listener first keeps a recycled row from firing the previous item's
                // callback when isChecked is restored from the new item.
                notificationItem.setOnCheckedChangeListener(null)
                notificationItem.isChecked = uns.isEnable
                // Rebinding this listener each time ties the callback to the current uns.enum.
                notificationItem.setOnCheckedChangeListener { _, _ ->
                    onclickAction(
                        binding.notificationItem.isChecked,
                        uns.enum,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSwitchNotificationBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }
}
