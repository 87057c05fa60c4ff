/*
 * Shows GoogleCalendarObject items as RecyclerView rows with a title, an optional subtitle and an
 * optional colour icon, and passes the tapped item's id to onClick.
 */
package fr.dallavan.bienvenueformation.ui.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.databinding.ItemCalendarBinding

class CalendarAdapter(val onClick: (id: Long) -> Unit): RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {

    /**
     * Only getItemCount and onBindViewHolder read this list, so assigning a new one does not
     * refresh the rows by itself.
     */
    var list: List<GoogleCalendarObject> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder =
        CalendarViewHolder(
            binding = ItemCalendarBinding.inflate(LayoutInflater.from(parent.context))
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class CalendarViewHolder(var binding: ItemCalendarBinding):RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GoogleCalendarObject) {
            binding.tTile.text = item.tile
            // Rows are recycled, so each branch sets visibility explicitly; otherwise a row could
            // keep the subtitle or colour state of the item it showed before.
            if(item.subTile != null) {
                binding.tSubtitle.text = item.subTile
                binding.tSubtitle.visibility = View.VISIBLE
            } else {
                binding.tSubtitle.visibility = View.GONE
            }

            if(item.color != null) {
                binding.icColor.visibility = View.VISIBLE
                binding.icColor.setColorFilter(item.color!!)
            } else {
                binding.icColor.visibility = View.GONE
            }

            // The listener is replaced on every bind, so a recycled row reports the id of the item
            // it now shows.
            binding.root.setOnClickListener { onClick(item.id) }
        }

    }
}
