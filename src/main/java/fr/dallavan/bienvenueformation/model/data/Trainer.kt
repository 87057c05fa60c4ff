/*
 * Room entity for a trainer. It is filled from a mapper Trainer when created or refreshed, and
 * partly changed by a PostTrainer. The companion's header builder and toListValueCsv both walk
 * Trainer's member properties by reflection, so a header and a row are produced the same way.
 * Equality and hashing both rest on updatedAt alone.
 */
package fr.dallavan.bienvenueformation.model.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import fr.dallavan.bienvenueformation.model.mapper.PostTrainer

import kotlin.reflect.full.memberProperties

@Entity(
    tableName = "trainer", indices = [
        Index(value = ["id"], unique = true)
    ]
)
open class Trainer() : CommonData() {
    @ColumnInfo(name = "title", index = true)
    var title: String? = null
    @ColumnInfo(name = "lastname")
    var lastname: String = ""
    @ColumnInfo(name = "firstname")
    var firstname: String = ""
    @PrimaryKey
    var id: Int = 0
    @ColumnInfo(name = "email")
    var email: String? = null
    @ColumnInfo(name = "phone")
    var phone: String? = null
    @ColumnInfo(name = "hasEnableAlerts")
    var hasEnableAlerts: Boolean = false
    var hasPassword : Boolean = false

    /**
     * The title is not copied here or in update, so it keeps whatever value it already holds, null
     * for a new object.
     */
    constructor(t: fr.dallavan.bienvenueformation.model.mapper.Trainer) : this() {
        id = t.id
        lastname = t.lastname
        firstname = t.firstname
        email = t.email
        phone = t.phone
        updatedAt = t.updatedAt
        hasEnableAlerts = t.hasEnableAlerts
        hasPassword = t.hasPassword
    }

    fun update(t: fr.dallavan.bienvenueformation.model.mapper.Trainer) {
        id = t.id
        lastname = t.lastname
        firstname = t.firstname
        email = t.email
        phone = t.phone
        updatedAt = t.updatedAt
        hasEnableAlerts = t.hasEnableAlerts
        hasPassword = t.hasPassword
    }

    /**
     * Alerts and the update date always change, while a null phone in the post leaves the stored
     * number as it is.
     */
    fun updatePost(postTrainer: PostTrainer) {
        hasEnableAlerts = postTrainer.hasEnableAlerts
        updatedAt = postTrainer.updatedAt
        if (postTrainer.phone != null) {
            phone = postTrainer.phone
        }
    }

    companion object {
        // Property names joined with ";" as a CSV header
        fun toListKeyCsv(): String {
            var ret = ""
            // Each property adds its name followed by ";", so the result ends with a separator;
            // properties a and b give "a;b;".
            Trainer::class.memberProperties.forEach {
                ret += "${it.name};"
            }
            return ret
        }
    }

    // Property values joined with ";" as a CSV row
    fun toListValueCsv(): String {
        var t = ""
        Trainer::class.memberProperties.forEach {
            // A null value is written as the text "null" by the string template.
            t += "${it.get(this)};"
        }
        return t
    }

    // Equality only compares the last update date
    override fun equals(other: Any?): Boolean {
        return (other is Trainer && updatedAt == other.updatedAt)
    }

    override fun hashCode(): Int {
        // A null updatedAt hashes to 0, which matches equals treating two trainers with null dates
        // as equal.
        return updatedAt?.hashCode() ?: 0
    }

}
