/*
 * Stores an organisation's trainee-app settings, either built from or refreshed by a
 * TraineeOrganisationMapper, with @SerializedName giving the Gson JSON names. The companion holds
 * the table and column name constants. The secondary constructor sets uuid and then calls update,
 * so both the build path and the refresh path use one settings mapping.
 */
package fr.dallavan.bienvenueformation.model.data

import com.google.gson.annotations.SerializedName

import fr.dallavan.bienvenueformation.model.mapper.TraineeOrganisationMapper

data class TraineeOrganisation(
    val id: Int = 0,
    var uuid: String? = null,

    @SerializedName("absence_reasons")
    var absenceReasons: List<String>? = null,

    @SerializedName("self_justification_allowed")
    var selfJustificationAllowed:Boolean? = null,

    @SerializedName("sign_before_slot_start_delay")
    var signBeforeSlotStartDelay:Int? = null,

    @SerializedName("trainee_app_signing_mode")
    var traineeAppSigningMode: String? = null,

    @SerializedName("trainee_app_verification_mode")
    var traineeAppVerificationMode:String? = null,

    @SerializedName("insert_signature_note")
    var insertSignatureNote:String? = null,

    ){
    /**
     * Delegates to the all-default primary constructor, so id stays 0. uuid is assigned only here,
     * never in update.
     */
    constructor(t: TraineeOrganisationMapper) : this() {
        uuid = t.uuid
        update(t)
    }

    /**
     * Copies each of the six settings fields from traineeAppSettings, so a refresh keeps nothing
     * from the old settings. id and uuid are left untouched.
     */
    fun update(t:TraineeOrganisationMapper){
        absenceReasons = t.traineeAppSettings.absence_reasons
        selfJustificationAllowed = t.traineeAppSettings.self_justification_allowed
        signBeforeSlotStartDelay = t.traineeAppSettings.sign_before_slot_start_delay
        traineeAppSigningMode = t.traineeAppSettings.trainee_app_signing_mode
        traineeAppVerificationMode = t.traineeAppSettings.trainee_app_verification_mode
        insertSignatureNote = t.traineeAppSettings.insert_signature_note
    }

    companion object {
        const val TABLE_NAME = "trainee_organisation"
        const val ID_FIELD = "id"
        const val UUID_FIELD = "uuid"
    }
}
