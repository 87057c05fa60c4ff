/*
 * Holds an optional list of planning days plus a version number, and moves both through an Android
 * Parcel. writeToParcel writes a presence flag, the day count, each day through PlanningDay's own
 * writer, and then the version. createFromParcel reads the same fields in the same order, so the
 * two methods must change together.
 */
package fr.dallavan.bienvenueformation.model.data

import android.os.Parcel
import android.os.Parcelable

data class PlanningData(
    val days: ArrayList<PlanningDay>?,
    val version: Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PlanningData> {
        override fun createFromParcel(parcel: Parcel): PlanningData {
            return PlanningData(
                days = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    arrayListOf<PlanningDay>().apply {
                        repeat(size){ add(PlanningDay.createFromParcel(parcel)) }
                    }
                },
                version = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PlanningData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the first day whose day_number equals dayId, or null when none matches or days is
     * null.
     */
    fun findCurrentPlanningDay(dayId: Int) = days?.find { it.day_number == dayId }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (days == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(days.size)
            days.forEach{ it.writeToParcel(parcel, flags)}
        }
        parcel.writeInt(version)
    }

    override fun describeContents() = 0
}
