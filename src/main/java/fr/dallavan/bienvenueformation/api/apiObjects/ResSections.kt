/*
 * Holds TinSectionMapper items and paging fields; every field may be null.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class ResSections (
        var pagination_token: String ?,
        var has_next: Boolean?,
        var next: Boolean?,
        var items: List<TinSectionMapper>?
)
