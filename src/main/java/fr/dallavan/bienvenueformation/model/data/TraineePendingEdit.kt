/*
 * Holds a trainee's edited name, contact and establishment fields, built from a PostTrainee, with
 * constants naming its table and id column.
 */
package fr.dallavan.bienvenueformation.model.data

import fr.dallavan.bienvenueformation.model.mapper.PostTrainee

import java.util.Date

data class TraineePendingEdit(
    val id:Int,
    val firstname:String,
    val lastname: String,
    val email:String?,
    val establishment:String?,
    val phone:String?,
    val updatedAt:Date?
) {
    /**
     * id is always 0 here. A null updatedAt becomes Date(0), the epoch instant, rather than null.
     */
    constructor(p: PostTrainee):this(0, p.firstname, p.lastname, p.email, p.establishment, p.phone, Date(p.updatedAt?:0))

    companion object {
        const val TABLE_NAME = "TraineePendingEdit"
        const val ID_FIELD = "id"
    }
}
