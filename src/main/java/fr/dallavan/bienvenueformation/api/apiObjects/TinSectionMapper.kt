package fr.dallavan.bienvenueformation.api.apiObjects

import com.google.gson.annotations.SerializedName
import fr.dallavan.bienvenueformation.model.data.PlanningData
import java.util.Date

/**
        * `TinSectionMapper` est une classe de données qui représente une section de formation dans l'API.
        *
        * Elle inclut des informations telles que le code de la section, l'identifiant de la section,
        * les dates de début et de fin, la durée, le statut, le nom de la formation, le code de la session,
        * l'identifiant de la formation, l'identifiant de la session, le nom de la section, la planification,
        * le nom du site, ainsi que la date de mise à jour de la section et le dernier timestamp de mise à jour.
        */
data class TinSectionMapper (
    val address: String?,
    val city: String?,
    val code: String?,
    val country: String?,
    val duration: Int,
    val end_at: Date,
    val id: Int,
    val last_updated_timestamp: Int,
    val location: String?,
    val name: String,
    val planning: PlanningData,
    val session_code: String,
    val session_id: Int,
    val settings: SectionSettingMapper,  // Utilise SectionSettingMapper
    val start_at: Date,
    val status: String,
    val training_code: String,
    val training_id: Int,
    val training_name: String,
    val updated_at: Date,
    val zipcode: String?,
    val site_name : String?,
    @SerializedName("sign_before_slot_start_delay") var section_sign_before_slot_start_delay : Int?)
