/*
 * Describes a section whose fields, including its nested session, are all nullable and
 * reassignable.
 */
package fr.dallavan.bienvenueformation.model.mapper

data class TinSectionData(
    var id: Int?,
    var code: String?,
    var name: String?,
    var session : TinSessionData?
)
