/*
 * Holds one feed entry as plain strings; every field is mutable and non-null.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class RssUpdateMapper(
    var id: String,
    var url: String,
    var title: String,
    var summary: String,
    var content_html: String,
    var date_published: String
)
