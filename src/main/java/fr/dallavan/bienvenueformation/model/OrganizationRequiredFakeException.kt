/*
 * Exception that carries a list of TrainerTruncate values and no message.
 */
package fr.dallavan.bienvenueformation.model

import fr.dallavan.bienvenueformation.model.mapper.TrainerTruncate

class OrganizationRequiredFakeException(
    val trainers: List<TrainerTruncate>
) : Exception()
