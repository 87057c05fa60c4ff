/*
 * Pairs a nullable custom field list with members inherited from PaginationRequest.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class ResCustomFields (
        var items: List<CustomFieldDataMapper>?
) : PaginationRequest()
