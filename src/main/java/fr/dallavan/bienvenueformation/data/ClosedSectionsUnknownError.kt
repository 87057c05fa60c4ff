/*
 * Signals a closed-sections failure of unknown cause with a bare Exception and no body.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.model.mapper.ResponsePdf

private suspend fun closedSectionsUnknownError(
    callback: (Exception?, ResponsePdf?) -> Unit,
) {
    callback(Exception(), null)
}
