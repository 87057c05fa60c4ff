/*
 * RSS update response: a version string plus a nullable list of update items.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

import fr.dallavan.bienvenueformation.model.mapper.RssUpdateMapper

data class ResponseRssUpdate(
    var version : String?,
    var items : List<RssUpdateMapper>?,
)
