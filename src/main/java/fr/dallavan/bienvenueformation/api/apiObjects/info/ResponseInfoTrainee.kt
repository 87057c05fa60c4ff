/*
 * Holds a trainee login response that Gson fills from the login_info and api_info keys, and makes
 * it Parcelable. The list is written as a count followed by each LoginInfo's own data. The
 * optional ApiInfo follows as a 0/1 presence flag, then its data.
 */
package fr.dallavan.bienvenueformation.api.apiObjects.info

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseInfoTrainee (
                            @SerializedName("login_info")
                            val loginInfo : List<LoginInfo>,

                            @SerializedName("api_info")
                            val apiInfo : ApiInfo?
) : Parcelable {

    /**
     * Must mirror writeToParcel: first the count, then that many LoginInfo records, then the
     * ApiInfo flag. A count of 0 gives an empty list, never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.let {
                  val loginInfoList = ArrayList<LoginInfo>()
            val loginInfoListLength = it.readInt()

            for(x in 0 until loginInfoListLength)
            {
                val loginInfo  = LoginInfo.CREATOR.createFromParcel(it)
                loginInfoList.add(loginInfo)
            }

            loginInfoList
        },
        if(parcel.readInt() == 0) null else ApiInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The size goes first so the reader knows how many LoginInfo records to consume before
        // reaching the ApiInfo flag.
        var loginInfoListLength = loginInfo.size
        parcel.writeInt(loginInfoListLength)

        for(x in 0 until loginInfoListLength)
        {
                loginInfo[x].writeToParcel(parcel,flags)
        }


        if(apiInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            apiInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseInfoTrainee> {
        override fun createFromParcel(parcel: Parcel): ResponseInfoTrainee {
            return ResponseInfoTrainee(parcel)
        }

        override fun newArray(size: Int): Array<ResponseInfoTrainee?> {
            return arrayOfNulls(size)
        }
    }
}
