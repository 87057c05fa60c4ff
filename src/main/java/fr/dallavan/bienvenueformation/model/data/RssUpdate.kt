/*
 * Keeps a local record of one update-feed entry built from an RssUpdateMapper. The secondary
 * constructor sets only the remote id, with local id 0, then calls update, so creating and
 * refreshing an entry copy the fields the same way.
 */
package fr.dallavan.bienvenueformation.model.data

import fr.dallavan.bienvenueformation.model.mapper.RssUpdateMapper

data class RssUpdate(
    var id: Int,

    var remoteId: String,

    var fullUrl: String?,

    var title: String?,

    var contentUTML: String?,

    var versionName: String?,

    var summary: String?,

    var datePublished: String?
    ) {

    constructor(rssUpdateMapper: RssUpdateMapper) : this (
        0,
        rssUpdateMapper.id,
        null,
        null,
        null,
        null,
        null,
        null
    ) {
        update(rssUpdateMapper)
    }

    fun update(rssUpdateMapper: RssUpdateMapper) {
        fullUrl = rssUpdateMapper.url
        title = rssUpdateMapper.title
        contentUTML = rssUpdateMapper.content_html
        summary = rssUpdateMapper.summary
        // The version is the bracketed prefix of the title, e.g. "[x.y] ..."
        versionName = rssUpdateMapper.title.split("]")[0].removePrefix("[")
        datePublished = rssUpdateMapper.date_published
    }
}
