/*
 * Stores nullable booleans in a Parcel as ints: 1 for true, else 0.
 */
package fr.dallavan.bienvenueformation.utils

import android.os.Parcel

fun Parcel.readToBoolean() = readInt() != 0
fun Parcel.writeBooleanToInt(el: Boolean?)= if (el == true) writeInt(1) else writeInt(0)
