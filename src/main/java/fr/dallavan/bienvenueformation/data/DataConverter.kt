/*
 * Converts values between Room columns and app types. Dates become epoch milliseconds or whole
 * seconds, and lists, sets, plannings and section settings become Gson JSON strings. Each write
 * function has a read partner that turns empty or null input back into an empty collection or
 * null.
 */
package fr.dallavan.bienvenueformation.data

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fr.dallavan.bienvenueformation.api.apiObjects.SectionSettingMapper
import fr.dallavan.bienvenueformation.model.data.PlanningData
import fr.dallavan.bienvenueformation.model.data.Question
import fr.dallavan.bienvenueformation.model.data.QuestionRes

import java.util.Date

/**
 * Type converters for dates, lists, questions, plannings and section settings
 */
class DataConverter {

    @TypeConverter
     fun fromTimestamp(value: Long?): Date? {
        // Null passes through unchanged; otherwise the Long is read as milliseconds since the
        // epoch.
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromTimestampInt(value: Int?): Date? {
        // The Int holds seconds, which fit an Int where milliseconds do not.
        return value?.let { Date(it.toLong() * 1000) }
    }

    /**
     * Stored as whole seconds, so the milliseconds are dropped.
     */
    @TypeConverter
    fun dateToTimestampInt(date: Date?): Int? {
        // Integer division drops the remainder, for example 1500999 ms gives 1500 s, and toInt
        // keeps only the low 32 bits of values past Int range.
        return date?.time?.div(1000)?.toInt()
    }

    @TypeConverter
    fun fromListInteger(list: List<Int>): String {
        return Gson().toJson(list, object : TypeToken<List<Int>>() {}.type)
    }

    @TypeConverter
    @Suppress("UNCHECKED_CAST")
    fun toListInteger(list: String): List<Int> {
        // An empty column gives an empty list here instead of going to Gson, which returns null
        // for empty input.
        if(list.isEmpty()) return emptyList()
        return Gson().fromJson(list, object : TypeToken<List<Int>>() {}.type) as List<Int>
    }

    @TypeConverter
    fun fromListString(list: List<String>?): String {
        // A null list is written by Gson as the JSON text null, not as an empty string.
        return Gson().toJson(list, object : TypeToken<List<String>>() {}.type)
    }

    @TypeConverter
    fun toListString(list: String): List<String> {
        if(list.isEmpty()) return emptyList()
        return Gson().fromJson(list, object : TypeToken<List<String>>() {}.type)
    }

    @TypeConverter
    fun fromListQuestion(list: List<Question>): String {
        return Gson().toJson(list, object : TypeToken<List<Question>>() {}.type)
    }

    @TypeConverter
    @Suppress("UNCHECKED_CAST")
    fun toListQuestion(list: String): List<Question> {
        if(list.isEmpty()) return emptyList()
        return Gson().fromJson(list, object : TypeToken<List<Question>>() {}.type) as List<Question>
    }

    @TypeConverter
    fun fromListQuestionRes(list: Set<QuestionRes>): String {
        // The Set is written with a List type token, so it is stored as a JSON array that
        // toListQuestionRes reads back as a Set.
        return Gson().toJson(list, object : TypeToken<List<QuestionRes>>() {}.type)
    }

    @TypeConverter
    @Suppress("UNCHECKED_CAST")
    fun toListQuestionRes(list: String): Set<QuestionRes> {
        if(list.isEmpty()) return setOf()
        return Gson().fromJson(list, object : TypeToken<Set<QuestionRes>>() {}.type) as Set<QuestionRes>
    }

    @TypeConverter
    fun fromPlanningData(planningData: PlanningData?): String {
        // Null is stored as an empty string, which toPlanningData maps back to null.
        return if(planningData == null){
            ""
        } else {
            Gson().toJson(planningData)
        }
    }

    @TypeConverter
    fun toPlanningData(planningDataString: String?): PlanningData? {
        // A stored JSON-encoded empty string is treated like an empty column and also gives null.
        if(planningDataString.isNullOrEmpty() || planningDataString == "\"\""){
            return null
        }
        return Gson().fromJson(planningDataString, PlanningData::class.java)
    }

    /**
     * Despite its name, this overload serialises section settings; Kotlin tells it apart from the
     * planning overload by its parameter type.
     */
    @TypeConverter
    fun fromPlanningData(sectionSettingMapper: SectionSettingMapper?): String {
        return if(sectionSettingMapper == null){
            ""
        } else {
            Gson().toJson(sectionSettingMapper)
        }
    }

    @TypeConverter
    fun toSectionSettingMapper(sectionSettingMapperString: String?): SectionSettingMapper? {
        // Same rule as for plannings: empty, null or a JSON-encoded empty string give no settings.
        if(sectionSettingMapperString.isNullOrEmpty() || sectionSettingMapperString == "\"\""){
            return null
        }
        return Gson().fromJson(sectionSettingMapperString, SectionSettingMapper::class.java)
    }
}
