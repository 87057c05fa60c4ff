/*
 * Describes a login by a required type plus optional name and value, written to a Parcel as three
 * strings in declaration order.
 */
package fr.dallavan.bienvenueformation.api.apiObjects.info

import android.os.Parcel
import android.os.Parcelable

data class LoginInfo(
        val type: String,
        val name : String?,
        val value : String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginInfo> {
        override fun createFromParcel(parcel: Parcel): LoginInfo {
            // A null type read here throws at the non-null assertion, while name and value may
            // come back null.
            return LoginInfo(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginInfo?> {
            return arrayOfNulls(size)
        }
    }
}
