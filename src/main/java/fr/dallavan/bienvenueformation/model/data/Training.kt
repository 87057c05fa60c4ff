/*
 * Holds one training record built from either of two API mapper objects, with equality tied only
 * to its update timestamp and reflection-based helpers that write a CSV header and matching row.
 */
package fr.dallavan.bienvenueformation.model.data

import fr.dallavan.bienvenueformation.api.apiObjects.TinSectionMapper
import fr.dallavan.bienvenueformation.model.mapper.Training as TrainingMapper
import java.util.Date
import kotlin.reflect.full.memberProperties

data class Training(
    val id: Int,
    val title: String,
    val code: String,
    val entityName: String? = null,//object entity
    val onSite: Boolean,
    val nbOfDays: Int?,
    val technicalSheet: String?,
    val updatedAt: Date, //Use for compare two objects
) {

    /**
     * nbOfDays is always left null when built from a TrainingMapper.
     */
    constructor(t: TrainingMapper) : this(
        t.id,
        t.title,
        t.code,
        t.entityName,
        t.onSite,
        null,
        t.technicalSheet,
        t.updatedAt
    )

    /**
     * onSite is forced to true, and entityName, nbOfDays and technicalSheet stay null.
     */
    constructor(tinSectionMapper: TinSectionMapper) : this(
        tinSectionMapper.training_id,
        tinSectionMapper.training_name,
        tinSectionMapper.training_code,
        null,
        true,
        null,
        null,
        tinSectionMapper.updated_at
    )


    /**
     * Two trainings are equal whenever updatedAt matches, even if their id or title differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is Training && this.updatedAt == other.updatedAt
    }

    companion object {
        /**
         * Each property name is followed by ';', so the header ends with a trailing separator.
         */
        fun toListKeyCsv(): String {
            var keys = ""
            Training::class.memberProperties.map { p ->
                keys = "$keys${p.name};"
            }
            return keys
        }
    }

    /**
     * Walks the same memberProperties as toListKeyCsv, so values line up under the header, and
     * null values print as "null".
     */
    fun toListValueCsv(): String {
        var values = ""
        Training::class.memberProperties.map { p ->
            values = "$values${p.get(this)};"
        }
        return values
    }

    /**
     * Returns only updatedAt's hash, so objects that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + entityName.hashCode()
        result = 31 * result + (if (onSite) 1 else 0)
        result = 31 * result + nbOfDays.hashCode()
        result = 31 * result + technicalSheet.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return updatedAt.hashCode()
    }
}
