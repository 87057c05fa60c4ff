/*
 * Pairs a trainee with their organisation for display. It is Serializable so it can be passed in
 * serialized form.
 */
package fr.dallavan.bienvenueformation.model.uiObject

data class TraineeOrganisationUi(
    var organisationUuid: String,
    var traineeId: Int,
    var orgaIconUrl: String,
    val orgaName: String,
    var traineeName: String,
) : java.io.Serializable
