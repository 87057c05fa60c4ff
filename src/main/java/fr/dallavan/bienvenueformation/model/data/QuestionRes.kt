/*
 * Records the chosen answers to one question and makes them parcelable. equals and hashCode use
 * only idQuestion, so a set keeps at most one entry per question, and two entries with the same id
 * but different answers count as equal.
 */
package fr.dallavan.bienvenueformation.model.data

import android.os.Parcel
import android.os.Parcelable

data class QuestionRes(
    var idQuestion: Int, // id question
    var typeQuestion: String?,
    var res: List<String> // liste des réponses choisies si plusieurs
) : Parcelable {

    override fun hashCode(): Int {
        return idQuestion
    }

    override fun equals(other: Any?): Boolean {
        if (other is QuestionRes)
            return idQuestion == other.idQuestion
        else return false
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList() ?: emptyList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idQuestion)
        // A null type is written as an empty string, so after a round trip typeQuestion is ""
        // rather than null.
        parcel.writeString(typeQuestion ?: "")
        parcel.writeStringList(res)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionRes> {
        override fun createFromParcel(parcel: Parcel): QuestionRes {
            return QuestionRes(parcel)
        }

        override fun newArray(size: Int): Array<QuestionRes?> {
            return arrayOfNulls(size)
        }
    }


}
