/*
 * Carries six Long timestamps, all defaulting to zero, as a Parcelable so they can pass through an
 * Android Parcel. The write and read sides must use one field order, because a Parcel keeps
 * positions, not names.
 */
package fr.dallavan.bienvenueformation.model.data

import android.os.Parcel
import android.os.Parcelable

data class SynchroData(
    var timestampTraineeRegistration: Long = 0,
    var timestampSection: Long = 0,
    var timestampTraineeAttendance: Long = 0,
    var timestampTraineeAbs: Long = 0,
    var timestampTrainerCustomField: Long = 0,
    var timestampTrainerSurveyEntries: Long = 0
) : Parcelable {
    /**
     * This write order fixes the read order in createFromParcel, so a new field must be appended
     * in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timestampTraineeRegistration)
        parcel.writeLong(timestampSection)
        parcel.writeLong(timestampTraineeAttendance)
        parcel.writeLong(timestampTraineeAbs)
        parcel.writeLong(timestampTrainerCustomField)
        parcel.writeLong(timestampTrainerSurveyEntries)
    }

    /**
     * Zero means none of the contents are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SynchroData> {
        /**
         * Each readLong fills the constructor parameter at the same position it was written.
         */
        override fun createFromParcel(parcel: Parcel): SynchroData {
            return SynchroData(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<SynchroData?> {
            return arrayOfNulls(size)
        }
    }
}
