/*
 * Pagination fields that subclasses inherit, each named exactly as its JSON key.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

abstract class PaginationRequest {
    var has_next: Boolean? = null
    var next: String? = null
    var pagination_token: String? = null
}
