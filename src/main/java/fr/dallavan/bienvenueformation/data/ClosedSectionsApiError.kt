/*
 * Reports a failed closed-sections call by building an exception from the Retrofit response,
 * tagged "getClosedSections", with ApiErrorManager and passing it to the callback with no body.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.api.ApiErrorManager
import fr.dallavan.bienvenueformation.model.mapper.ResponsePdf

import retrofit2.Response

private suspend fun closedSectionsApiError(
    callback: (Exception?, ResponsePdf?) -> Unit,
    response: Response<ResponsePdf>
) {
    callback(ApiErrorManager.initFromResponse(response, "getClosedSections"), null)
}
