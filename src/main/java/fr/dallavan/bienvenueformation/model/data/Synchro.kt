package fr.dallavan.bienvenueformation.model.data

import kotlin.reflect.full.memberProperties

data class Synchro (
    val id: Int,
    var userId: Int? = null,
    var targetKey: String? = null,
    var targetIds: List<Int> = listOf(),
    var dataItems: List<String> = listOf(),
    var date: Long? = null,
)
{
    // Values of every member property, each followed by ';'
    fun toListValueCsv(): String {
        var s = ""
        Synchro::class.memberProperties.map {
            // A null property value is written as the text "null".
            val d = it.get(this)
            s = "$s$d;"
        }
        return s
    }

    companion object {
        // The table keeps no deleted flag: a replayed item is removed by deleteById, so every stored row is live
        const val TABLE_NAME = "Synchro"
        const val ID_FIELD = "id"
        const val ID_TRAINER_FIELD = "userId"
        const val DELETED_FIELD = "0"
        // Names of every member property, each followed by ';'
        fun toListKeyCsv(): String {
            var s = ""
            // Keys and values both walk memberProperties, so the columns line up only while both
            // iterate it the same way.
            Synchro::class.memberProperties.map {
                s = "$s${it.name};"
            }
            return s
        }
    }
}
