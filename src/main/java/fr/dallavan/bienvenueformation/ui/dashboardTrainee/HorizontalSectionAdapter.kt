/*
 * Shows a trainee's sections as clickable cards in a RecyclerView, sizing each card from the
 * available width and height set on the adapter. onCreateViewHolder inflates a card,
 * onBindViewHolder passes the section at that position to ViewHolder.bind, and bind sets the
 * card's size, date lines, hours, codes, names and address. Tapping a card passes its section to
 * onClickEvent.
 */
package fr.dallavan.bienvenueformation.ui.dashboardTrainee

import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.databinding.ItemTraineeSectionBinding
import fr.dallavan.bienvenueformation.model.uiObject.SectionUi

import java.util.Calendar
import java.util.Locale

/**
 * currentMaxWidth and currentMaxHeight are treated as pixels, since dp offsets converted to pixels
 * are subtracted from them. ViewHolder is an inner class, so bind reads list and both sizes at
 * bind time, and changes only reach cards bound after them.
 */
class HorizontalSectionAdapter (
    var list: List<SectionUi> = listOf(),
    var currentMaxWidth: Int = 0,
    var currentMaxHeight: Int = 0 ,
    var onClickEvent: (section : SectionUi) -> Unit
): RecyclerView.Adapter<HorizontalSectionAdapter.ViewHolder>(){

    inner class ViewHolder(private val itemTraineeSectionBinding: ItemTraineeSectionBinding): RecyclerView.ViewHolder(itemTraineeSectionBinding.root){

        fun bind(sectionUi: SectionUi){
            val layoutParam =  LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // With several sections, each card takes 80% of the available width
            if(list.size > 1){
                // For example, with currentMaxWidth 1080 and a density of 2, 8dp is 16px, so the
                // width is (1080 - 16) * 0.8 = 851.2, truncated to 851.
                layoutParam.width = ((currentMaxWidth-TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,8f,itemTraineeSectionBinding.root.context.resources.displayMetrics)) *0.8).toInt()
            }
            // currentMaxHeight/4 is integer division, done before the float subtraction. For
            // example, with a height of 1000 and a density of 2: 1000 - 250 - 128 = 622, and 622 *
            // 0.8 = 497.6, truncated to 497.
            layoutParam.height = ((currentMaxHeight-currentMaxHeight/4
                    -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,64f,itemTraineeSectionBinding.root.context.resources.displayMetrics)) *0.8).toInt()

            itemTraineeSectionBinding.root.layoutParams = layoutParam
            val calendarStart = Calendar.getInstance()
            // startAt and endAt must both be non-null, or the !! throws while binding.
            calendarStart.time = sectionUi.startAt!!
            val calendarEnd = Calendar.getInstance()
            calendarEnd.time = sectionUi.endAt!!
            // Only the day of the year is compared. When the days differ, the text is two lines
            // (start, then end). When they match, it is one line. Each line ends with a newline.
            var calendarString = if(calendarStart.get(Calendar.DAY_OF_YEAR)!=calendarEnd.get(Calendar.DAY_OF_YEAR))
            {
                var start = DateFormat.format("EEE d MMMM", sectionUi.startAt).toString()
                // Only the first character of the formatted date is upper-cased, using the root
                // locale.
                start = start.replaceFirstChar { it.uppercase(Locale.ROOT) }
                var end = DateFormat.format("EEE d MMMM", sectionUi.endAt).toString()
                end = end.replaceFirstChar { it.uppercase(Locale.ROOT) }
                "$start\n$end\n"
            }else{
                var start = DateFormat.format("EEE d MMMM", sectionUi.startAt).toString()
                start = start.replaceFirstChar { it.uppercase(Locale.ROOT) }
                "$start\n"
            }

            itemTraineeSectionBinding.dashDate.text =calendarString

            itemTraineeSectionBinding.dashHour.text = sectionUi.startHour +" - "+ sectionUi.endHour
            itemTraineeSectionBinding.dashCode.text = sectionUi.trainingCode +" - "+ sectionUi.sessionCode +" - "+ sectionUi.sectionCode
            itemTraineeSectionBinding.dashName.text = sectionUi.trainingName ?: ""
            itemTraineeSectionBinding.dashSubName.text = sectionUi.sectionName ?: ""
            itemTraineeSectionBinding.tAddress.text = sectionUi.fullAdresse()
            itemTraineeSectionBinding.bCard.setOnClickListener {
                onClickEvent(sectionUi)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is inflated without a parent, so bind sets the root's layout params itself.
        val binding = ItemTraineeSectionBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
