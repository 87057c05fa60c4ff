/*
 * Holds one question as parsed from JSON, with @SerializedName mapping the snake_case keys, and
 * lets Android pass it between components as a Parcel. writeToParcel and the CREATOR must write
 * and read fields in exactly the same order, because a Parcel is a plain stream with no field
 * names. Choices go out as a count followed by each Choice. The nullable mandatory, score and
 * strictMode fields each get an int presence flag before their value.
 */
package fr.dallavan.bienvenueformation.model.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Question(
    val id: Int,
    val type: String,
    val text: String,
    val help_text: String?,
    val page: Int,
    @SerializedName("order_in_page")
    val orderInPage: Int,
    val choices: List<Choice>,
    val mandatory: Boolean?,
    @SerializedName("minimum_value")
    val minimumValue: Int,
    @SerializedName("maximum_value")
    val maximumValue: Int,
    val score: Int?,
    @SerializedName("strict_mode")
    val strictMode: Boolean?,
    val picture: String?
) : Parcelable {

    /**
     * Known string values of the type field.
     */
    companion object {
        const val TYPE_CHECKBOX = "checkbox"
        const val TYPE_CHOICE_DROPDOWN = "choice_dropdown"
        const val TYPE_CHOICE_MULTIPLE = "choice_multiple"
        const val TYPE_CHOICE_RANGE = "choice_range"
        const val TYPE_CHOICE_UNIQUE = "choice_unique"
        const val TYPE_TEXT_LONG = "text_long"
        const val TYPE_TEXT_SHORT = "text_short"
        const val TYPE_TITLE = "title"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                val id = parcel.readInt()
                val type = parcel.readString()
                val text = parcel.readString()
                val help_text = parcel.readString()
                val page = parcel.readInt()
                val order_in_page = parcel.readInt()
                // The count written by writeToParcel sizes the list and bounds the loop, so a
                // count of 3 reads exactly three Choice parcels before the mandatory flag.
                val choiceCount = parcel.readInt()
                val choices = ArrayList<Choice>(choiceCount)
                for (i in 0 until choiceCount) {
                    choices.add(parcel.readParcelable(Choice::class.java.classLoader)!!)
                }
                // Nullable values are preceded by a presence flag
                val mandatory = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val minimum_value = parcel.readInt()
                val maximum_value = parcel.readInt()
                val score = if (parcel.readInt() == 0) null else parcel.readInt()
                val strict_mode = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val picture = parcel.readString()
                // type and text are asserted non-null, so a parcel carrying null for either throws
                // NullPointerException here.
                return Question(id, type!!, text!!, help_text, page, order_in_page, choices, mandatory, minimum_value, maximum_value, score, strict_mode, picture)
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * To add a field, insert its write here and its read in createFromParcel at the same position,
     * or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(text)
        parcel.writeString(help_text)
        parcel.writeInt(page)
        parcel.writeInt(orderInPage)
        parcel.writeInt(choices.size)
        for (choice in choices) {
            parcel.writeParcelable(choice, flags)
        }
        // Writes 0 alone for null, or 1 followed by the value, to match the reader's if/else.
        if (mandatory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mandatory) 1 else 0)
        }
        parcel.writeInt(minimumValue)
        parcel.writeInt(maximumValue)
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }
        if (strictMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (strictMode) 1 else 0)
        }
        parcel.writeString(picture)
    }
}
