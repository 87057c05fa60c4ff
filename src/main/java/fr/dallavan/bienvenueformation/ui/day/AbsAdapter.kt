/*
 * Lists the trainees absent for a day, with each row showing the last name, the first name and
 * which part of the day they missed. Each row gets its label from the trainee's morning and
 * afternoon statuses.
 */
package fr.dallavan.bienvenueformation.ui.day

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.dallavan.bienvenueformation.R
import fr.dallavan.bienvenueformation.databinding.ItemAbsBinding
import fr.dallavan.bienvenueformation.model.enums.AttendanceStatusEnum
import fr.dallavan.bienvenueformation.model.mapper.AttendanceIU

class AbsAdapter(var list: List<AttendanceIU>): RecyclerView.Adapter<AbsAdapter.ViewHolder>(){

    inner class ViewHolder(var view: ItemAbsBinding): RecyclerView.ViewHolder(view.root){

        @SuppressLint("SetTextI18n")
        fun bind(attendanceIU: AttendanceIU){
            // Both half-day statuses are compared against this single absent value.
            val statusReq = AttendanceStatusEnum.ATTENDANCE_ABSENT.value
            view.tLastName.text = attendanceIU.lastName
            view.tFirstName.text = attendanceIU.firstName
            // Absent only in the morning gives the morning label, and absent only in the afternoon
            // gives the afternoon label. Absent in both gives the all-day label, and absent in
            // neither leaves the status text empty.
            val str =   if(attendanceIU.statusMorning == statusReq && attendanceIU.statusAfternon != statusReq){
                view.root.context.getString(R.string.morning)
            }else if(attendanceIU.statusMorning != statusReq && attendanceIU.statusAfternon == statusReq) {
                view.root.context.getString(R.string.afternoon)
            }else if(attendanceIU.statusMorning == statusReq && attendanceIU.statusAfternon==statusReq){
                view.root.context.getString(R.string.allday)
            }else{
                ""
            }

            view.tStatus.text = str

        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is inflated without a parent view.
        return ViewHolder(ItemAbsBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount(): Int {

        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }
}
