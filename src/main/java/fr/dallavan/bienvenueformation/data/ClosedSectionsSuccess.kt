/*
 * Passes a closed-sections response body to the callback with no error; Retrofit's body() may
 * still be null.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.model.mapper.ResponsePdf

import retrofit2.Response

private suspend fun closedSectionsSuccess(
    callback: (Exception?, ResponsePdf?) -> Unit,
    response: Response<ResponsePdf>
) {
    callback(null, response.body())
}
