/*
 * Describes one planning day (a date, a day number and an optional slot list) and serializes it to
 * a Parcel. The slot list is written as a 0/1 null flag, then its size, then each slot through
 * PlanningSlot, and it is read back in that order. PlanningData relies on this layout when it
 * nests days.
 */
package fr.dallavan.bienvenueformation.model.data

import android.os.Parcel
import android.os.Parcelable

data class PlanningDay(
    val date: String?,
    val day_number: Int,
    val slots: ArrayList<PlanningSlot>?
): Parcelable{
    companion object CREATOR : Parcelable.Creator<PlanningDay> {
        override fun createFromParcel(parcel: Parcel): PlanningDay {
            return PlanningDay(
                date = parcel.readString(),
                day_number = parcel.readInt(),
                slots = if (parcel.readInt()== 0) null else {
                    val size = parcel.readInt()
                    arrayListOf<PlanningSlot>().apply {
                        repeat(size){ add(PlanningSlot.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PlanningDay?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Throws NoSuchElementException when slots is non-null but empty, so an empty list is not
     * treated like a null one. The same applies to dateEnd.
     */
    val dateStart get() = if (slots != null) slots.first().start_at else null
    val dateEnd get() = if (slots != null) slots.last().end_at else null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeInt(day_number)
        if (slots == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(slots.size)
            slots.forEach{ it.writeToParcel(parcel, flags)}
        }
    }
}
