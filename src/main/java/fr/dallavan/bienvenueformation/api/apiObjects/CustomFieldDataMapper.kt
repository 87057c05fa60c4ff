/*
 * Mutable record of a custom field's id, name, type, entity and both its update stamps.
 */
package fr.dallavan.bienvenueformation.api.apiObjects

data class CustomFieldDataMapper(
        var updated_at: String,
        var id: Int,
        var name: String,
        var type: String,
        var entity: String,
        var last_updated_timestamp: Long)
