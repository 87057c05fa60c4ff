/*
 * An organization's id and nullable name, made Parcelable by hand so it can travel in Bundles and
 * Intents.
 */
package fr.dallavan.bienvenueformation.model.mapper

import android.os.Parcel
import android.os.Parcelable

data class Organization(
    val id: Int,
    val name: String?
) : Parcelable {

    /**
     * Fields are written in the order createFromParcel reads them back, id then name; changing one
     * order without the other swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<Organization> {
        override fun createFromParcel(parcel: Parcel): Organization {
            return Organization(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Organization?> {
            return arrayOfNulls(size)
        }
    }
}
