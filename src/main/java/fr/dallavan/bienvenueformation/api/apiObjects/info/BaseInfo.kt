/*
 * Pairs an availability flag with a string value and flattens both into a Parcel in a fixed order.
 */
package fr.dallavan.bienvenueformation.api.apiObjects.info

import android.os.Parcel
import android.os.Parcelable

data class BaseInfo(
    var available: Boolean = false,
    var value: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0.
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseInfo> {
        override fun createFromParcel(parcel: Parcel): BaseInfo {
            // Any nonzero int reads back as true, and a null string throws at the non-null
            // assertion.
            return BaseInfo(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
