/*
 * Holds mutable attempt data under snake_case names, all nullable, with the last attempt date
 * stored as a Long.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class DataPin (var last_send: String?,
                    var last_attempt_date: Long?,
                    var nb_of_attempt: Int?,
                    /**
                     * Id of the organization
                     */
                    var organization_id: Int?)
