/*
 * Rx mapper that hands the trainer attendance list back as an Iterable, returning the same list
 * object without filtering or reordering it.
 */
package fr.dallavan.bienvenueformation.data

import fr.dallavan.bienvenueformation.model.data.TrainerAttendance

import io.reactivex.rxjava3.functions.Function

private object TrainerAttendanceSignatureMapper :
    Function<List<TrainerAttendance>, Iterable<TrainerAttendance>> {
    override fun apply(items: List<TrainerAttendance>): Iterable<TrainerAttendance> {
        return items
    }
}
