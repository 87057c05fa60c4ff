/*
 * Describes a trainee (title, names, organization and usable login methods) and writes it to a
 * Parcel by delegating to the nested types' own parcel code. Fields are written and read in one
 * fixed order: login methods, title, lastname, firstname, organization.
 */
package fr.dallavan.bienvenueformation.api.apiObjects.info

import android.os.Parcel
import android.os.Parcelable
import fr.dallavan.bienvenueformation.model.mapper.Organization

data class TraineeInfo(
    var available_login_methods : MethodsAvailableInfo,
    var title : String?,
    var lastname : String?,
    var firstname : String?,
    var organization : Organization
    ) : Parcelable {

    /**
     * Reads in the same order as writeToParcel. Unlike the nullable strings, the nested objects
     * carry no presence flag.
     */
    constructor(parcel: Parcel) : this(
        MethodsAvailableInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Organization.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        available_login_methods.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(lastname)
        parcel.writeString(firstname)

        organization.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TraineeInfo> {
        override fun createFromParcel(parcel: Parcel): TraineeInfo {
            return TraineeInfo(parcel)
        }

        override fun newArray(size: Int): Array<TraineeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
