/*
 * Carries the three optional login channels (email, sms, sso) between Android components through a
 * Parcel. Each channel is stored as an int flag, 0 for absent and 1 for present, followed by the
 * BaseInfo's own parcel data only when it is present.
 */
package fr.dallavan.bienvenueformation.api.apiObjects.info

import android.os.Parcel
import android.os.Parcelable

data class MethodsAvailableInfo (
    var email : BaseInfo?,
    var sms : BaseInfo?,
    var sso : BaseInfo?
) : Parcelable {

    /**
     * Reads back in the order writeToParcel wrote: email, then sms, then sso. A flag of 0 gives
     * null and skips the BaseInfo read, so changing either side's order would shift every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else BaseInfo.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else BaseInfo.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else BaseInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if(email == null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            email?.writeToParcel(parcel,flags)
        }

        if(sms == null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            sms?.writeToParcel(parcel, flags)
        }

        if(sso == null) parcel.writeInt(0)
        else
        {
            parcel.writeInt(1)
            sso?.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MethodsAvailableInfo> {
        override fun createFromParcel(parcel: Parcel): MethodsAvailableInfo {
            return MethodsAvailableInfo(parcel)
        }

        override fun newArray(size: Int): Array<MethodsAvailableInfo?> {
            return arrayOfNulls(size)
        }
    }
}
