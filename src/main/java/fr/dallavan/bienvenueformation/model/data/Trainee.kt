/*
 * Holds a trainee's local record and fills it from one of three sources: a mapper Trainee, a
 * PostTrainee, or a LoginTrainee plus a uuid. Each secondary constructor starts from the defaults
 * and then copies fields through the matching update method. The CSV helpers use reflection: the
 * companion writes property names as a header and the instance writes their values, each followed
 * by ';'.
 */
package fr.dallavan.bienvenueformation.model.data

import fr.dallavan.bienvenueformation.api.apiObjects.LoginTrainee
import fr.dallavan.bienvenueformation.model.mapper.PostTrainee
import kotlin.reflect.full.memberProperties

open class Trainee() : CommonData() {
    /**
     * Local key. No update method sets it, so it stays 0 unless assigned elsewhere. The server id
     * goes to remoteId.
     */
    var id = 0
    var title: String? = null
    var lastname = ""
    var firstname = ""
    var email = ""
    var establishment: String? = null
    var registrationReference: String? = null
    var phone: String? = null
    var remoteId: Int? = null
    var userTraineeUUid: String? = null
    var organizationUuid: String? = null
    var organizationName: String? = null
    var organizationLogoUrl: String? = null
    var language: String? = null
    var address: String? = null
    var zipCode: String? = null
    var city: String? = null
    var country: String? = null

    constructor(t: fr.dallavan.bienvenueformation.model.mapper.Trainee) : this() {
        update(t)
    }

    constructor(t: PostTrainee) : this() {
        update(t)
    }

    constructor(t: LoginTrainee, uuid: String) : this() {
        updateData(t, uuid)
    }

    fun update(t: fr.dallavan.bienvenueformation.model.mapper.Trainee) {
        remoteId = t.id
        title = t.title
        lastname = t.lastname
        firstname = t.firstname
        // A null email becomes "" because this property is non-null.
        email = t.email ?: ""
        establishment = t.establishment
        registrationReference = t.registrationReference
        phone = t.phone
        // updatedAt comes from CommonData. Only this source sets it.
        updatedAt = t.updatedAt
        address = t.address
        zipCode = t.zipcode
        city = t.city
        country = t.country
    }

    /**
     * Leaves remoteId, title, registrationReference, updatedAt and the organization fields as they
     * were.
     */
    fun update(t: PostTrainee) {
        lastname = t.lastname
        firstname = t.firstname
        email = t.email ?: ""
        establishment = t.establishment
        phone = t.phone
        address = t.address
        zipCode = t.zipcode
        city = t.city
        country = t.country
    }

    fun updateData(t: LoginTrainee, uuid: String) {
        lastname = t.lastname
        firstname = t.firstname
        email = t.email
        // Login data carries no establishment, so any earlier value is cleared.
        establishment = null
        phone = t.phone
        remoteId = t.id
        // The uuid argument is stored here. DEPENDING_TRAINER_FIELD names this property.
        userTraineeUUid = uuid
        organizationUuid = t.organizationUuid
        organizationName = t.organizationName
        organizationLogoUrl = t.organizationLogoUrl
        language = t.language
        address = t.address
        zipCode = t.zipcode
        city = t.city
        country = t.country
    }

    /**
     * Reads the same property collection as toListKeyCsv, so values follow the header's column
     * order. On a subclass instance, only Trainee's properties are read. Nulls print as "null" and
     * values are not escaped, so firstname "Ana" with phone null gives "…Ana;…null;…".
     */
    fun toListValueCsv(): String = Trainee::class.memberProperties.fold("") { acc, it ->
        "$acc${it.get(this)};"
    }

    companion object {
        const val TABLE_NAME = "Trainee"
        /**
         * These constants repeat property names for use as column names.
         */
        const val ID_FIELD = "id"
        const val ID_REMOTE_FIELD = "remoteId"
        const val DEPENDING_TRAINER_FIELD = "userTraineeUUid"
        fun toListKeyCsv(): String = Trainee::class.memberProperties.fold("") { acc, it ->
            "$acc${it.name};"
        }
    }

}
