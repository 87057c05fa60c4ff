/*
 * Trainer entry in ResponseInfo's trainers list: names, title, organization and optional login
 * methods.
 */
package fr.dallavan.bienvenueformation.api.apiObjects.info

import fr.dallavan.bienvenueformation.model.mapper.Organization

data class TrainerInfo(
    var login_methods: List<LoginInfo>?,
    var title : String?,
    var lastname : String?,
    var firstname : String?,
    var organization : Organization
)
