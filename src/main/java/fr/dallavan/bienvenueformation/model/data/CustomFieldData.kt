/*
 * Room table row for a custom field definition. updateData overwrites the row's fields in place
 * from an API mapper and saves nothing itself.
 */
package fr.dallavan.bienvenueformation.model.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import fr.dallavan.bienvenueformation.api.apiObjects.CustomFieldDataMapper
import fr.dallavan.bienvenueformation.utils.stringToDateOrNull
import java.text.ParseException
import java.util.Date

@Entity
data class CustomFieldData(
    @PrimaryKey var id: Int,
    @ColumnInfo(name = "organisation_id") var organisationId: Int,
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "type") var type: String = "",
    @ColumnInfo(name = "entity") var entity: String = "",
    @ColumnInfo(name = "updated_at") var updatedAt: Date? = null,
    @ColumnInfo(name = "last_updated_timestamp") var lastUpdatedTimestamp: Long? = null,
) {
    @Throws(ParseException::class)
    fun updateData(customFieldDataMapper: CustomFieldDataMapper, organisationId: Int?) {
        // A null argument keeps the current organisation; for example, updateData(m, null) changes
        // every field but id and organisationId.
        if (organisationId != null) this.organisationId = organisationId
        name = customFieldDataMapper.name
        type = customFieldDataMapper.type
        entity = customFieldDataMapper.entity
        // The server's date string is converted here; the other fields are copied as they are.
        updatedAt = stringToDateOrNull(customFieldDataMapper.updated_at)
        lastUpdatedTimestamp = customFieldDataMapper.last_updated_timestamp
    }
}
