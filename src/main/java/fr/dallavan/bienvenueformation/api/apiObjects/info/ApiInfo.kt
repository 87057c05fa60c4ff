/*
 * Holds the minimum app versions for Android, as a nullable number, and for iOS, as a nullable
 * string. Gson maps them from the named JSON keys, and the class travels between Android
 * components as a Parcelable.
 */
package fr.dallavan.bienvenueformation.api.apiObjects.info

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiInfo(
        @SerializedName("version_min_android")
        val versionMinAndroid: Int?,
        @SerializedName("version_min_ios")
        val versionMinIos: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the Android version is present
        if (versionMinAndroid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionMinAndroid)
        }
        parcel.writeString(versionMinIos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiInfo> {
        override fun createFromParcel(parcel: Parcel): ApiInfo {
            // Reads in the same order writeToParcel wrote: first the flag, then the Android
            // version only when the flag is not 0, then the iOS string.
            return ApiInfo(
                    if(parcel.readInt() == 0)  null else parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ApiInfo?> {
            return arrayOfNulls(size)
        }
    }
}
