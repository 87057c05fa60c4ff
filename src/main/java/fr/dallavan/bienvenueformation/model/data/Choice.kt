/*
 * Parcelable choice value whose id and picture may be null.
 */
package fr.dallavan.bienvenueformation.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Choice(
    val id: Int?,
    val value: String,
    val picture: String?,
) : Parcelable
