/*
 * Holds one timed slot of a planning day, with status as the only mutable field, and serializes it
 * field by field. writeToParcel and createFromParcel use the same order: duration, end_at, name,
 * sequence, start_at, status. Swapping any two entries would misread the stream, because ints and
 * strings would land in the wrong fields.
 */
package fr.dallavan.bienvenueformation.model.data

import android.os.Parcel
import android.os.Parcelable

data class PlanningSlot(
    val duration: Int,
    val end_at: String?,
    val name: String?,
    val sequence: Int,
    val start_at: String?,
    var status: String?
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
        parcel.writeString(end_at)
        parcel.writeString(name)
        parcel.writeInt(sequence)
        parcel.writeString(start_at)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanningSlot> {
        override fun createFromParcel(parcel: Parcel): PlanningSlot {
            return PlanningSlot(
                duration = parcel.readInt(),
                end_at = parcel.readString(),
                name = parcel.readString(),
                sequence = parcel.readInt(),
                start_at = parcel.readString(),
                status = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlanningSlot?> {
            return arrayOfNulls(size)
        }
    }

}
