/*
 * Carries trainee and trainer mail lists and two titles through an Android Parcel; the Parcel
 * constructor reads fields in the same order writeToParcel writes them.
 */
package fr.dallavan.bienvenueformation.model.uiObject

import android.os.Parcel
import android.os.Parcelable

data class MicrosoftUi (
	val traineeMail : List<String>,
	val trainerMail : List<String>,
	val emailTitle : String,
	val formationTitle : String) : Parcelable {
	/**
	 * A null list read back becomes empty, and a null string becomes an empty string.
	 */
	constructor(parcel: Parcel) : this(
		parcel.createStringArrayList() ?: emptyList(),
		parcel.createStringArrayList() ?: emptyList(),
		parcel.readString() ?: "",
		parcel.readString() ?: ""
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeStringList(traineeMail)
		parcel.writeStringList(trainerMail)
		parcel.writeString(emailTitle)
		parcel.writeString(formationTitle)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android looks up a companion named CREATOR to rebuild Parcelable objects.
	 */
	companion object CREATOR : Parcelable.Creator<MicrosoftUi> {
		override fun createFromParcel(parcel: Parcel): MicrosoftUi {
			return MicrosoftUi(parcel)
		}

		override fun newArray(size: Int): Array<MicrosoftUi?> {
			return arrayOfNulls(size)
		}
	}


}
