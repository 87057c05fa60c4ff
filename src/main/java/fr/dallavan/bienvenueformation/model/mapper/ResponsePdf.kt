/*
 * A page of PDF sections: the items, a total count and a nullable next value.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class ResponsePdf(
    var next: String?,

    var total: Int,

    var items: List<SectionPdf>
)
